/*
 * Receives the completion callback of a MediaScannerConnection scan and logs the scanned file path
 * together with the content Uri it was given, at INFO level with no tag; nothing else is done with
 * the result.
 */
package app.operation.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.orhanobut.logger.Logger;

import com.jw.smartcloud.activity.operation.OperationDetailActivity;

/**
 * Logs the result of a media scan.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public final OperationDetailActivity activity;

  public MediaScanListener(OperationDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    String message = "Scanned : " + path + ":-> uri=" + uri;
    Logger.log(Logger.INFO, null, message, null);
  }
}
