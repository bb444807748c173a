/*
 * A search screen with a contacts tab and an organisation tab that share one result list, whose
 * adapter is swapped by switchResultList according to the view model's searchMode. A search starts
 * from the keyboard action, and paged results arrive through personListEvent or
 * departmentListEvent. The first page replaces the list, later pages append, and the load-more
 * state is set by comparing the row count to the reported total. Tapping a result posts it on the
 * LiveEventBus key that SelectMemberList2Activity observes and closes this screen. A single
 * loading popup is created lazily and reused.
 */
package com.jw.smartcloud.activity.workbench;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.StringFormatter;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.workbench.callback.SelectMemberSearchTabListener;
import app.data.LiveEventBus;
import app.image.AppUtils;
import app.image.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.DepartmentPersonListAdapter;
import com.jw.smartcloud.adapter.SelectMemberSearchDepartmentAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.DepartmentBean;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.databinding.ActivitySelectMemberSearchBinding;
import com.jw.smartcloud.viewmodel.workbench.SelectMemberSearchLVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.Arrays;
import java.util.List;

public class SelectMemberSearchActivity extends BaseActivity<ActivitySelectMemberSearchBinding, SelectMemberSearchLVM> {
    public DepartmentPersonListAdapter personAdapter;
    public SelectMemberSearchDepartmentAdapter departmentAdapter;
    /**
     * The tabs are added in this order, which sets their positions in the tab layout.
     */
    public List<String> tabTitles = Arrays.asList("联系人", "组织");

    // 供标签切换监听器访问 ViewModel
    public static SelectMemberSearchLVM viewModelOf(SelectMemberSearchActivity activity) {
        return activity.mViewModel;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_select_member_search;
    }

    @Override
    public int initVariableId() {
        BindingAdapters.setStatusBarColor(this, Color.WHITE);
        return 46;
    }

    @Override
    public boolean useBaseLayout() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        for (String title : tabTitles) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(title));
        }
        mDataBinding.tabLayout.addOnTabSelectedListener(new SelectMemberSearchTabListener(this));

        // 初始化适配器
        departmentAdapter = new SelectMemberSearchDepartmentAdapter();
        personAdapter = new DepartmentPersonListAdapter();

        // 初始化列表
        mDataBinding.resultList.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters must exist before this call, because it clears the chosen adapter's data.
        switchResultList(mViewModel.searchMode);

        departmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            DepartmentBean departmentBean = (DepartmentBean) departmentAdapter.getItem(position);

            // The key must match the observer in SelectMemberList2Activity; finishing returns the
            // user there.
            LiveEventBus.get().with("search_select_department_result").postValue(departmentBean);
            finish();
        });
        personAdapter.setOnItemClickListener((adapter, view, position) -> {
            DepartmentPersonBean departmentPersonBean = personAdapter.getItem(position);

            LiveEventBus.get().with("search_select_person_result").postValue(departmentPersonBean);
            finish();
        });
        // Both adapters share one loadNextPage; page tracking lives in the view model.
        departmentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mViewModel.loadNextPage());
        personAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mViewModel.loadNextPage());
    }

    @Override
    public SelectMemberSearchLVM initViewModel() {
        return new ViewModelProvider(this).get(SelectMemberSearchLVM.class);
    }

    @Override
    public void initViewObservable() {
        // 人员搜索列表
        mViewModel.personListEvent.observe(this, resultBean -> {
            if (resultBean != null) {
                List<DepartmentPersonBean> personBeanList = resultBean.getList();
                // A page number above 1 appends to the list; otherwise the list is replaced, with
                // a toast when the first page is empty.
                if (mViewModel.getPageNum() > 1) {
                    personAdapter.addData(personBeanList);
                } else {
                    if (personBeanList.size() == 0) {
                        ToastUtils.show(getString(R.string.label_no_more_data));
                    }
                    personAdapter.setList(personBeanList);
                }
                int total = resultBean.getTotal();
                // More pages are allowed while the rows shown are fewer than total. For example,
                // 20 rows with total 25 keeps loading enabled, while 25 rows ends it. A null
                // result also ends loading.
                if (personAdapter.getData().size() < total) {
                    personAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    personAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                personAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

        // 组织搜索列表
        mViewModel.departmentListEvent.observe(this, resultBean -> {
            if (resultBean != null) {
                List<DepartmentBean> departmentBeanList = resultBean.getList();
                // Same paging rule as the person list, applied to departments.
                if (mViewModel.getPageNum() > 1) {
                    departmentAdapter.addData(departmentBeanList);
                } else {
                    if (departmentBeanList.size() == 0) {
                        ToastUtils.show(getString(R.string.label_no_more_data));
                    }
                    departmentAdapter.setList(departmentBeanList);
                }
                int total = resultBean.getTotal();
                if (departmentAdapter.getData().size() < total) {
                    departmentAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    departmentAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                departmentAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

        // 搜索框
        mDataBinding.searchInput.setOnEditorActionListener((v, actionId, event) ->  {
            // A hardware Enter key reports IME_ACTION_UNSPECIFIED. A search starts
            // only on ACTION_UP, or at once when there is no key event; the ACTION_DOWN is consumed
            // too, so one key press searches once.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event != null) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        AppUtils.hideKeyboard(SelectMemberSearchActivity.this);
                        mViewModel.searchFromStart();
                        return true;
                    }
                    return true;
                }
                AppUtils.hideKeyboard(SelectMemberSearchActivity.this);
                mViewModel.searchFromStart();
                return true;
            }
            return false;
        });
    }

    // 切换列表显示内容
    public final void switchResultList(int mode) {
        // Clears the adapter being attached so results from an earlier search in that mode are not
        // shown. A mode other than 0 or 1 leaves the current adapter in place.
        switch (mode) {
            case 0:
                personAdapter.getData().clear();
                mDataBinding.resultList.setAdapter(personAdapter);
                break;
            case 1:
                departmentAdapter.getData().clear();
                mDataBinding.resultList.setAdapter(departmentAdapter);
                break;
        }
    }

    /**
     * Created on first use and reused by later showDialog calls.
     */
    public BasePopupView loadingPopup;
    @Override
    public void showDialog(String message) {
        if (loadingPopup == null) {
            PopupInfo options = new PopupInfo();
            // The popup cannot be closed by touching outside it or pressing back; only
            // dismissDialog or onDestroy closes it.
            options.isDismissOnTouchOutside = options.isDismissOnBackPressed = false;
            LoadingPopupView popupView = new LoadingPopupView(this, 0);
            popupView.title = message;
            if (popupView.tv_title != null) {
                // Applied only when the popup's title view already exists.
                StringFormatter.applyTitle(popupView);
            }
            popupView.popupInfo = options;
            popupView.show();
            loadingPopup = popupView;
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void dismissDialog() {
        // Dismisses only a visible popup, so calling this repeatedly is harmless.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a still-visible popup when the activity is destroyed.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
    }
}
