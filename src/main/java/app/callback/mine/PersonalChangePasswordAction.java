/*
 * Action that asks a PersonalDetailsVM to start ChangePasswordActivity each time call() runs.
 */
package app.callback.mine;

import util.callback.Action;

import com.jw.smartcloud.activity.mine.ChangePasswordActivity;
import com.jw.smartcloud.viewmodel.mine.PersonalDetailsVM;

public final class PersonalChangePasswordAction implements Action {
    /**
     * Set once in the constructor and used directly by call(), so it must not be null.
     */
    public final PersonalDetailsVM viewModel;

    @Override// util.callback.Action
    public final void call() {
        this.viewModel.startActivity(ChangePasswordActivity.class);
    }

    public PersonalChangePasswordAction(PersonalDetailsVM personalDetailsVM) {
        this.viewModel = personalDetailsVM;
    }
}
