/*
 * Lists attached files, binding each file's name to the title view and its size description to a
 * second text view.
 */
package com.jw.smartcloud.adapter;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.FieldsBean;

/**
 * 文件列表 Adapter
 */
public class FileAdapter extends BaseQuickAdapter<FieldsBean.FilesValueBean, BaseViewHolder> {
    public FileAdapter() {
        // Passes the row layout to BaseQuickAdapter, which inflates it for each holder.
        super(2131493087);
    }

    @Override public void convert(BaseViewHolder holder, FieldsBean.FilesValueBean item) {
        holder.setText(R.id.title, item.getName()).setText(2131296958, item.getSizeDesc());
    }
}
