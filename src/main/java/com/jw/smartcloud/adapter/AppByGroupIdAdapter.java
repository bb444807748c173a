/*
 * Binds each app of a group as a name, a logo loaded with Glide (rounded corners, local thumbnail)
 * and a CustomTextView that shows whether the app is already added. An isAdd value equal to the
 * string "1" means added and paints the button gray. Any other value, including null, shows the
 * button as addable in blue.
 */
package com.jw.smartcloud.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.AppByGroupIdBean;
import com.jw.smartcloud.view.CustomTextView;

import org.litepal.R;

/**
 * AppByGroupId列表 Adapter
 */
public class AppByGroupIdAdapter extends BaseQuickAdapter<AppByGroupIdBean, BaseViewHolder> {
    public AppByGroupIdAdapter() {
        super(2131493065);
    }

    @Override public void convert(BaseViewHolder holder, AppByGroupIdBean item) {
        holder.setText(2131297141, item.getAppName());

        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(BindingAdapters.dp2px(getContext(), 8)));
        // The local drawable, transformed the same way, is shown as thumbnail while the logo
        // loads.
        BindingAdapters.glideWith(getContext())
                .load(item.getAppLogo())
                .thumbnail(BindingAdapters.glideWith(getContext()).load(getContext().getResources().getDrawable(2131624024))
                        .apply(options))
                .apply(options)
                .into((ImageView) holder.getView(R.id.image));

        // Both branches rewrite the text, the text color and the stroke, because a recycled holder
        // may still carry the other state.
        if ("1".equals(item.getIsAdd())) {
            CustomTextView add = holder.getView(2131297080);
            add.setText("已添加");
            add.setTextColor(Color.parseColor("#D2D2D2"));
            // The 0.5dp stroke is set on the view's normalBackground, which is then applied again
            // as the background, so the border color matches the text color.
            add.normalBackground.setStroke(BindingAdapters.dp2px(getContext(), 0.5f), Color.parseColor("#D2D2D2"));
            add.setBackgroundDrawable(add.normalBackground);
        } else {
            CustomTextView add = holder.getView(2131297080);
            add.setText("添加");
            add.setTextColor(Color.parseColor("#3296FA"));
            add.normalBackground.setStroke(BindingAdapters.dp2px(getContext(), 0.5f), Color.parseColor("#3296FA"));
            add.setBackgroundDrawable(add.normalBackground);
        }
    }
}
