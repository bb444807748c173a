/*
 * Binds each AppCenterBean to a grid cell: the app name goes to tv_name and the logo URL to the
 * view with id image. Through DraggableModule the adapter takes part in the list library's drag
 * handling.
 */
package com.jw.smartcloud.adapter;

import android.widget.ImageView;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import com.chad.library.adapter.base.module.DraggableModule;
import b.f.a.p.x.c.i_2;
import b.f.a.p.x.c.y;
import b.f.a.t.a;
import b.f.a.t.f_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.AppCenterBean;

public class OrderAppAdapter extends BaseQuickAdapter implements DraggableModule {
    public OrderAppAdapter(){
        super(R.layout.layout_appgrid_item);
    }
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AppCenterBean bean=(AppCenterBean)item;

        helper.setText(R.id.tv_name,bean.getAppName());
        // One options object, built from an i_2 and a y given 8dp converted to pixels, is applied
        // to the logo chain and to the loaded_failed chain passed to b0.
        a<f_2>apply=new f_2();
        apply.D(
                new i_2(),
                new y(BindingAdapters.dp2px(getContext(),8.0f)));
        BindingAdapters.with(getContext())
                .B(bean.getAppLogo())
                .b0(BindingAdapters.with(getContext())
                        .z(getContext().getResources().getDrawable(R.mipmap.loaded_failed))
                        .X(apply))
                .X(apply)
                .N((ImageView) helper.getView(org.litepal.R.id.image));
    }
}
