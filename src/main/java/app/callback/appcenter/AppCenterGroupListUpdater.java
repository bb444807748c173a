package app.callback.appcenter;

import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;

import i.a.a0.f_2;

import java.util.List;

public final class AppCenterGroupListUpdater implements f_2 {
    public final AppCenterVM viewModel;

    public AppCenterGroupListUpdater(AppCenterVM appCenterVM) {
        this.viewModel = appCenterVM;
    }

    @Override // i.a.a0.f_2
    public final void accept(Object value) {
        // A value that is not a List throws ClassCastException before groupList is posted.
        this.viewModel.groupList.postValue((List) value);
    }
}
