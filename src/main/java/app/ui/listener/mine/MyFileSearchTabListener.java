/*
 * Changes the file-type filter of the file search when a tab is selected. It clears the shown
 * results and asks the view model to load again.
 */
package app.ui.listener.mine;

import com.google.android.material.tabs.TabLayout;
import com.jw.smartcloud.activity.mine.MyFileSearchActivity;
import com.jw.smartcloud.viewmodel.mine.MyFileSearchVM;

public class MyFileSearchTabListener implements TabLayout.OnTabSelectedListener {
    public final MyFileSearchActivity activity;

    public MyFileSearchTabListener(MyFileSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MyFileSearchVM viewModelOf = (MyFileSearchVM) MyFileSearchActivity.getViewModelOf(activity);
        // The tab position is stored directly as the file type, so the tab order must match the
        // view model's type values.
        viewModelOf.fileType = tab.getPosition();
        // Clearing and notifying before refresh means no rows of the earlier type stay on screen
        // once the new load begins.
        activity.adapter.getData().clear();
        activity.adapter.notifyDataSetChanged();
        ((MyFileSearchVM) activity.mViewModel).refresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
