package app.operation.callback;

import b.n.b.f.e_2;

import com.jw.smartcloud.activity.operation.OperationDetailActivity;

/**
 * Dispatches the selected option index to the operation detail screen.
 */
public class OperationActionListener implements e_2 {
  public final OperationDetailActivity activity;

  public OperationActionListener(OperationDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int which, String data) {
     // Index 0 asks for camera permission and index 1 for storage permission. Any other index does
     // nothing.
     if(which == 0) {
       OperationDetailActivity.requestCameraPermission(activity);
     } else if(which == 1 ){
       OperationDetailActivity.requestStoragePermission(activity);
     }

  }
}
