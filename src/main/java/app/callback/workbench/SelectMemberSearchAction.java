/*
 * Action that asks its SelectMemberList2VM to start SelectMemberSearchActivity every time call()
 * is invoked.
 */
package app.callback.workbench;

import util.callback.Action;

import com.jw.smartcloud.activity.workbench.SelectMemberSearchActivity;
import com.jw.smartcloud.viewmodel.workbench.SelectMemberList2VM;

public final class SelectMemberSearchAction implements Action {
    /**
     * The same view model type that SelectMemberListUpdater posts to; it is set once here and
     * never reassigned.
     */
    public final SelectMemberList2VM viewModel;

    @Override // util.callback.Action
    public final void call() {
        this.viewModel.startActivity(SelectMemberSearchActivity.class);
    }

    public SelectMemberSearchAction(SelectMemberList2VM selectMemberList2VM) {
        this.viewModel = selectMemberList2VM;
    }
}
