/*
 * Forwards only page selection from ViewPager2; scroll offsets and scroll-state changes keep the
 * base callback's empty handlers.
 */
package ui.pager;

import androidx.viewpager2.widget.ViewPager2;

import util.callback.Notifier;

/**
 * ViewPager2 翻到某一页时，把页码交给 command。A null command is skipped.
 */
public class PageCallback extends ViewPager2.OnPageChangeCallback {

    public final Notifier<Integer> command;

    public PageCallback(Notifier<Integer> command) {
        this.command = command;
    }

    @Override
    public void onPageSelected(int position) {
        if (command != null) {
            command.execute(position);
        }
    }
}
