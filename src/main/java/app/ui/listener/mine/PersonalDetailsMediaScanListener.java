/*
 * Receives MediaScannerConnection's callback once a file has been scanned. The path and content
 * Uri it is given are ignored, so nothing follows the scan.
 */
package app.ui.listener.mine;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.jw.smartcloud.activity.mine.PersonalDetailsActivity;

public class PersonalDetailsMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PersonalDetailsActivity activity;

    public PersonalDetailsMediaScanListener(PersonalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {

    }
}
