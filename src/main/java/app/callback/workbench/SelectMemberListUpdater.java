/*
 * Consumer that posts each list it receives to treeEvent on SelectMemberList2VM.
 */
package app.callback.workbench;

import com.jw.smartcloud.viewmodel.workbench.SelectMemberList2VM;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SelectMemberListUpdater implements Consumer {
    public final SelectMemberList2VM viewModel;

    public SelectMemberListUpdater(SelectMemberList2VM selectMemberList2VM) {
        this.viewModel = selectMemberList2VM;
    }

    @Override
    public final void accept(Object value) {
        // The List cast is checked at run time; other types throw ClassCastException and null is
        // posted.
        this.viewModel.treeEvent.postValue((List) value);
    }
}
