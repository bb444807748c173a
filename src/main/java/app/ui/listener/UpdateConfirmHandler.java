/*
 * Binds an update-confirm click to one update bean: onConfirm passes the main activity and that
 * bean to the activity's static downloadUpdateApk.
 */
package app.ui.listener;

import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.bean.UpdateAppBean;
import com.jw.smartcloud.dialog.UpdateAppPopup;

public class UpdateConfirmHandler implements UpdateAppPopup.UpdateConfirmListener {
    public final MainActivity activity;
    public final UpdateAppBean bean;

    public UpdateConfirmHandler(MainActivity activity, UpdateAppBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        MainActivity.downloadUpdateApk(activity, bean);
    }
}
