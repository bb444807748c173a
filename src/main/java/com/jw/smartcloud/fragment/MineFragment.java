/*
 * Shows the account's profile details. On the first resume it subscribes to the view model's
 * userInfoEvent and to the personal_details_change bus channel, then requests the account details
 * and hands the result or the error to the view model. userInfoEvent feeds showUserInfo, which
 * writes the bean's fields into the bound text views. needLoad keeps this setup to one run per
 * fragment instance.
 */
package com.jw.smartcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.util.StringFormatter;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import data.api.ApiRepository;
import app.data.LiveEventBus;
import app.net.RetrofitClient;
import app.image.AppUtils;

import com.jw.smartcloud.base.BaseFragment;
import com.jw.smartcloud.bean.UserInformationBean;
import com.jw.smartcloud.databinding.FragmentMineBinding;
import com.jw.smartcloud.viewmodel.MineViewModel;

/**
 * @description: 我的
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {

    public boolean needLoad = true;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493052;
    }

    @Override
    public int getVariableId() {
        return 26;
    }

    @Override
    public MineViewModel initViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A full-width strip the height of the status bar keeps the content below the system bar.
        binding.statusBarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BindingAdapters.getStatusBarHeight(getActivity())));
    }

    @Override
    public void initParam() {
    }

    /**
     * Called once from onResume, before the account request starts, so both observers are already
     * attached when results arrive. Each userInfoEvent value is passed straight to showUserInfo.
     */
    public void observeData() {
        viewModel.userInfoEvent.observe(this, userInformationBean ->
                showUserInfo(userInformationBean));
        //通过eventBus修改头像
        LiveEventBus.Holder.INSTANCE.with("personal_details_change")
                .observe(this, result -> {
                    // Only a true event sets userName, to the current avatar value. False or null
                    // leaves it unchanged.
                    if (result != null && (Boolean) result) {
                        String avatar = AppUtils.currentAvatar();
                        viewModel.userName.set(avatar);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needLoad) {
            observeData();
            MineViewModel mineViewModel = viewModel;
            ApiRepository.getInstance();
            // The subscription is passed to addDisposable. On success the value is cast to
            // UserInformationBean for handleUserInformation, and errors go to handleError.
            mineViewModel.addDisposable(StringFormatter.prepareRequest(RetrofitClient.getApiService().getAppAccountDetail()
                    .compose(BindingAdapters::applySchedulers))
                    .subscribe(info -> mineViewModel.handleUserInformation((UserInformationBean) info),
                            throwable -> mineViewModel.handleError((Throwable) throwable)));
            needLoad = false;
        }
    }

    /**
     * Department and duty are joined with no separator, so "Sales" and "Manager" show as
     * "SalesManager". The institution text comes from AppUtils.currentMainInsName, not from the
     * bean.
     */
    public final void showUserInfo(UserInformationBean userInformationBean) {
        binding.accountNameText.setText(userInformationBean.getAccountName());
        binding.departmentDutyText.setText(userInformationBean.getDepartmentName() +
                userInformationBean.getDuty());
        binding.institutionText.setText(AppUtils.currentMainInsName());
        binding.departmentText.setText(userInformationBean.getDepartmentName());
        binding.dutyText.setText(userInformationBean.getDuty());
        binding.parentNameText.setText(userInformationBean.getParentName());
    }

}
