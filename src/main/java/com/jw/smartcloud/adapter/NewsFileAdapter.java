/*
 * Shows news attachments with the original file name, the size text exactly as stored on the bean,
 * and an icon.
 */
package com.jw.smartcloud.adapter;

import android.widget.ImageView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.NewsFileBean;

public class NewsFileAdapter extends BaseQuickAdapter<NewsFileBean, BaseViewHolder> {

    public NewsFileAdapter() {
        super(2131493087);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsFileBean item) {
        helper.setText(R.id.title, item.getOldName())
                .setText(2131296958, item.getFileSize());
        ImageView iconImageView = helper.getView(org.litepal.R.id.image);

        switch (item.getAttcType()) {

        }
        // Every attachment gets the same background icon, whatever its getAttcType value.
        iconImageView.setBackgroundResource(2131230819);
    }
}
