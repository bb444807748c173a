package ui.navigation;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import util.callback.Notifier;

/**
 * 底部导航选中某个 tab 时，把位置交给 tabCommand。The binding creates this listener even
 * without a view model, so a null command is skipped.
 */
public class NavigationListener implements BottomNavigationBar.OnTabSelectedListener {

    public final Notifier<Integer> tabCommand;

    public NavigationListener(Notifier<Integer> tabCommand) {
        this.tabCommand = tabCommand;
    }

    @Override
    public void onTabSelected(int position) {
        if (tabCommand != null) {
            tabCommand.execute(position);
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }
}
