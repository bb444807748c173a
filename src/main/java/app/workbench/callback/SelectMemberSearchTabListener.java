/*
 * When a tab is selected on the member search screen, its position becomes the view model's search
 * mode, the keyword is cleared, paging is reset to 0, and then the visible result list is switched
 * to that tab. Unselecting or reselecting a tab does nothing, so tapping the current tab keeps the
 * search state.
 */
package app.workbench.callback;

import com.google.android.material.tabs.TabLayout;
import com.jw.smartcloud.activity.workbench.SelectMemberSearchActivity;

/**
 * Resets the search and switches the result list when a tab is selected.
 */
public class SelectMemberSearchTabListener implements TabLayout.OnTabSelectedListener {
  public final SelectMemberSearchActivity activity;

  public SelectMemberSearchTabListener(SelectMemberSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    SelectMemberSearchActivity.viewModelOf(activity).searchMode = tab.getPosition();
    activity.mViewModel.searchKeyword.set("");
    // Paging is reset before the list switch so that the next load for the new mode starts from
    // page 0 and not from the previous tab's page.
    activity.mViewModel.pageNum = 0;
    activity.switchResultList(tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }
}
