/*
 * Lists department members with an avatar, a name and a duty, loading avatars through Glide with
 * rounded corners and a local placeholder. In selection mode each row shows a sign set from
 * isSelected. Implementing LoadMoreModule enables BaseQuickAdapter's load-more support for paged
 * lists.
 */
package com.jw.smartcloud.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.DepartmentPersonBean;

/**
 * "部门人员"列表 Adapter
 */
public class DepartmentPersonListAdapter extends BaseQuickAdapter<DepartmentPersonBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * When false, convert leaves the sign view alone, so its visibility is whatever the layout
     * gives it.
     */
    public boolean showSelect;

    public DepartmentPersonListAdapter() {
        super(2131493076);
    }

    @Override public void convert(BaseViewHolder holder, DepartmentPersonBean item) {
        if (showSelect) {
            View selectSign = holder.getView(2131297220);
            if (item.isSelected()) {
                selectSign.setBackgroundResource(2131624022);
            } else {
                selectSign.setBackgroundResource(2131624023);
            }

            // Visibility is only ever switched on here, never back off.
            if (selectSign.getVisibility() != View.VISIBLE) {
                selectSign.setVisibility(View.VISIBLE);
            }
        }

        // Built on every bind: center-crop first, then 8dp corners converted to pixels.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(BindingAdapters.dp2px(getContext(), 8)));
        // The local drawable, transformed the same way, is the thumbnail while the avatar loads;
        // loading into the recycled ImageView makes Glide drop that view's previous request.
        BindingAdapters.glideWith(getContext())
                .load(item.getAvatar())
                .thumbnail(BindingAdapters.glideWith(getContext())
                        .load(getContext().getResources().getDrawable(2131624026))
                        .apply(options))
                .apply(options)
                .into((ImageView) holder.getView(2131296620));

        holder.setText(2131297141, item.getAccountName())
                .setText(2131297130, item.getDuty());
    }
}
