/*
 * Grid adapter for media files whose rows inflate item_media_grid. Its bind step shows only the
 * select tile: the select icon visible, the check and play icons gone, and no photo. A click
 * listener is attached only to holders created after setOnItemClickListener was called, so the
 * listener must be set before the list first creates views.
 */
package com.jw.smartcloud.adapter_common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MediaGridClickListener;

import com.jw.smartcloud.R;

import java.util.ArrayList;

public class MediaFilesGridAdapter extends RecyclerView.Adapter {
    /**
     * Set on each getItemCount call and read by onBindViewHolder.
     */
    public boolean hasFooter;
    public OnItemClickListener2 itemClickListener;
    public OnItemDeleteListener itemDeleteListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup);
    }

    @NonNull
    public GridViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_grid, parent, false);
        GridViewHolder viewHolder = new GridViewHolder(view);
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new MediaGridClickListener(this, viewHolder));
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The list counted here is a new, empty one, so hasFooter ends false and the count is one:
        // the select tile at position 0.
        hasFooter = new ArrayList<>().size() > 0;
        return hasFooter ? 0 : new ArrayList<>().size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GridViewHolder itemViewHolder = (GridViewHolder) viewHolder;
        // only the trailing select item can be bound
        if (hasFooter || i != new ArrayList<>().size()) {
            throw null;
        }
        // All four views are set here, so a reused holder keeps nothing from an earlier binding.
        itemViewHolder.selectView.setVisibility(View.VISIBLE);
        itemViewHolder.checkView.setVisibility(View.GONE);
        itemViewHolder.playView.setVisibility(View.GONE);
        itemViewHolder.photoView.setImageDrawable(null);
    }

    /**
     * Holds the four image views, looked up once per inflated item_media_grid so that binding does
     * no lookups.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView checkView;
        public ImageView playView;
        public ImageView selectView;

        public GridViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.ivPhoto);
            playView = itemView.findViewById(R.id.ivPlay);
            selectView = itemView.findViewById(R.id.ivSelect);
            checkView = itemView.findViewById(R.id.ivCheck);
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.itemDeleteListener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public interface OnItemDeleteListener {
    }
}
