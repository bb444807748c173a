/*
 * Applies each colour from the drag-start animator to the held row's itemView background, so the
 * row shifts smoothly from white to R.color.line_gray over the animator's duration.
 */
package app.ui.listener.appcenter;

import android.animation.ValueAnimator;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ItemHighlightAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final BaseViewHolder viewHolder;

    public ItemHighlightAnimator(OrderAddedAppCallback callback, BaseViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        viewHolder.itemView.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
