package app.callback;

import com.jw.smartcloud.viewmodel.WorkbenchViewModel;

import i.a.a0.f_2;

import java.util.List;

public final class WorkbenchTaskListUpdater implements f_2 {
    public final WorkbenchViewModel viewModel;

    public WorkbenchTaskListUpdater(WorkbenchViewModel workbenchViewModel) {
        this.viewModel = workbenchViewModel;
    }

    @Override // i.a.a0.f_2
    public final void accept(Object value) {
        // Casts without checking: a non-List value throws ClassCastException, while null is posted
        // as is.
        this.viewModel.workflowList.postValue((List) value);
    }
}
