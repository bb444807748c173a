/*
 * Handles a storage permission result on the node handling screen. A granted result opens the
 * activity's file chooser, and a denied one shows a dialog asking for the permission. A null value
 * fails when it is unboxed.
 */
package app.workbench.callback;

import app.image.AppUtils;

import com.jw.smartcloud.activity.workbench.HandleNodeActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the file chooser once storage permission is granted.
 */
public class HandleNodePermissionHandler implements Consumer {
  public final HandleNodeActivity activity;

  public HandleNodePermissionHandler(HandleNodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    boolean result = (Boolean) Object;
    if (result) {
      HandleNodeActivity.openFileChooser(activity);
    } else {
      AppUtils.showPermissionDialog(activity, "我们需要存储权限才能使用，请授权");
    }
  }
}
