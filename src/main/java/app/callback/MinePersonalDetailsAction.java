/*
 * Action that asks its MineViewModel to start PersonalDetailsActivity every time call() is
 * invoked.
 */
package app.callback;

import util.callback.Action;

import com.jw.smartcloud.activity.mine.PersonalDetailsActivity;
import com.jw.smartcloud.viewmodel.MineViewModel;

public final class MinePersonalDetailsAction implements Action {
    /**
     * Assigned only in the constructor; a null value makes call() throw NullPointerException.
     */
    public final MineViewModel viewModel;

    @Override// util.callback.Action
    public final void call() {
        this.viewModel.startActivity(PersonalDetailsActivity.class);
    }

    public MinePersonalDetailsAction(MineViewModel mineViewModel) {
        this.viewModel = mineViewModel;
    }
}
