/*
 * Lists chat messages using one fixed row layout, and each bind clears a single text view in the
 * row.
 */
package com.jw.smartcloud.hyphenate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMMessage;

public class SystemMsgsAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {

    public SystemMsgsAdapter() {
        super(2131493093);
    }

    @Override
    public void convert(BaseViewHolder helper, EMMessage item) {
        helper.setText(2131297054, "");
    }
}
