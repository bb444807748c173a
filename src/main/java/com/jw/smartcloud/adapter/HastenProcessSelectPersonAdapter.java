/*
 * Renders selectable people for a hasten action: each row shows an indicator, the avatar and the
 * account name. The indicator's background follows the bean's checked flag. This class only reads
 * that flag, so code that toggles it must notify the adapter before the indicator redraws.
 */
package com.jw.smartcloud.adapter;

import android.view.View;
import android.widget.ImageView;

import b.f.a.p.x.c.i_2;
import b.f.a.p.x.c.y;
import b.f.a.t.f_2;
import b.j.d.a.a.a.c.h_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.ProcessHastenInfoBean;

public class HastenProcessSelectPersonAdapter extends BaseQuickAdapter<ProcessHastenInfoBean.AccountInfosBean, BaseViewHolder> {

    public HastenProcessSelectPersonAdapter() {
        super(2131493082);
    }

    @Override
    public void convert(BaseViewHolder helper, ProcessHastenInfoBean.AccountInfosBean item) {
        //背景
        View indicatorView = helper.getView(2131296428);
        // Both branches set a background, so a recycled row never keeps the previous item's
        // checked look.
        if (item.isChecked()) {
            indicatorView.setBackgroundResource(2131624022);
        } else {
            indicatorView.setBackgroundResource(2131624023);
        }

        f_2 requestOptions = new f_2();
        requestOptions.D(new i_2(), new y(h_2.B(getContext(), 8.0f)));
        //图标
        ImageView iconImageView = helper.getView(2131296372);
        // Same avatar chain as the non-selectable list: the URL first, then a request built from a
        // drawable handed to b0, both using the options made above.
        h_2.P0(getContext())
                .B(item.getAvatar())
                .b0(h_2.P0(getContext())
                        .z(getContext().getResources().getDrawable(2131624026))
                        .X(requestOptions))
                .X(requestOptions).N(iconImageView);
        //标题
        helper.setText(2131297141, item.getAccountName());
    }
}
