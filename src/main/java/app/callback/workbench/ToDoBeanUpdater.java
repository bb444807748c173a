package app.callback.workbench;

import com.jw.smartcloud.bean.ToDoBean;
import com.jw.smartcloud.viewmodel.workbench.ToDoListVM;

import i.a.a0.f_2;

public final class ToDoBeanUpdater implements f_2 {
    public final ToDoListVM viewModel;

    public ToDoBeanUpdater(ToDoListVM toDoListVM) {
        this.viewModel = toDoListVM;
    }

    @Override
    public final void accept(Object value) {
        this.viewModel.toDoEvent.postValue((ToDoBean) value);
    }
}
