/*
 * Action whose call() asks its MyFileVM to start MyFileSearchActivity.
 */
package app.callback.mine;

import util.callback.Action;

import com.jw.smartcloud.activity.mine.MyFileSearchActivity;
import com.jw.smartcloud.viewmodel.mine.MyFileVM;

public final class MyFileSearchAction implements Action {
    /**
     * Fixed at construction; call() throws NullPointerException if it is null.
     */
    public final MyFileVM viewModel;

    @Override
    public final void call() {
        this.viewModel.startActivity(MyFileSearchActivity.class);
    }

    public MyFileSearchAction(MyFileVM myFileVM) {
        this.viewModel = myFileVM;
    }
}
