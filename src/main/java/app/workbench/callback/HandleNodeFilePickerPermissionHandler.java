/*
 * Handles the result of a storage permission request on the node handling screen. When it is
 * granted, it saves the caller's request code on the activity, builds an intent for any openable
 * file with read and write Uri grants, and starts it for a result. When it is denied, it shows a
 * dialog asking for storage permission.
 */
package app.workbench.callback;

import android.content.Intent;
import android.os.Build;

import app.image.AppUtils;
import b.j.d.a.a.a.c.h_2;

import com.jw.smartcloud.activity.workbench.HandleNodeActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the system file picker once storage permission is granted.
 */
public class HandleNodeFilePickerPermissionHandler implements Consumer {
  public final HandleNodeActivity activity;

  public final int requestCode;

  public HandleNodeFilePickerPermissionHandler(HandleNodeActivity activity,
      int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    // The value must be a non-null Boolean; a null value fails when it is unboxed.
    boolean result = (Boolean) Object;
    if(result){
      activity.pendingRequestCode = requestCode;
      Intent intent = new Intent();
      // ACTION_OPEN_DOCUMENT is used when h_2.W() returns true or on API 24 and above;
      // ACTION_GET_CONTENT is used only below API 24 when W() returns false.
      if (h_2.W()) {
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
      } else if (Build.VERSION.SDK_INT < 24) {
        intent.setAction(Intent.ACTION_GET_CONTENT);
      }else {
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
      }
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");
      // The launch always uses 102, so the result comes back under that code whatever requestCode
      // holds.
      activity.startActivityForResult(intent, 102);
    }else{
      AppUtils.showPermissionDialog(activity, "我们需要存储权限才能使用，请授权");
    }
  }
}
