/*
 * RxJava Consumer that forwards every received list to the workbench view model's workflowList.
 */
package app.callback;

import com.jw.smartcloud.viewmodel.WorkbenchViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class WorkbenchTaskListUpdater implements Consumer {
    public final WorkbenchViewModel viewModel;

    public WorkbenchTaskListUpdater(WorkbenchViewModel workbenchViewModel) {
        this.viewModel = workbenchViewModel;
    }

    @Override
    public final void accept(Object value) {
        // The cast fails with ClassCastException for a non-List value; a null value passes the
        // cast and is posted.
        this.viewModel.workflowList.postValue((List) value);
    }
}
