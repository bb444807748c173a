package app.callback.appcenter;

import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;

import i.a.a0.f_2;

import java.util.List;

public final class AppCenterAppListUpdater implements f_2 {
    public final AppCenterVM viewModel;

    public AppCenterAppListUpdater(AppCenterVM appCenterVM) {
        this.viewModel = appCenterVM;
    }

    @Override // i.a.a0.f_2
    public final void accept(Object value) {
        // Feeds AppCenterVM.appList; WorkbenchListUpdater writes a different view model's appList.
        this.viewModel.appList.postValue((List) value);
    }
}
