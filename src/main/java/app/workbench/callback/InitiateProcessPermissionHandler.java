/*
 * Handles a storage permission result on the process initiation screen. A granted result calls the
 * activity's openFilePicker, and a denied one shows a dialog asking for storage permission. The
 * request code given at construction is kept in a field and is not passed on by accept. A null
 * value fails when unboxed.
 */
package app.workbench.callback;

import app.image.AppUtils;

import com.jw.smartcloud.activity.workbench.InitiateProcessActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the file picker once storage permission is granted.
 */
public class InitiateProcessPermissionHandler implements Consumer {
  public final InitiateProcessActivity activity;

  public final int requestCode;

  public InitiateProcessPermissionHandler(InitiateProcessActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    boolean result = (Boolean) Object;
    if (result) {
      activity.openFilePicker();
    } else {
      AppUtils.showPermissionDialog(activity, "我们需要存储权限才能使用，请授权");
    }
  }
}
