/*
 * Handles a storage permission result on the node handling screen. A granted result opens the
 * activity's image picker, and a denied one shows a dialog asking for storage access to the album.
 * A null value fails when unboxed.
 */
package app.workbench.callback;

import app.image.AppUtils;

import com.jw.smartcloud.activity.workbench.HandleNodeActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the image picker once storage permission is granted.
 */
public class HandleNodeStoragePermissionHandler implements Consumer {
  public final HandleNodeActivity activity;

  public HandleNodeStoragePermissionHandler(HandleNodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
     if ((Boolean) Object) {
        HandleNodeActivity.openImagePicker(activity);
      } else {
        AppUtils.showPermissionDialog(activity, "我们需要存储权限才能打开相册，请授权");
      }
  }
}
