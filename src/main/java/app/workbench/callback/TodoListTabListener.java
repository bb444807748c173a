/*
 * When a tab is selected on the to-do screen, its position is stored as the view model's list
 * type. The adapter's rows are then cleared, and the refresh layout is told to auto-refresh so the
 * list reloads for that type. Reselecting the current tab does nothing.
 */
package app.workbench.callback;

import com.google.android.material.tabs.TabLayout;
import com.jw.smartcloud.activity.workbench.TodoListActivity;

/**
 * Clears and reloads the to-do list when a tab is selected.
 */
public class TodoListTabListener implements TabLayout.OnTabSelectedListener {
  public final TodoListActivity activity;

  public TodoListTabListener(TodoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    TodoListActivity.getViewModel(activity).listType = tab.getPosition();
    // The old rows are cleared and the adapter notified before the refresh starts, so rows from
    // the previous tab are not shown while the new list loads.
    activity.todoAdapter.getData().clear();
    activity.todoAdapter.notifyDataSetChanged();
    activity.mDataBinding.refreshLayout.autoRefresh();
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }
}
