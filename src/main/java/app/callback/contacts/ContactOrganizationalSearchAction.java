/*
 * Action that asks a ContactViewModel to start OrganizationalSearchActivity on each call();
 * OrganizationalSearchAction opens the same screen from another view model.
 */
package app.callback.contacts;

import util.callback.Action;

import com.jw.smartcloud.activity.contacts.OrganizationalSearchActivity;
import com.jw.smartcloud.viewmodel.contacts.ContactViewModel;

public final class ContactOrganizationalSearchAction implements Action {
    /**
     * Set once by the constructor and used directly by call().
     */
    public final ContactViewModel viewModel;

    @Override // util.callback.Action
    public final void call() {
        this.viewModel.startActivity(OrganizationalSearchActivity.class);
    }

    public ContactOrganizationalSearchAction(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }
}
