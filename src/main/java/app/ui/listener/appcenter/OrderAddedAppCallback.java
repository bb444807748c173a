/*
 * Reacts to drag events on the added-apps list by running short colour animations on the held row.
 * Each start or end call builds a new ValueAnimator with its own update listener, and that
 * listener repaints the row on every frame.
 */
package app.ui.listener.appcenter;

import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.appcenter.OrderAddedAppActivity;

/**
 * Keeps the owning activity. A dragged row is highlighted while it is held and fades back when it
 * is dropped; the module itself moves the row.
 */
public class OrderAddedAppCallback implements OnItemDragListener {
    public final OrderAddedAppActivity activity;

    public OrderAddedAppCallback(OrderAddedAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // ofArgb blends the alpha, red, green and blue channels separately, so the row passes
        // through real in-between colours over 300 ms. The activity serves as the Context for the
        // colour lookup.
        ValueAnimator animator = ValueAnimator.ofArgb(Color.WHITE, ContextCompat.getColor(activity, R.color.line_gray));
        // The cast requires every holder in this list to be a BaseViewHolder, or a
        // ClassCastException is thrown when a drag begins.
        animator.addUpdateListener(new ItemHighlightAnimator(this, (BaseViewHolder) viewHolder));
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // The same 300 ms animation with its endpoints swapped returns the row from
        // R.color.line_gray to white.
        ValueAnimator animator = ValueAnimator.ofArgb(ContextCompat.getColor(activity, R.color.line_gray), Color.WHITE);
        animator.addUpdateListener(new ItemFadeAnimator(this, (BaseViewHolder) viewHolder));
        animator.setDuration(300);
        animator.start();
    }
}
