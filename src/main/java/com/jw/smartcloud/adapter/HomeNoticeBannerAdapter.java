/*
 * Feeds notice items to a banner. The banner asks onCreateHolder for a holder, which inflates the
 * notice layout. It then calls onBindView for each page, which copies the notice title and short
 * content into that holder's cached text views. Creating and binding are split into the public
 * createHolder and bindItem methods.
 */
package com.jw.smartcloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.jw.smartcloud.bean.NoticeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeNoticeBannerAdapter extends BannerAdapter<NoticeBean.ListBean, HomeNoticeBannerAdapter.NoticeBannerHolder> {

    public HomeNoticeBannerAdapter(List<NoticeBean.ListBean> data) {
        super(data);
    }

    @Override
    public NoticeBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void onBindView(NoticeBannerHolder holder, NoticeBean.ListBean data, int position, int size) {
        // Position and banner size are ignored, so a page's text depends only on its ListBean.
        bindItem(holder, data);
    }

    public void bindItem(@NonNull NoticeBannerHolder holder, NoticeBean.ListBean item) {
        holder.titleView.setText(item.getAnTitle());
        holder.contentView.setText(item.getShortContent());
    }

    public NoticeBannerHolder createHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the banner's RecyclerView adds the view itself. The parent
        // is still passed so the layout root's parameters are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2131492964, parent, false);
        return new NoticeBannerHolder(itemView);
    }

    /**
     * Looks up both text views once when the holder is created, so binding a page only sets text.
     */
    public class NoticeBannerHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;

        public NoticeBannerHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(2131296819);
        }
    }
}
