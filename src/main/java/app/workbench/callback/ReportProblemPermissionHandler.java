/*
 * Handles a storage permission result on the problem report screen. A granted result calls the
 * activity's chooseFile, and a denied one shows a dialog asking for storage permission. The
 * request code given at construction is stored in a field but is not used by accept. A null value
 * fails when unboxed.
 */
package app.workbench.callback;

import app.image.AppUtils;

import com.jw.smartcloud.activity.workbench.ReportProblemActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the file chooser once storage permission is granted.
 */
public class ReportProblemPermissionHandler implements Consumer {
  public final ReportProblemActivity activity;

  public final int requestCode;

  public ReportProblemPermissionHandler(ReportProblemActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    boolean result = (Boolean) Object;
    if (result) {
      activity.chooseFile();
    } else {
      AppUtils.showPermissionDialog(activity, "我们需要存储权限才能使用，请授权");
    }
  }
}
