/*
 * Lists the chosen members, each with an avatar loaded from its URL into the view with id image
 * and the name in tv_name.
 */
package com.jw.smartcloud.adapter;

import android.widget.ImageView;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import b.f.a.p.x.c.i_2;
import b.f.a.p.x.c.y;
import b.f.a.t.a;
import b.f.a.t.f_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.SelectMemberResultShowBean;

public class SelectMemberResultShowAdapter extends BaseQuickAdapter {
    public SelectMemberResultShowAdapter() {
        super(R.layout.layout_selected_person_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        SelectMemberResultShowBean bean=(SelectMemberResultShowBean)item;
        //加载头像
        a<f_2> options=new f_2();
        // The options from an i_2 and a y given 8dp in pixels are set on both the avatar chain and
        // the plugin-drawable chain given to b0, so both chains share one options object.
        options.D(new i_2(),new y(BindingAdapters.dp2px(getContext(),8.0f)));

        BindingAdapters.with(getContext()).B(bean.getAvatar())
                .b0(BindingAdapters.with(getContext()).z(getContext().getResources()
                        .getDrawable(R.mipmap.plugin)).X(options))
                .X(options)
                .N((ImageView) baseViewHolder.getView(org.litepal.R.id.image));
        baseViewHolder.setText(R.id.tv_name,bean.getName());
    }
}
