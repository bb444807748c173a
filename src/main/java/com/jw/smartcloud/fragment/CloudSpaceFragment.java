/*
 * Fetches the public space info on the first resume and hands either the result or the error to
 * the view model. needLoad stops this fragment instance from requesting it again. initView only
 * sizes the top divider to the status bar.
 */
package com.jw.smartcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.util.StringFormatter;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import data.api.ApiRepository;
import app.net.RetrofitClient;

import com.jw.smartcloud.base.BaseFragment;
import com.jw.smartcloud.bean.FileSpaceInfoBean;
import com.jw.smartcloud.databinding.FragmentCloudSpaceBinding;
import com.jw.smartcloud.viewmodel.CloudSpaceVM;

/**
 * @description: 空间
 */
public class CloudSpaceFragment extends BaseFragment<FragmentCloudSpaceBinding, CloudSpaceVM> {

    public boolean needLoad = true;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493048;
    }

    @Override
    public int getVariableId() {
        return 10;
    }

    @Override
    public CloudSpaceVM initViewModel() {
        return new ViewModelProvider(this).get(CloudSpaceVM.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // In ConstraintLayout a width of 0 means match-constraint, so the divider spans its
        // constraints while its height equals the status bar height.
        binding.divider.setLayoutParams(new ConstraintLayout.LayoutParams(0, BindingAdapters.getStatusBarHeight(getActivity())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // needLoad is cleared only after subscribing, so later resumes skip the request and keep
        // whatever the view model already holds.
        if (needLoad) {
            CloudSpaceVM cloudSpaceVM = viewModel;
            ApiRepository.getInstance();
            // The subscription is passed to the view model's addDisposable. On success the value
            // is cast to FileSpaceInfoBean for handleFileSpaceInfo, and any error goes to
            // handleError.
            cloudSpaceVM.addDisposable(StringFormatter.prepareRequest(RetrofitClient.getApiService().getPublicSpaceInfo()
                    .compose(BindingAdapters::applySchedulers))
                    .subscribe(info -> cloudSpaceVM.handleFileSpaceInfo((FileSpaceInfoBean) info),
                            throwable -> cloudSpaceVM.handleError((Throwable) throwable)));
            needLoad = false;
        }
    }



}
