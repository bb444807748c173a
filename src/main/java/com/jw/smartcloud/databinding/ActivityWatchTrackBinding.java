/*
 * Holds one final reference to a MapView, passed in by the implementing subclass, and declares no
 * bindable view model.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class ActivityWatchTrackBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  public ActivityWatchTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }
}
