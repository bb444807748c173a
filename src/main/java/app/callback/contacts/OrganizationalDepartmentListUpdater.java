/*
 * Consumer that posts each list it receives to departmentResult on the organizational-structure
 * view model.
 */
package app.callback.contacts;

import com.jw.smartcloud.viewmodel.contacts.OrganizationalStructureLVM;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class OrganizationalDepartmentListUpdater implements Consumer {
    public final OrganizationalStructureLVM viewModel;

    public OrganizationalDepartmentListUpdater(OrganizationalStructureLVM organizationalStructureLVM) {
        this.viewModel = organizationalStructureLVM;
    }

    @Override
    public final void accept(Object value) {
        // The List cast runs at run time because Consumer is raw; other types throw
        // ClassCastException and null is posted.
        this.viewModel.departmentResult.postValue((List) value);
    }
}
