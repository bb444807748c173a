/*
 * Consumer that posts each received OperationListBean to listEvent on the operation list view
 * model.
 */
package app.callback.operation;

import com.jw.smartcloud.bean.OperationListBean;
import com.jw.smartcloud.viewmodel.operation.OperationListVM;

import io.reactivex.functions.Consumer;

public final class OperationListBeanUpdater implements Consumer {
    public final OperationListVM viewModel;

    public OperationListBeanUpdater(OperationListVM operationListVM) {
        this.viewModel = operationListVM;
    }

    @Override
    public final void accept(Object value) {
        // A value of another type throws ClassCastException here; null passes the cast and is
        // posted.
        this.viewModel.listEvent.postValue((OperationListBean) value);
    }
}
