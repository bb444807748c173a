/*
 * Fills a news list row with the title, short text, getInsName value, push time and a thumbnail
 * from the short image URL. The URL request and the drawable-based request given to b0 share the
 * same options object.
 */
package com.jw.smartcloud.adapter;

import android.widget.ImageView;

import b.f.a.p.x.c.i_2;
import b.f.a.p.x.c.y;
import b.f.a.t.f_2;
import b.j.d.a.a.a.c.h_2;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.NewsBean;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsAdapter() {
        super(2131493086);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsBean item) {
        helper.setText(R.id.title, item.getNewsTitle())
                .setText(2131296456, item.getNewsShortContext())
                .setText(2131296633, item.getInsName())
                .setText(R.id.time, item.getPushTime());
        ImageView iconImageView = helper.getView(org.litepal.R.id.image);

        // A new options object is made on every bind, so rows never share one options instance.
        f_2 requestOptions = new f_2();
        requestOptions.D(new i_2(), new y(h_2.B(getContext(), 8.0f)));

        h_2.P0(getContext())
                .B(item.getNewsShortImgUrl())
                .b0(h_2.P0(getContext())
                        .z(getContext().getResources().getDrawable(2131624024))
                        .X(requestOptions))
                .X(requestOptions).N(iconImageView);
    }
}
