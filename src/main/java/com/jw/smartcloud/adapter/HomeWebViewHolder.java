/*
 * Gives HomeWebViewAdapter its own holder type around the WebView built in code, adding nothing to
 * BaseViewHolder.
 */
package com.jw.smartcloud.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeWebViewHolder extends BaseViewHolder {

    public HomeWebViewHolder(View view) {
        super(view);
    }
}
