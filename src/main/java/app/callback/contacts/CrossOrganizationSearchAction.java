package app.callback.contacts;

import util.callback.Action;

import com.jw.smartcloud.viewmodel.contacts.CrossOrganizationSearchVM;

/**
 * Invoking this action changes nothing, whatever state the view model is in.
 */
public final class CrossOrganizationSearchAction implements Action {
    public final CrossOrganizationSearchVM viewModel;

    @Override// util.callback.Action
    public final void call() {
        // Does nothing.
    }

    public CrossOrganizationSearchAction(CrossOrganizationSearchVM crossOrganizationSearchVM) {
        this.viewModel = crossOrganizationSearchVM;
    }
}
