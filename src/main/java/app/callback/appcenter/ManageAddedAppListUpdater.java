package app.callback.appcenter;

import com.jw.smartcloud.viewmodel.appcenter.ManageAddedAppVM;

import i.a.a0.f_2;

import java.util.List;

public final class ManageAddedAppListUpdater implements f_2 {
    public final ManageAddedAppVM viewModel;

    public ManageAddedAppListUpdater(ManageAddedAppVM manageAddedAppVM) {
        this.viewModel = manageAddedAppVM;
    }

    @Override // i.a.a0.f_2
    public final void accept(Object value) {
        // Posts the list as received; null passes the cast, other non-List values throw.
        this.viewModel.addedApps.postValue((List) value);
    }
}
