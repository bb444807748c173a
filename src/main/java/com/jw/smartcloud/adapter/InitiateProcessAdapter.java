/*
 * Builds the multi-type form list for a process. The constructor registers one item provider per
 * field kind. getItemType turns each field's type number into the item type that selects a
 * provider. The from value is passed on unchanged to the five providers whose constructors take
 * it.
 */
package com.jw.smartcloud.adapter;

import app.form.field.DateField;
import app.form.field.EditTextField;
import app.form.field.EmptyPlaceholderProvider;
import app.form.field.FilePickerField;
import app.form.field.FileListField;
import app.form.field.InputFieldProvider;
import app.form.field.MultipleChoiceBoxProvider;
import app.form.field.TextInputField;
import app.form.field.TrackRecordField;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jw.smartcloud.bean.ProcessFormPageBean;

import java.util.List;

public class InitiateProcessAdapter extends BaseProviderMultiAdapter<ProcessFormPageBean.FieldsBean> {

    public InitiateProcessAdapter(int from) {
        //特殊布局
        this.addItemProvider(new EmptyPlaceholderProvider());
        //单行文本框
        this.addItemProvider(new EditTextField());
        //多行文本框
        this.addItemProvider(new TextInputField());
        //文件上传
        this.addItemProvider(new FilePickerField(from));
        //列表框
        this.addItemProvider(new InputFieldProvider(from));
        //日期
        this.addItemProvider(new DateField());
        //跟踪框
        this.addItemProvider(new TrackRecordField(from));
        //多选框
        this.addItemProvider(new MultipleChoiceBoxProvider(from));
        //文件列表
        this.addItemProvider(new FileListField(from));
    }

    @Override
    public int getItemType(List<? extends ProcessFormPageBean.FieldsBean> data, int position) {
        // The type is checked for null before the switch, because switching on a null Integer
        // throws when it is unboxed.
        if (data.get(position).getFieldType() == null) {
            return -1;
        }
        // Types 1 to 8 map to the same number; for example, a field of type 6 yields item type 6.
        // Which provider answers each number is decided inside the providers.
        switch (data.get(position).getFieldType()) {
            case 1: //占位符
                return 1;
            case 2://文本框
                return 2;
            case 3://文本域
                return 3;
            case 4: //列表框
                return 4;
            case 5://部门选择
                return 5;
            case 6://跟踪框
                return 6;
            case 7://复选框
                return 7;
            case 8://文件展示框
                return 8;
            // Any other number is treated like a null type and becomes -1.
            default:
                return -1;
        }
    }
}
