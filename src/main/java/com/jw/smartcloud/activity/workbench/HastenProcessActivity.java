/*
 * Sends a reminder for one process instance. initData sets up the title bar and requests the
 * hasten info for instanceId, and passes the result or the error to the view-model callbacks.
 * Recipients come back on the "hasten_process_select_person" channel, where the checked accounts
 * fill urgeAccountIds and a four-column grid. Two check boxes track message and SMS delivery. The
 * send button needs a title, at least one recipient and at least one delivery type before it
 * builds a ProcessParam and calls hastenProcess.
 */
package com.jw.smartcloud.activity.workbench;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import data.api.ApiRepository;
import app.data.LiveEventBus;
import app.image.ToastUtils;
import app.net.RetrofitClient;
import b.c.a.a.a;
import b.j.d.a.a.a.c.h_2;
import com.lxj.xpopup.core.PopupInfo;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.HastenProcessPersonAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.ProcessHastenInfoBean;
import com.jw.smartcloud.bean.ProcessParam;
import com.jw.smartcloud.databinding.ActivityHastenProcessBinding;
import com.jw.smartcloud.viewmodel.workbench.HastenProcessVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 催办
 */
public class HastenProcessActivity extends BaseActivity<ActivityHastenProcessBinding, HastenProcessVM> {
    /**
     * 实例ID
     */
    public String instanceId;
    /**
     * 接收人
     */
    public List<String> urgeAccountIds = new ArrayList<>();

    /**
     * 人员适配器
     */
    public HastenProcessPersonAdapter personAdapter;

    /**
     * 发送方式
     */
    public List<String> remindTypes = new ArrayList<>();

    // 站内消息
    public boolean remindByMessage = true;
    // 短信
    public boolean remindBySms;

    @Override
    public int initContentView() {
        return R.layout.activity_hasten_process;
    }

    @Override
    public int initVariableId() {
        return 18;
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, instanceId stays null and the info request below is made with null.
        if (bundle != null) {
            instanceId = bundle.getString("instanceId");
        }
    }

    @Override
    public void initData() {
        mViewModel.setTitleText("催办");
        mViewModel.setRightText("发送");
        mViewModel.setRightTextVisible(View.VISIBLE);

        // 请求数据
        RetrofitClient.getInstance();
        // The request's disposable is registered with the view model, and success and failure both
        // go to view-model callbacks rather than updating views here.
        mViewModel.addDisposable(a.m(ApiRepository.getInstance().getHastenInfo(instanceId).compose(h_2::c0))
                .subscribe(info -> mViewModel.onHastenInfoLoaded((ProcessHastenInfoBean) info),
                        throwable -> mViewModel.onHastenInfoError((Throwable) throwable)));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        personAdapter = new HastenProcessPersonAdapter();
        mDataBinding.rvPerson.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.rvPerson.setAdapter(personAdapter);
    }

    @Override
    public HastenProcessVM initViewModel() {
        HastenProcessVM hastenProcessVM = new ViewModelProvider(this).get(HastenProcessVM.class);
        return hastenProcessVM;
    }

    @Override
    public void initViewObservable() {
        // 发送方式
        mDataBinding.cbMessage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each flag follows its check box. Message delivery starts enabled and SMS disabled
            // until a box changes.
            if (isChecked) {
                remindByMessage = true;
            } else {
                remindByMessage = false;
            }
        });
        mDataBinding.cbSms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                remindBySms = true;
            } else {
                remindBySms = false;
            }
        });
        // 右边按钮点击
        mViewModel.rightClickEvent.observe(this, rightBtnClick -> {
            // 验证
            if (TextUtils.isEmpty(mViewModel.title.get())) {
                ToastUtils.showText("消息标题不能为空");
                return;
            }
            // The recipient check uses the grid's contents, which the selection observer sets from
            // the same checked accounts that fill urgeAccountIds.
            if (personAdapter.getData().size() == 0) {
                ToastUtils.showText("请选择接收人");
                return;
            }
            if (!remindByMessage && !remindBySms) {
                ToastUtils.showText("请至少选一种发送方式");
                return;
            }

            // 参数
            ProcessParam param = new ProcessParam();
            param.setInstanceId(instanceId);
            param.setUrgeAccountIds(urgeAccountIds);
            param.setTitle(mViewModel.title.get());
            // The type list is cleared first because the field is reused on every press. Message
            // maps to "3" and SMS to "1", so with both boxes checked the list is ["3", "1"].
            remindTypes.clear();
            if (remindByMessage) {
                remindTypes.add("3");
            }
            if (remindBySms) {
                remindTypes.add("1");
            }
            param.setTypes(remindTypes);

            // 催办
            mViewModel.hastenProcess(param);
        });
        // 人员选择回显
        LiveEventBus.Holder.INSTANCE.<ProcessHastenInfoBean>with("hasten_process_select_person")
                .observe(this, result -> {
                    // A null post is ignored. Only accounts marked checked are kept, so five
                    // accounts with two checked give urgeAccountIds of size two and the label
                    // "2人".
                    if (result != null) {
                        List<ProcessHastenInfoBean.AccountInfosBean> checkedInfo = new ArrayList<>();
                        urgeAccountIds.clear();
                        for (ProcessHastenInfoBean.AccountInfosBean item : result.getAccountInfos()) {
                            if (item.isChecked()) {
                                checkedInfo.add(item);
                                urgeAccountIds.add(item.getAccountId());
                            }
                        }

                        mDataBinding.tvPersonCount.setText(String.format("%d人", checkedInfo.size()));
                        personAdapter.setList(checkedInfo);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
    }

    public BasePopupView loadingPopup;

    @Override
    public void showDialog(String text) {
        // The popup is built once and reused, so only the first title passed in is shown; neither
        // an outside touch nor the back key closes it.
        if (loadingPopup == null) {
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
            LoadingPopupView popupView = new LoadingPopupView(this, 0);
            popupView.title = text;
            if (popupView.tv_title != null) {
                a.q(popupView);
            }
            popupView.popupInfo = popupInfo;
            loadingPopup = popupView;
        }
        loadingPopup.show();
    }

    @Override
    public void dismissDialog() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

}
