package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.viewmodel.workbench.ProcessDetailVM;

/**
 * Binding type for the process-detail screen: the process header, the form, the log, the hasten
 * panel and the action bar. The action buttons, their labels and the hasten panel are bound to
 * the commands and visibilities of a ProcessDetailVM.
 */
public abstract class ActivityProcessDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInsName;

  @NonNull
  public final ImageView forwardButton;// 转发

  @NonNull
  public final ImageView handleButton;// 办理

  @NonNull
  public final ImageView hastenButton;// 催办

  @NonNull
  public final ImageView rejectButton;// 驳回

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerLogs;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final LinearLayout hastenPanel;// 催办面板

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView formTitleText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView forwardLabel;// 转发

  @NonNull
  public final TextView handleLabel;// 办理

  /**
   * Label under the hasten button; it follows the same visibility.
   */
  @NonNull
  public final TextView handlePanel;

  @NonNull
  public final TextView rejectLabel;// 驳回

  @NonNull
  public final TextView hastenText;

  @NonNull
  public final TextView tvFlowName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setVariable with id 40.
   */
  @Bindable
  public ProcessDetailVM viewModel;// 绑定的View Model

  public ActivityProcessDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInsName, ImageView forwardButton, ImageView handleButton,
      ImageView hastenButton, ImageView rejectButton, RecyclerView recyclerView,
      RecyclerView recyclerLogs, ConstraintLayout actionBar, LinearLayout hastenPanel,
      TextView tvLog, TextView formTitleText, TextView tvStatus, TextView tvStartTime,
      TextView forwardLabel, TextView handleLabel, TextView handlePanel, TextView rejectLabel,
      TextView hastenText, TextView tvFlowName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInsName = tvInsName;
    this.forwardButton = forwardButton;
    this.handleButton = handleButton;
    this.hastenButton = hastenButton;
    this.rejectButton = rejectButton;
    this.recyclerView = recyclerView;
    this.recyclerLogs = recyclerLogs;
    this.actionBar = actionBar;
    this.hastenPanel = hastenPanel;
    this.tvLog = tvLog;
    this.formTitleText = formTitleText;
    this.tvStatus = tvStatus;
    this.tvStartTime = tvStartTime;
    this.forwardLabel = forwardLabel;
    this.handleLabel = handleLabel;
    this.handlePanel = handlePanel;
    this.rejectLabel = rejectLabel;
    this.hastenText = hastenText;
    this.tvFlowName = tvFlowName;
    this.tvTitle = tvTitle;
  }
}
