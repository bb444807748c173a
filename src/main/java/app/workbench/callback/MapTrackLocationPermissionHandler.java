/*
 * Handles the combined result of a storage and location permission request on the track record map
 * screen. A denied result shows a dialog explaining that both permissions are needed to get a
 * location. A granted result restarts location through the activity's static restartLocation. A
 * null value fails when unboxed.
 */
package app.workbench.callback;

import app.image.AppUtils;

import com.jw.smartcloud.activity.workbench.MapTrackRecordActivity;

import io.reactivex.functions.Consumer;

/**
 * Restarts location tracking once storage and location permissions are granted.
 */
public class MapTrackLocationPermissionHandler implements Consumer {
  public final MapTrackRecordActivity activity;

  public MapTrackLocationPermissionHandler(MapTrackRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object Object) throws java.lang.Exception {
    boolean result = (Boolean) Object;
    if (!result) {
      AppUtils.showPermissionDialog(activity, "我们需要存储、定位权限方可定位，请授权");
    } else {
      MapTrackRecordActivity.restartLocation(activity);
    }
  }
}
