/*
 * Handles a storage permission result on the process initiation screen. A granted result opens the
 * image picker through the activity's static pickImages, and a denied one shows a dialog asking
 * for storage access to the album. A null value fails when it is unboxed.
 */
package app.workbench.callback;

import app.image.AppUtils;

import com.jw.smartcloud.activity.workbench.InitiateProcessActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the image picker once storage permission is granted.
 */
public class InitiateProcessStoragePermissionHandler implements Consumer {
  public final InitiateProcessActivity activity;

  public InitiateProcessStoragePermissionHandler(InitiateProcessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    boolean result = (Boolean) Object;
    if (result) {
      InitiateProcessActivity.pickImages(activity);
    } else {
      AppUtils.showPermissionDialog(activity, "我们需要存储权限才能打开相册，请授权");
    }

  }
}
