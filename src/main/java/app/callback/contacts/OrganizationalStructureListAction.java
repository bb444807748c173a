/*
 * Action bound to a ContactViewModel; each call() asks it to start
 * OrganizationalStructureListActivity.
 */
package app.callback.contacts;

import util.callback.Action;

import com.jw.smartcloud.activity.contacts.OrganizationalStructureListActivity;
import com.jw.smartcloud.viewmodel.contacts.ContactViewModel;

public final class OrganizationalStructureListAction implements Action {
    /**
     * Assigned only by the constructor and read on every call(), with no null check.
     */
    public final ContactViewModel viewModel;

    @Override // util.callback.Action
    public final void call() {
        this.viewModel.startActivity(OrganizationalStructureListActivity.class);
    }

    public OrganizationalStructureListAction(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }
}
