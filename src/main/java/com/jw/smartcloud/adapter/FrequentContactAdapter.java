/*
 * Shows frequent contacts as rows with the contact's nickname as text and the avatar URL loaded
 * into an image view. Both values are read through item.getUserInfo(), so every bean handed to
 * this adapter must carry non-null user info.
 */
package com.jw.smartcloud.adapter;

import android.widget.ImageView;

import b.f.a.p.x.c.i_2;
import b.f.a.p.x.c.y;
import b.f.a.t.f_2;
import b.j.d.a.a.a.c.h_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.FrequentContactBean;

public class FrequentContactAdapter extends BaseQuickAdapter<FrequentContactBean, BaseViewHolder> {

    public FrequentContactAdapter() {
        super(2131493080);
    }

    @Override
    public void convert(BaseViewHolder helper, FrequentContactBean item) {
        helper.setText(2131297141, item.getUserInfo().getNickname());
        ImageView avatarImageView = helper.getView(2131296641);
        f_2 requestOptions = new f_2();
        requestOptions.D(new i_2(), new y(h_2.B(getContext(), 8.0f)));
        // The request chain is rebuilt on every bind with the current row's URL and ends in N on
        // this row's image view, so a recycled row is pointed at the new avatar rather than the
        // old one.
        h_2.P0(getContext())
                .B(item.getUserInfo().getAvatarUrl())
                .Z(2131624026)
                .X(requestOptions)
                .N(avatarImageView);
    }
}
