/*
 * Shows member avatars with account names, optionally followed by one extra trailing cell.
 * getItemCount adds one cell when mShowAddView is true, and onBindViewHolder treats position ==
 * mData.size() as that extra cell: it loads a fixed image with empty text, while every other
 * position loads the member's avatar and name. Only a tap on the extra cell reaches the listener.
 * addData appends and redraws every row, but setShowAddView only changes the flag and does not
 * notify the adapter.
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

import b.f.a.c_2;
import b.f.a.t.f_2;

import butterknife.R;

import com.jw.smartcloud.bean.DepartmentPersonBean;

import java.util.ArrayList;
import java.util.List;

public class ChatMemberAdapter extends RecyclerView.Adapter<ChatMemberAdapter.ViewHolder>{

    public Context mContext;

    public List<DepartmentPersonBean> mData;

    /**
     * Defaults to true, so a new adapter shows the extra cell until the flag is cleared.
     */
    public boolean mShowAddView=true;

    /**
     * Appends to the list this adapter holds, which can be the caller's own list, then redraws all
     * rows rather than inserting one.
     */
    public void addData(DepartmentPersonBean departmentPersonBean){
        mData.add(departmentPersonBean);
        notifyDataSetChanged();
    }
    public List<DepartmentPersonBean> getData(){
        return mData == null?new ArrayList<>():mData;
    }

    public interface OnItemClickListener{
        void onItemClick(int postion);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setShowAddView(boolean showAddView) {
        mShowAddView = showAddView;
    }

    public ChatMemberAdapter(Context mContext) {
        this(mContext, null);
    }

    public ChatMemberAdapter(Context context, List<DepartmentPersonBean> mData) {
        this.mContext = context;
        if(mData == null){
            mData = new ArrayList<>();
        }
        this.mData = mData;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured once at bind time; only the extra cell's click uses it.
        int adapterPosition = holder.getLayoutPosition();
        // One options object per bind, applied to both the fixed image and the avatar load.
        f_2 requestOptions = new f_2().c();
        // the extra last item is the "add member" button
        if(position == mData.size() && mShowAddView){
            // When mShowAddView is false, getItemCount equals mData.size(), so no position reaches
            // this branch and every cell is a member.
            c_2.e(mContext).q(2131623979).G_2(requestOptions).N(holder.imgPhoto);
            holder.text.setText("");
        }else{
            c_2.e(mContext).s(mData.get(position).getAvatar())
                    .G_2(requestOptions)
                    .h(2131231073).N(holder.imgPhoto);
            holder.text.setText(mData.get(position).getAccountName());
        }
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // Member cells still get a listener, but this check makes their taps do
                    // nothing.
                    if(position == mData.size() && mShowAddView){
                        onItemClickListener.onItemClick(adapterPosition);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // For example, 3 members with the flag set give 4 cells: positions 0 to 2 are members and
        // position 3 is the extra cell.
        return mShowAddView ? mData.size() +1 : mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(2131493068, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Caches the image and name views of one inflated cell.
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
