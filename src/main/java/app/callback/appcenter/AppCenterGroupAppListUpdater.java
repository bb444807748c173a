/*
 * Consumer that posts each received list to groupAppList on the app center view model.
 */
package app.callback.appcenter;

import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class AppCenterGroupAppListUpdater implements Consumer {
    public final AppCenterVM viewModel;

    public AppCenterGroupAppListUpdater(AppCenterVM appCenterVM) {
        this.viewModel = appCenterVM;
    }

    @Override
    public final void accept(Object value) {
        // Input arrives as Object; anything other than a List or null throws ClassCastException
        // here.
        this.viewModel.groupAppList.postValue((List) value);
    }
}
