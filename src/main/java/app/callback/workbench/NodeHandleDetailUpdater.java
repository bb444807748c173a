/*
 * Consumer that posts each received NodeDetailBean to nodeDetail on the node handling view model.
 */
package app.callback.workbench;

import com.jw.smartcloud.bean.NodeDetailBean;
import com.jw.smartcloud.viewmodel.workbench.NodeHandleDetailVM;

import io.reactivex.functions.Consumer;

public final class NodeHandleDetailUpdater implements Consumer {
    public final NodeHandleDetailVM viewModel;

    public NodeHandleDetailUpdater(NodeHandleDetailVM nodeHandleDetailVM) {
        this.viewModel = nodeHandleDetailVM;
    }

    @Override
    public final void accept(Object value) {
        // Input comes as Object; anything other than a NodeDetailBean or null throws
        // ClassCastException.
        this.viewModel.nodeDetail.postValue((NodeDetailBean) value);
    }
}
