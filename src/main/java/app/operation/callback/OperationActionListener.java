/*
 * Maps the index chosen in an XPopup selection list to a permission request on the operation
 * detail screen: index 0 starts the camera permission request and index 1 the storage permission
 * request.
 */
package app.operation.callback;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.jw.smartcloud.activity.operation.OperationDetailActivity;

/**
 * Dispatches the selected option index to the operation detail screen.
 */
public class OperationActionListener implements OnSelectListener {
  public final OperationDetailActivity activity;

  public OperationActionListener(OperationDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelect(int which, String data) {
     // Any other index does nothing, and the label string passed as data is never read.
     if(which == 0) {
       OperationDetailActivity.requestCameraPermission(activity);
     } else if(which == 1 ){
       OperationDetailActivity.requestStoragePermission(activity);
     }

  }
}
