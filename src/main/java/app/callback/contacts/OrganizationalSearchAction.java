/*
 * Action that asks an OrganizationalStructureLVM to start OrganizationalSearchActivity on every
 * call(), the same screen ContactOrganizationalSearchAction opens.
 */
package app.callback.contacts;

import util.callback.Action;

import com.jw.smartcloud.activity.contacts.OrganizationalSearchActivity;
import com.jw.smartcloud.viewmodel.contacts.OrganizationalStructureLVM;

public final class OrganizationalSearchAction implements Action {
    /**
     * Set once in the constructor; a null value makes call() throw NullPointerException.
     */
    public final OrganizationalStructureLVM viewModel;

    @Override // util.callback.Action
    public final void call() {
        this.viewModel.startActivity(OrganizationalSearchActivity.class);
    }

    public OrganizationalSearchAction(OrganizationalStructureLVM organizationalStructureLVM) {
        this.viewModel = organizationalStructureLVM;
    }
}
