package app.callback;

import com.jw.smartcloud.viewmodel.WorkbenchViewModel;

import i.a.a0.f_2;

import java.util.List;

public final class WorkbenchListUpdater implements f_2 {
    public final WorkbenchViewModel viewModel;

    public WorkbenchListUpdater(WorkbenchViewModel workbenchViewModel) {
        this.viewModel = workbenchViewModel;
    }

    @Override // i.a.a0.f_2
    public final void accept(Object value) {
        // Feeds appList, not workflowList; a non-List value fails the cast before posting.
        this.viewModel.appList.postValue((List) value);
    }
}
