/*
 * Consumer that posts every received list to the app center view model's groupList.
 */
package app.callback.appcenter;

import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class AppCenterGroupListUpdater implements Consumer {
    public final AppCenterVM viewModel;

    public AppCenterGroupListUpdater(AppCenterVM appCenterVM) {
        this.viewModel = appCenterVM;
    }

    @Override
    public final void accept(Object value) {
        // Null passes the cast and is posted; a value that is not a List throws
        // ClassCastException.
        this.viewModel.groupList.postValue((List) value);
    }
}
