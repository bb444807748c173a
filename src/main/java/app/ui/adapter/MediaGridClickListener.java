/*
 * Passes a grid cell click to the adapter's item listener, together with that cell's position.
 */
package app.ui.adapter;

import android.view.View;

import com.jw.smartcloud.adapter_common.MediaFilesGridAdapter;

public class MediaGridClickListener implements View.OnClickListener {
    public final MediaFilesGridAdapter adapter;
    public final MediaFilesGridAdapter.GridViewHolder holder;

    public MediaGridClickListener(MediaFilesGridAdapter adapter, MediaFilesGridAdapter.GridViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the click happens, not when the cell was bound, so it stays
        // correct after items shift.
        adapter.itemClickListener.onItemClick(v, holder.getLayoutPosition());
    }
}
