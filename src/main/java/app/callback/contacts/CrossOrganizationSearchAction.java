/*
 * Opens CrossOrganizationSearchResultActivity through the CrossOrganizationSearchVM it was built
 * with, once per call().
 */
package app.callback.contacts;

import util.callback.Action;

import com.jw.smartcloud.activity.contacts.CrossOrganizationSearchResultActivity;
import com.jw.smartcloud.viewmodel.contacts.CrossOrganizationSearchVM;

/**
 * 搜索：打开跨组织搜索结果页
 */
public final class CrossOrganizationSearchAction implements Action {
    /**
     * Fixed at construction; call() dereferences it without a check, so a null value throws
     * NullPointerException.
     */
    public final CrossOrganizationSearchVM viewModel;

    @Override// util.callback.Action
    public final void call() {
        this.viewModel.startActivity(CrossOrganizationSearchResultActivity.class);
    }

    public CrossOrganizationSearchAction(CrossOrganizationSearchVM crossOrganizationSearchVM) {
        this.viewModel = crossOrganizationSearchVM;
    }
}
