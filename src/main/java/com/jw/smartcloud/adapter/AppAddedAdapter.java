/*
 * Binds app entries as a name plus a logo loaded with Glide, using center-crop and 8dp rounded
 * corners. An entry named 添加 acts as the add entry and shows a local drawable, while every other
 * entry loads its own logo with a local drawable as thumbnail. When editMode is on, every entry
 * except the add entry shows an extra view.
 */
package com.jw.smartcloud.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.AppCenterBean;

import org.litepal.R;

/**
 * "已添加应用"列表 Adapter
 */
public class AppAddedAdapter extends BaseQuickAdapter<AppCenterBean, BaseViewHolder> {
    /**
     * Read during convert, so after it changes the caller has to notify the adapter before bound
     * rows show the new mode.
     */
    public boolean editMode;

    public AppAddedAdapter() {
        // Passes the row layout to BaseQuickAdapter, which inflates it for each holder.
        super(2131493064);
    }

    @Override public void convert(BaseViewHolder holder, AppCenterBean item) {
        holder.setText(2131297141, item.getAppName());

        // Built on every bind; the corner radius is 8dp converted to pixels for the current
        // display.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(BindingAdapters.dp2px(getContext(), 8)));
        if ("添加".equals(item.getAppName())) {
            BindingAdapters.glideWith(getContext())
                    .load(getContext().getResources().getDrawable(2131623979))
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.image));
        } else {
            // The thumbnail shows the local drawable, transformed the same way, while the logo
            // loads.
            BindingAdapters.glideWith(getContext())
                    .load(item.getAppLogo())
                    .thumbnail(BindingAdapters.glideWith(getContext()).load(getContext().getResources().getDrawable(2131624024))
                            .apply(options))
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.image));
        }

        // The add entry never shows the extra view, even in edit mode, and both branches set
        // visibility so recycled rows never keep an old state.
        if (editMode && !"添加".equals(item.getAppName())) {
            holder.getView(2131296623).setVisibility(View.VISIBLE);
        } else {
            holder.getView(2131296623).setVisibility(View.GONE);
        }
    }
}
