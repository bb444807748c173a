/*
 * Click listener bound to a fixed position: each click calls callback.onItemClick with the stored
 * position and the clicked view. The position is final, so it stays as given at construction.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PositionClickListener.ItemClickCallback callback;
    public final int position;

    public PositionClickListener(PositionClickListener.ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
