package app.callback.contacts;

import com.jw.smartcloud.viewmodel.contacts.OrganizationalStructureLVM;

import i.a.a0.f_2;

import java.util.List;

public final class OrganizationalDepartmentListUpdater implements f_2 {
    public final OrganizationalStructureLVM viewModel;

    public OrganizationalDepartmentListUpdater(OrganizationalStructureLVM organizationalStructureLVM) {
        this.viewModel = organizationalStructureLVM;
    }

    @Override // i.a.a0.f_2
    public final void accept(Object value) {
        // Posts the received list unchanged to departmentResult; null passes the cast, any
        // non-List value throws.
        this.viewModel.departmentResult.postValue((List) value);
    }
}
