/*
 * Consumer that posts each received list to the app center view model's appList.
 */
package app.callback.appcenter;

import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class AppCenterAppListUpdater implements Consumer {
    public final AppCenterVM viewModel;

    public AppCenterAppListUpdater(AppCenterVM appCenterVM) {
        this.viewModel = appCenterVM;
    }

    @Override
    public final void accept(Object value) {
        // A non-List input throws ClassCastException before anything is posted; null is posted as
        // is.
        this.viewModel.appList.postValue((List) value);
    }
}
