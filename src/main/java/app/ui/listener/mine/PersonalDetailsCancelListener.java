/*
 * Handles a dialog button click by asking the personal details screen to request camera
 * permissions. The dialog and the index of the clicked button are ignored.
 */
package app.ui.listener.mine;

import android.content.DialogInterface;

import com.jw.smartcloud.activity.mine.PersonalDetailsActivity;

public class PersonalDetailsCancelListener implements DialogInterface.OnClickListener {
    public final PersonalDetailsActivity activity;

    public PersonalDetailsCancelListener(PersonalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PersonalDetailsActivity.requestCameraPermissions(activity);
    }
}
