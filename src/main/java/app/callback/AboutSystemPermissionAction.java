/*
 * Holds an AboutSystemVM and, each time call() runs, asks that view model to start
 * SetSystemPermissionActivity.
 */
package app.callback;

import util.callback.Action;

import com.jw.smartcloud.activity.SetSystemPermissionActivity;
import com.jw.smartcloud.viewmodel.AboutSystemVM;

public final class AboutSystemPermissionAction implements Action {
    /**
     * Set once in the constructor; if it is null, call() throws NullPointerException.
     */
    public final AboutSystemVM viewModel;

    @Override// util.callback.Action
    public final void call() {
        this.viewModel.startActivity(SetSystemPermissionActivity.class);
    }

    public AboutSystemPermissionAction(AboutSystemVM aboutSystemVM) {
        this.viewModel = aboutSystemVM;
    }
}
