/*
 * Shows the detail of one process instance whose ID arrives in the launching intent, and lets the
 * user open the handling detail of any log entry. initParam reads the ID; initData depends on it
 * already being set, hands it to the view model and starts the detail request, whose subscription
 * the view model tracks. Each bean emitted by the view model's detailEvent is rendered by
 * bindDetail into header text, a status label, a field list and a log list. The screen finishes
 * itself when any of three bus events reports the process as forwarded, rejected or handled. One
 * loading popup is built on first use and reused afterwards.
 */
package com.jw.smartcloud.activity.workbench;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.PopupInfo;

import app.data.LiveEventBus;
import app.net.RetrofitClient;
import data.api.ApiRepository;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.ProcessDetailFieldsAdapter;
import com.jw.smartcloud.adapter.ProcessDetailLogsAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.ProcessDetailBean;
import com.jw.smartcloud.databinding.ActivityProcessDetailBinding;
import com.jw.smartcloud.viewmodel.workbench.ProcessDetailVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class ProcessDetailActivity extends BaseActivity<ActivityProcessDetailBinding, ProcessDetailVM> {

    public String instanceId;
    public BasePopupView loadingPopup;
    public ProcessDetailFieldsAdapter fieldsAdapter;
    public ProcessDetailLogsAdapter logsAdapter;

    /**
     * Builds an explicit intent that carries the ID under "instanceId", the same key initParam
     * reads, so both keys must change together.
     */
    public static void start(Context content, String instanceId) {
        Intent intent = new Intent(content, ProcessDetailActivity.class);
        intent.putExtra("instanceId", instanceId);
        content.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_process_detail;
    }

    @Override
    public int initVariableId() {
        return 40;
    }

    @Override
    public void initParam() {
        // getStringExtra returns null when the extra is absent, so instanceId is null if the
        // activity was started without start().
        instanceId = getIntent().getStringExtra("instanceId");
    }

    @Override
    public ProcessDetailVM initViewModel() {
        return new ViewModelProvider(this).get(ProcessDetailVM.class);
    }

    @Override
    public void initData() {
        ProcessDetailVM viewModel = mViewModel;
        viewModel.instanceId = instanceId;
        // obtains the repository instance before the request is made
        ApiRepository.getInstance();
        // The view model is told when the subscription begins, and doFinally calls its
        // dismissDialog after success, error or disposal alike. A loaded bean goes to
        // onDetailLoaded and a failure goes to onLoadError, while addDisposable keeps the
        // subscription with the view model.
        viewModel.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().getInstanceDetail(viewModel.instanceId))
                .compose(BindingAdapters::transform)
                .doOnSubscribe(disposable -> viewModel.onLoadStart(disposable))
                .doFinally(() -> viewModel.dismissDialog())
                .subscribe(bean -> viewModel.onDetailLoaded(bean), throwable -> viewModel.onLoadError(throwable)));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Title bar reads "Details" and its right-hand action reads "Withdraw".
        mViewModel.setTitleText("详情");
        mViewModel.setRightText("撤回");
        fieldsAdapter = new ProcessDetailFieldsAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on both lists, so neither list takes part in nested
        // scrolling with a parent.
        mDataBinding.recyclerView.setNestedScrollingEnabled(false);
        mDataBinding.recyclerView.setAdapter(fieldsAdapter);

        //日志列表
        logsAdapter = new ProcessDetailLogsAdapter();
        mDataBinding.recyclerLogs.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerLogs.setNestedScrollingEnabled(false);
        mDataBinding.recyclerLogs.setAdapter(logsAdapter);
        // Only taps on the tv_node_name child fire the listener. It casts the item at the tapped
        // position to LogsBean and passes its logId under "logId".
        logsAdapter.addChildClickViewIds(R.id.tv_node_name);
        logsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProcessDetailBean.LogsBean logsBean = (ProcessDetailBean.LogsBean) logsAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("logId", logsBean.getLogId());
            startActivity(NodeHandleDetailActivity.class, bundle);
        });

    }

    @Override
    public void initViewObservable() {
        //详情
        mViewModel.detailEvent.observe(this, this::bindDetail);

        //转发完成
        LiveEventBus.Holder.INSTANCE.<Boolean>get("forward_process_success").observe(this, success -> {
            // The null check keeps a null post from being unboxed; only true finishes the screen,
            // and false leaves it open. The other two bus observers apply the same rule.
            if (success != null && success) {
                finish();
            }
        });

        //驳回完成
        LiveEventBus.Holder.INSTANCE.<Boolean>get("reject_process_success").observe(this, success -> {
            if (success != null && success) {
                finish();
            }
        });

        //处理完成
        LiveEventBus.Holder.INSTANCE.<Boolean>get("handle_process_success").observe(this, success -> {
            if (success != null && success) {
                finish();
            }
        });

    }

    /**
     * Fills the header, status, fields and logs from one bean. setList replaces the earlier
     * contents of each list, so a repeated emission redraws rather than appends.
     */
    public final void bindDetail(ProcessDetailBean bean) {

        mDataBinding.tvTitle.setText(bean.getInstanceName());

        //流程状态（0-进行中 1-已完成
        switch (bean.getFlowStatus()) {
            // Only "0" (in progress, green) and "1" (completed, blue) are handled. Any other value
            // leaves the status text and colour as they were.
            case "0":
                mDataBinding.tvStatus.setText("进行中");
                mDataBinding.tvStatus.setTextColor(Color.parseColor("#03CE33"));
                break;
            case "1":
                mDataBinding.tvStatus.setText("已完成");
                mDataBinding.tvStatus.setTextColor(Color.parseColor("#409DFB"));
                break;

        }
        mDataBinding.tvInsName.setText(bean.getInsName());
        mDataBinding.tvFlowName.setText(bean.getFlowName());
        mDataBinding.tvStartTime.setText(bean.getStartTime());
        fieldsAdapter.setList(bean.getFields());

        // The "log" heading and its list are hidden or shown together. For example, 0 logs sets
        // both to GONE and 2 logs sets both to VISIBLE; size() is never negative, so <= 0 means
        // empty.
        if (bean.getLogs().size() <= 0) {
            mDataBinding.recyclerLogs.setVisibility(View.GONE);
            mDataBinding.tvLog.setVisibility(View.GONE);
        } else {
            mDataBinding.recyclerLogs.setVisibility(View.VISIBLE);
            mDataBinding.tvLog.setVisibility(View.VISIBLE);
        }
        //日志
        logsAdapter.setList(bean.getLogs());
    }

    @Override
    public void dismissDialog() {
        // Dismisses only a popup that exists and is showing, so it is harmless to call before
        // showDialog or twice.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void showDialog(String title) {
        // The first call builds the popup so that it cannot be dismissed by an outside touch or
        // the back key. Later calls reshow the same instance, so the title from the first call
        // stays: after showDialog("A") then showDialog("B"), the popup still holds "A".
        if (loadingPopup == null) {
            PopupInfo options = new PopupInfo();
            options.isDismissOnTouchOutside = options.isDismissOnBackPressed = Boolean.FALSE;
            LoadingPopupView view = new LoadingPopupView(this, 0);
            view.title = title;
            if (view.tv_title != null) {
                b.c.a.a.a.q(view);
            }
            view.popupInfo = options;
            view.show();
            loadingPopup = view;
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A popup still showing at destruction is closed with smartDismiss.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
    }
}
