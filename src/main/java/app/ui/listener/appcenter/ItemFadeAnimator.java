/*
 * Paints the row's background with each colour a running ValueAnimator produces. The Integer cast
 * needs an animator built from integer values, such as the ofArgb fade started when a drag ends.
 */
package app.ui.listener.appcenter;

import android.animation.ValueAnimator;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ItemFadeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final BaseViewHolder viewHolder;

    public ItemFadeAnimator(OrderAddedAppCallback callback, BaseViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        viewHolder.itemView.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
