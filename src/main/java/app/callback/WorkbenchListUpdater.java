/*
 * RxJava Consumer that posts each list it receives to the workbench view model's appList.
 */
package app.callback;

import com.jw.smartcloud.viewmodel.WorkbenchViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class WorkbenchListUpdater implements Consumer {
    public final WorkbenchViewModel viewModel;

    public WorkbenchListUpdater(WorkbenchViewModel workbenchViewModel) {
        this.viewModel = workbenchViewModel;
    }

    @Override
    public final void accept(Object value) {
        // Raw Consumer input is an Object; a non-List throws ClassCastException, while null is
        // posted unchanged.
        this.viewModel.appList.postValue((List) value);
    }
}
