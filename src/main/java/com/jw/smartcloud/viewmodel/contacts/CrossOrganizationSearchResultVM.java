/*
 * Declares a paged list view model for cross-organization search results, overriding refresh and
 * loadMore from BaseListViewModel.
 */
package com.jw.smartcloud.viewmodel.contacts;

import com.jw.smartcloud.base.BaseListViewModel;

public class CrossOrganizationSearchResultVM extends BaseListViewModel {



    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }
}
