/*
 * Handles a storage permission result on the problem report screen. A granted result opens the
 * image picker through the activity's static openImagePicker, and a denied one shows a dialog
 * asking for storage access to the album. A null value fails when unboxed.
 */
package app.workbench.callback;

import app.image.AppUtils;

import com.jw.smartcloud.activity.workbench.ReportProblemActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the image picker once storage permission is granted.
 */
public class ReportProblemStoragePermissionHandler implements Consumer {
  public final ReportProblemActivity activity;

  public ReportProblemStoragePermissionHandler(ReportProblemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    boolean result = (Boolean) Object;
    if (result) {
      ReportProblemActivity.openImagePicker(activity);
    } else {
      AppUtils.showPermissionDialog(activity, "我们需要存储权限才能打开相册，请授权");
    }
  }
}
