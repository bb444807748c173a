/*
 * Each of the three ViewPager events goes to its own command, and each command receives one
 * integer.
 */
package ui.pager;

import androidx.viewpager.widget.ViewPager;

import util.callback.Notifier;

/**
 * ViewPager 的三个回调分别交给三个命令：滚动（当前页码）、选中（页码）、滚动状态。Any of them may be
 * null and is then skipped.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final Notifier<Integer> scrolledCommand;
    public final Notifier<Integer> selectedCommand;
    public final Notifier<Integer> stateChangedCommand;

    public PageChangeListener(Notifier<Integer> scrolledCommand, Notifier<Integer> selectedCommand,
                              Notifier<Integer> stateChangedCommand) {
        this.scrolledCommand = scrolledCommand;
        this.selectedCommand = selectedCommand;
        this.stateChangedCommand = stateChangedCommand;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the index of the first page being displayed reaches the command, and the offsets
        // are dropped. While a drag stays between two pages, the command fires on every scroll
        // callback with the same index.
        if (scrolledCommand != null) {
            scrolledCommand.execute(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (selectedCommand != null) {
            selectedCommand.execute(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Passes the ViewPager scroll-state constant (idle, dragging or settling), not a page
        // index.
        if (stateChangedCommand != null) {
            stateChangedCommand.execute(state);
        }
    }
}
