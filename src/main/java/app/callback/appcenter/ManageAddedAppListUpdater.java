/*
 * RxJava Consumer that posts each received list to addedApps on the manage-added-apps view model.
 */
package app.callback.appcenter;

import com.jw.smartcloud.viewmodel.appcenter.ManageAddedAppVM;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ManageAddedAppListUpdater implements Consumer {
    public final ManageAddedAppVM viewModel;

    public ManageAddedAppListUpdater(ManageAddedAppVM manageAddedAppVM) {
        this.viewModel = manageAddedAppVM;
    }

    @Override
    public final void accept(Object value) {
        // Raw Consumer input, so the List cast is checked only at run time and throws for other
        // types.
        this.viewModel.addedApps.postValue((List) value);
    }
}
