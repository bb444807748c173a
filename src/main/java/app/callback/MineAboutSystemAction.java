/*
 * Action bound to a MineViewModel; each call() asks that view model to start AboutSystemActivity.
 */
package app.callback;

import util.callback.Action;

import com.jw.smartcloud.activity.AboutSystemActivity;
import com.jw.smartcloud.viewmodel.MineViewModel;

public final class MineAboutSystemAction implements Action {
    /**
     * Fixed at construction; call() uses it without any null check.
     */
    public final MineViewModel viewModel;

    @Override// util.callback.Action
    public final void call() {
        this.viewModel.startActivity(AboutSystemActivity.class);
    }

    public MineAboutSystemAction(MineViewModel mineViewModel) {
        this.viewModel = mineViewModel;
    }
}
