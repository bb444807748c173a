package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.MapView;
import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.workbench.MapTrackRecordVM;

/**
 * Binding type for the track-record screen: the map, the cards with the minimum distance and
 * duration, the distance and countdown cards shown while recording, and the three buttons.
 * The buttons are bound to the commands of a MapTrackRecordVM; the screen knows them as btnStart,
 * btnFinish and btnReport, the binding as refreshButton, mboundView1 and recordButton.
 */
public abstract class ActivityMapTrackRecordBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final CardView llDistance;

  @NonNull
  public final CardView llMinDistance;

  @NonNull
  public final CardView llMinDuration;

  @NonNull
  public final CardView llCountdown;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final ImageView countdownIcon;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMinDuration;

  @NonNull
  public final TextView tvDistanceTarget;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView tvMinDistance;

  @NonNull
  public final TextView countdownLabel;

  /**
   * Report button, bound to the record command.
   */
  @NonNull
  public final CustomTextView recordButton;

  @NonNull
  public final CustomTextView btnReport;

  /**
   * Start button, bound to the refresh command.
   */
  @NonNull
  public final CustomTextView refreshButton;

  @NonNull
  public final CustomTextView btnStart;

  /**
   * Finish button, bound to the close command.
   */
  @NonNull
  public final CustomTextView mboundView1;

  @NonNull
  public final CustomTextView btnFinish;

  /**
   * Set through setVariable with id 24. Only its three commands are bound.
   */
  @Bindable
  public MapTrackRecordVM mViewModel;

  public ActivityMapTrackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownView countdownView, CardView llDistance, CardView llMinDistance,
      CardView llMinDuration, CardView llCountdown, ImageView distanceIcon,
      ImageView countdownIcon, LinearLayout buttonBar, MapView mapView, TextView tvDistance,
      TextView tvMinDuration, TextView tvDistanceTarget, TextView distanceLabel,
      TextView tvMinDistance, TextView countdownLabel, CustomTextView recordButton,
      CustomTextView refreshButton, CustomTextView mboundView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.llDistance = llDistance;
    this.llMinDistance = llMinDistance;
    this.llMinDuration = llMinDuration;
    this.llCountdown = llCountdown;
    this.distanceIcon = distanceIcon;
    this.countdownIcon = countdownIcon;
    this.buttonBar = buttonBar;
    this.mapView = mapView;
    this.tvDistance = tvDistance;
    this.tvMinDuration = tvMinDuration;
    this.tvDistanceTarget = tvDistanceTarget;
    this.distanceLabel = distanceLabel;
    this.tvMinDistance = tvMinDistance;
    this.countdownLabel = countdownLabel;
    this.recordButton = recordButton;
    this.btnReport = recordButton;
    this.refreshButton = refreshButton;
    this.btnStart = refreshButton;
    this.mboundView1 = mboundView1;
    this.btnFinish = mboundView1;
  }
}
