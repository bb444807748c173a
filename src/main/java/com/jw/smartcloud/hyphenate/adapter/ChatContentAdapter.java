/*
 * Shows a list of label strings, one row each with an icon and a caption. When a row is bound, its
 * icon background is picked by matching the label against three fixed strings, and the label
 * becomes the caption. A tap on the icon reports the row position to an optional listener. A null
 * list given to the constructor becomes an empty list, so the count and bind code never see null.
 */
package com.jw.smartcloud.hyphenate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import java.util.ArrayList;
import java.util.List;

public class ChatContentAdapter extends RecyclerView.Adapter<ChatContentAdapter.ViewHolder>{

    public Context mContext;

    /**
     * Holds the same list reference the caller passed in, so later changes the caller makes to
     * that list show up here after a refresh.
     */
    public List<String> mData;

    public interface OnItemClickListener{
        void onItemClick(int postion);
    }

    /**
     * May stay null, in which case icon taps are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChatContentAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChatContentAdapter(Context mContext) {
        this(mContext, null);
    }

    public ChatContentAdapter(Context context, List<String> mData) {
        this.mContext = context;
        if(mData == null){
            mData = new ArrayList<>();
        }
        this.mData = mData;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String s = mData.get(position);
        // A label outside the three cases leaves the icon background unchanged, so it keeps
        // whatever an earlier bind of this recycled holder set.
        switch (s){
            case "搜索":
                holder.imgPhoto.setBackgroundResource(2131623951);
                break;
            case "图片":
                holder.imgPhoto.setBackgroundResource(2131623950);
                break;
            case "文件":
                holder.imgPhoto.setBackgroundResource(2131623949);
                break;
        }
        // The listener is read when the tap happens, so setting it after binding still works; the
        // reported position is the one captured at bind time.
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        holder.text.setText(s);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but does not attach the view,
        // since RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(2131493067, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up the icon and caption views once per inflated row, so each bind can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView imgPhoto;
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            text = itemView.findViewById(R.id.text);
        }
    }
}
