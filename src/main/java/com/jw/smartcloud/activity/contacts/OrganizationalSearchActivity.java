/*
 * Searches contacts and organizations by keyword under two tabs, "联系人" and "组织", which share one
 * result list. switchSearchList attaches one of two adapters by search type, starting from the
 * view model's searchType. A search key on the keyboard calls refresh(), reaching the end of the
 * list calls loadMore(), and the personResult and departmentResult LiveData feed each page into
 * onPersonListLoaded or onDepartmentListLoaded. Picking a person opens MemberDetailActivity.
 * Picking an organization posts it on the "search_select_department_result" channel and closes
 * this screen, and that is how OrganizationalStructureListActivity receives it.
 */
package com.jw.smartcloud.activity.contacts;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.LiveEventBus;
import app.image.AppUtils;
import app.image.ToastUtils;
import app.ui.listener.contacts.OrganizationalSearchTabListener;

import com.lxj.xpopup.core.PopupInfo;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.DepartmentPersonListAdapter;
import com.jw.smartcloud.adapter.SelectMemberSearchDepartmentAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.DepartmentBean;
import com.jw.smartcloud.bean.DepartmentListBean;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.bean.DepartmentPersonListBean;
import com.jw.smartcloud.databinding.ActivityOrganizationalSearchBinding;
import com.jw.smartcloud.viewmodel.contacts.OrganizationalSearchVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.Arrays;
import java.util.List;

/**
 * 组织搜索界面
 */
public class OrganizationalSearchActivity extends BaseActivity<ActivityOrganizationalSearchBinding, OrganizationalSearchVM> {
    //tab标题
    public List<String> tabTitles = Arrays.asList("联系人", "组织");
    //搜索结果适配器
    public DepartmentPersonListAdapter personSearchAdapter;
    public SelectMemberSearchDepartmentAdapter departmentSearchAdapter;
    //loading框
    public BasePopupView loadingPopup;

    // 供页签监听读取 ViewModel
    public static OrganizationalSearchVM getViewModelOf(OrganizationalSearchActivity activity) {
        return activity.mViewModel;
    }

    @Override
    public void showDialog(String msg) {
        // The popup is built once and kept. Later calls show the same instance again without
        // changing its title, and neither outside touches nor the back key close it.
        if (loadingPopup == null) {
            PopupInfo popupOptions = new PopupInfo();
            popupOptions.isDismissOnTouchOutside = popupOptions.isDismissOnBackPressed = Boolean.FALSE;
            LoadingPopupView loadingView = new LoadingPopupView(this, 0);
            loadingView.title = msg;
            // tv_title may not exist yet when the popup has not been shown, so the title is also
            // stored in the title field.
            if (loadingView.tv_title != null) {
                loadingView.tv_title.setText(msg);
            }
            loadingView.popupInfo = popupOptions;
            loadingView.show();
            loadingPopup = loadingView;
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void dismissDialog() {
        /* 隐藏dialog */
        if (loadingPopup != null&&loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int initContentView() {
        BindingAdapters.setStatusBarColor(this, -1);
        return R.layout.activity_organizational_search;
    }

    @Override
    public int initVariableId() {
        return 37;
    }

    @Override
    public OrganizationalSearchVM initViewModel() {
        return new ViewModelProvider(this).get(OrganizationalSearchVM.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Tabs are added before the selection listener is registered, so the first tab's automatic
        // selection when it is added does not reach OrganizationalSearchTabListener.
        for (String data : tabTitles) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(data));
        }
        mDataBinding.tabLayout.addOnTabSelectedListener(new OrganizationalSearchTabListener(this));
        departmentSearchAdapter = new SelectMemberSearchDepartmentAdapter();
        personSearchAdapter = new DepartmentPersonListAdapter();
        mDataBinding.resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters must exist before this call, which attaches the one that matches the view
        // model's current searchType.
        switchSearchList(mViewModel.searchType);
        departmentSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            DepartmentBean bean = (DepartmentBean) departmentSearchAdapter.getItem(position);
            // The chosen DepartmentBean goes out on the shared event channel and the screen
            // closes. OrganizationalStructureListActivity listens on the same channel name and
            // rebuilds its three lists around that department.
            LiveEventBus.getInstance().channel("search_select_department_result").postValue(bean);
            finish();
        });
        personSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            DepartmentPersonBean departmentPersonBean = personSearchAdapter.getItem(position);
            Bundle bundle = new Bundle();
            // "bean" is the key that MemberDetailActivity.initParam reads the person from.
            bundle.putSerializable("bean", departmentPersonBean);
            startActivity(MemberDetailActivity.class, bundle);
        });
        // Both adapters' load-more hooks call the same loadMore(). Only the adapter currently
        // attached to the list can reach its end and fire its hook.
        departmentSearchAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //加载更多，使用ViewModel中方法
            mViewModel.loadMore();
        });
        personSearchAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //加载更多，使用ViewModel中方法
            mViewModel.loadMore();
        });
    }

    @Override
    public void initViewObservable() {
        // Results are observed with this activity as the lifecycle owner, so updates stop once it
        // is destroyed.
        mViewModel.personResult.observe(this, this::onPersonListLoaded);
        mViewModel.departmentResult.observe(this, this::onDepartmentListLoaded);
        //设置搜索栏
        mDataBinding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // SEARCH and UNSPECIFIED are both accepted. A null event searches at once. ACTION_DOWN
            // is consumed without searching, so a key press searches once, on key-up.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    //执行搜索操作
                    AppUtils.hideKeyboard(this);
                    mViewModel.refresh();
                }
                return true;
            }
            return false;

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingPopup != null&&loadingPopup.isShow()) {
            // smartDismiss closes a popup that is still showing when the activity is torn down.
            loadingPopup.smartDismiss();
        }
    }

    public void onPersonListLoaded(DepartmentPersonListBean departmentPersonListBean) {
        if (departmentPersonListBean != null) {
            List<DepartmentPersonBean> list = departmentPersonListBean.getList();
            // Pages after the first are appended, while the first page replaces the list and shows
            // a toast when it is empty. This relies on mViewModel.currentPage already holding the
            // page these results belong to.
            if (mViewModel.currentPage > 1) {
                personSearchAdapter.addData(list);
            } else {
                if (list.size() == 0) {
                    ToastUtils.show(getString(2131820748));
                }
                personSearchAdapter.setList(list);
            }
            int total = departmentPersonListBean.getTotal();
            // Comparing the rows held with the reported total decides whether paging goes on. With
            // a total of 25 and 20 rows held, loadMoreComplete keeps load-more active; at 25 rows,
            // loadMoreEnd stops it. A null result also ends loading.
            if (personSearchAdapter.getData().size() < total) {
                //未加载全部，继续加载
                personSearchAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                //加载完毕
                personSearchAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            personSearchAdapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    public void onDepartmentListLoaded(DepartmentListBean departmentListBean) {
        if (departmentListBean != null) {
            List<DepartmentBean> list = departmentListBean.getList();
            // Uses the same paging rules as onPersonListLoaded, applied to the organization
            // adapter.
            if (mViewModel.currentPage > 1) {
                departmentSearchAdapter.addData(list);
            } else {
                if (list.size() == 0) {
                    ToastUtils.show(getString(2131820748));
                }
                departmentSearchAdapter.setList(list);
            }
            int total = departmentListBean.getTotal();
            if (departmentSearchAdapter.getData().size() < total) {
                //未加载全部，继续加载
                departmentSearchAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                //加载完毕
                departmentSearchAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            departmentSearchAdapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    public final void switchSearchList(int searchType) {
        // 0 attaches the people adapter and 1 attaches the organization adapter; any other value
        // leaves the current adapter in place. The incoming adapter's data is cleared first, so
        // rows from an earlier search do not reappear when switching back to that tab.
        switch (searchType) {
            case 0:
                personSearchAdapter.getData().clear();
                mDataBinding.resultRecyclerView.setAdapter(personSearchAdapter);
                break;
            case 1:
                departmentSearchAdapter.getData().clear();
                mDataBinding.resultRecyclerView.setAdapter(departmentSearchAdapter);
                break;

        }
    }

    @Override
    public boolean useBaseLayout() {
        return false;
    }

}
