/*
 * Binds each FilePickerBean into a row of the layout given to the superclass constructor. Only the
 * file name is set, into the title view, so the row's other views keep whatever the layout
 * defines.
 */
package com.jw.smartcloud.adapter;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.FilePickerBean;

public class FilePickerListAdapter extends BaseQuickAdapter<FilePickerBean, BaseViewHolder> {
    public FilePickerListAdapter() {
        super(2131493077);
    }

    @Override
    public void convert(BaseViewHolder helper, FilePickerBean item) {
        helper.setText(R.id.title, item.getFileName());
    }
}
