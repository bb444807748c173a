package app.callback.appcenter;

import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;

import i.a.a0.f_2;

import java.util.List;

public final class AppCenterGroupAppListUpdater implements f_2 {
    public final AppCenterVM viewModel;

    public AppCenterGroupAppListUpdater(AppCenterVM appCenterVM) {
        this.viewModel = appCenterVM;
    }

    @Override // i.a.a0.f_2
    public final void accept(Object value) {
        // Targets groupAppList; separate updaters feed groupList and appList on the same view
        // model.
        this.viewModel.groupAppList.postValue((List) value);
    }
}
