package app.callback.workbench;

import com.jw.smartcloud.bean.ToDoBean;
import com.jw.smartcloud.viewmodel.workbench.ToDoListVM;

import io.reactivex.functions.Consumer;

public final class ToDoBeanUpdater implements Consumer {
    public final ToDoListVM viewModel;

    public ToDoBeanUpdater(ToDoListVM toDoListVM) {
        this.viewModel = toDoListVM;
    }

    @Override
    public final void accept(Object value) {
        this.viewModel.toDoEvent.postValue((ToDoBean) value);
    }
}
