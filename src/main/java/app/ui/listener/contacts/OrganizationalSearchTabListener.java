/*
 * Switches the organisational search to another result type when a tab is chosen. It stores the
 * tab index as the search type and resets the keyword and page before the activity swaps the
 * visible list.
 */
package app.ui.listener.contacts;

import com.google.android.material.tabs.TabLayout;
import com.jw.smartcloud.activity.contacts.OrganizationalSearchActivity;
import com.jw.smartcloud.viewmodel.contacts.OrganizationalSearchVM;

public class OrganizationalSearchTabListener implements TabLayout.OnTabSelectedListener {
    public final OrganizationalSearchActivity activity;

    public OrganizationalSearchTabListener(OrganizationalSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        OrganizationalSearchVM viewModelOf = (OrganizationalSearchVM) OrganizationalSearchActivity.getViewModelOf(activity);
        // The tab position is used directly as the search type, so the tab order must line up with
        // the view model's type values.
        viewModelOf.searchType = tab.getPosition();
        ((OrganizationalSearchVM) activity.mViewModel).searchKeyword.set("");

        ((OrganizationalSearchVM) activity.mViewModel).currentPage = 0;
        // Because the keyword and page are reset first, switchSearchList runs with an empty
        // keyword and page 0. Reselecting the current tab does nothing.
        activity.switchSearchList(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
