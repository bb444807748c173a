/*
 * Picture picker grid over a list of path strings, with an add tile after the pictures until
 * maxCount is reached. Screens set allowAdd, allowDel, imageWidth and imageHeight; getItemCount
 * and onBindViewHolder copy these into the fields they read. Pictures are added through addItem or
 * the shared pictures and paths lists. Clicks on an image or a delete icon go to
 * SelectPictureItemClickListener and SelectPictureCheckListener along with the holder's layout
 * position.
 */
package com.jw.smartcloud.adapter_common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ToastUtils;
import app.ui.adapter.SelectPictureCheckListener;
import app.ui.adapter.SelectPictureItemClickListener;

import b.f.a.c_2;
import b.f.a.t.f_2;

import com.jw.smartcloud.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPictureAdapter extends RecyclerView.Adapter {

    public List<String> items;
    public Context context;
    public OnItemClickListener2 itemClickListener;
    public OnItemDeletedListener itemDeletedListener;
    public int maxCount = 9;             // 最大显示图片数量
    public boolean isFull = false;        // 图片列表是否已满
    public boolean showAddButton = true;  // 是否显示添加按钮
    public boolean showDeleteButton = true;  //是否显示删除按钮
    public int itemWidth;    //imageView宽
    public int itemHeight;   //imageview 高
    /**
     * The screens set these. They are copied into showAddButton, showDeleteButton, itemWidth and
     * itemHeight when the list is counted and bound.
     */
    public boolean allowAdd = true;
    public boolean allowDel = true;
    public int imageWidth;
    public int imageHeight;
    /**
     * Both name the same list as items, so adding to or removing from them changes what is shown.
     */
    public List<String> pictures;
    public List<String> paths;


    public SelectPictureAdapter(Context context, List<String> items) {
        this.context = context;
        // A null list starts the adapter empty. Any other list is copied, so the caller's later
        // changes to it are not shown.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        this.pictures = this.items;
        this.paths = this.items;
    }

    /**
     * 注意: 1. addItem 只能添加一条数据
     * 2. 在添加图片时会判断数据长度
     * 3. 当数据长度超过8条时 adapter 变为不可添加的adapter
     */
    public void addItem(String item) {
        // With maxCount 9, a list of 8 accepts one more item and redraws. At 9 the item is dropped
        // and a message is shown through ToastUtils.
        if (items.size() < maxCount) {
            items.add(item);
            notifyDataSetChanged();
        } else {
            ToastUtils.show("超出图片数量上限");
        }
    }

    public PictureViewHolder createItemViewHolder(ViewGroup parent) {
        PictureViewHolder viewHolder;
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
        viewHolder = new PictureViewHolder(view);
        return viewHolder;
    }


    public List<String> getData() {
        // The returned list is the live one, so changes made to it change the grid after the next
        // redraw.
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemCount() {
        // Copying allowAdd here makes a change take effect on the next count. With adding allowed
        // and 3 pictures, the count is 4 and the last cell is the add tile. With 9 or more
        // pictures the count is capped at 9 and isFull turns true. With adding off, the count is
        // just the picture count.
        showAddButton = allowAdd;
        if (showAddButton) {
            isFull = items.size() >= maxCount;
            return isFull ? maxCount : items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        final PictureViewHolder holder = (PictureViewHolder) viewHolder;
        showDeleteButton = allowDel;
        itemWidth = imageWidth;
        itemHeight = imageHeight;

        // Both sizes must be non-zero to be applied; otherwise the layout's own size stays.
        if (itemWidth != 0 && itemHeight != 0) {
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();

            //这里是imageview的宽高
            params.width = itemWidth;
            params.height = itemHeight;

            holder.imageView.setLayoutParams(params);
        }

        // The click listeners receive the layout position, not the bind position.
        final int id = holder.getLayoutPosition();


        f_2 options = new f_2().c();

        // The position equal to the picture count is the add tile, shown only while the list is
        // not full. It gets the ic_picture_select drawable and no delete icon.
        if (position == items.size() && (!isFull)) {
            c_2.e(context)
                    .q(R.drawable.ic_picture_select)
                    .G_2(options)
                    .N(holder.imageView);
            holder.deleteView.setVisibility(View.GONE);

        } else {

            holder.deleteView.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);
            c_2.e(context)
                    .s(items.get(position))
                    .G_2(options)
                    .N(holder.imageView);
            holder.deleteView.setOnClickListener(new SelectPictureCheckListener(this, id));

        }


        //点击监听器
        holder.imageView.setOnClickListener(new SelectPictureItemClickListener(this, id));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup);
    }


    public void setOnItemClickListener(SelectPictureAdapter.OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemDeletedListener(SelectPictureAdapter.OnItemDeletedListener listener) {
        this.itemDeletedListener = listener;
    }


    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    public interface OnItemDeletedListener {
        void onItemDeleted(int position);
    }


    /**
     * Holds the picture view and its delete icon, looked up once per inflated item_picture.
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }
}
