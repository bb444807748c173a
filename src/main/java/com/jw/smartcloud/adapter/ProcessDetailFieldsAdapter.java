/*
 * Shows the fields of a process detail as rows of several kinds. Nine item providers are
 * registered in the constructor. For each row the library uses the provider whose type matches the
 * value getItemType returns for that FieldsBean.
 */
package com.jw.smartcloud.adapter;

import app.form.field.AttachmentListAltProvider;
import app.form.field.AttachmentListProvider;
import app.form.field.ChoiceValueProvider;
import app.form.field.EmptyFieldProvider;
import app.form.field.MultiLineFieldProvider;
import app.form.field.ReadOnlyFieldProvider;
import app.form.field.ReadOnlyTextProvider;
import app.form.field.TextFieldProvider;
import app.form.field.TrackLocusProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jw.smartcloud.bean.FieldsBean;

import java.util.List;

public class ProcessDetailFieldsAdapter extends BaseProviderMultiAdapter<FieldsBean> {
    public ProcessDetailFieldsAdapter() {
        addItemProvider(new EmptyFieldProvider());
        addItemProvider(new TextFieldProvider());
        addItemProvider(new MultiLineFieldProvider());
        addItemProvider(new AttachmentListAltProvider());
        addItemProvider(new ReadOnlyFieldProvider());
        addItemProvider(new ReadOnlyTextProvider());
        addItemProvider(new TrackLocusProvider());
        addItemProvider(new ChoiceValueProvider());
        addItemProvider(new AttachmentListProvider());
    }

    @Override
    public int getItemType(List<? extends FieldsBean> list, int i) {
        // the item type follows the field type; missing or unknown types map to -1
        if (list.get(i).getFieldType() == null) {
            return -1;
        }
        // The null check above is needed because switching on the boxed field type unboxes it,
        // which throws NullPointerException on null. For example, fieldType 3 returns 3, and 0 or
        // 9 return -1.
        switch (list.get(i).getFieldType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            default:
                return -1;
        }
    }
}
