/*
 * Turns a click into an item-click callback on the adapter, for the position stored when the
 * listener was created.
 */
package app.ui.adapter;

import android.view.View;

import com.jw.smartcloud.adapter_common.SelectPictureAdapter;

public class SelectPictureItemClickListener implements View.OnClickListener {
    public final SelectPictureAdapter adapter;
    public final int position;

    public SelectPictureItemClickListener(SelectPictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If no click listener is set, nothing happens; the position stays fixed even if items
        // later shift.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
