/*
 * Lists maintenance records page by page, using the title extra to choose status "0" or "1" for
 * the ViewModel's query. initData starts the first refresh, and listEvent delivers each page,
 * which either replaces or extends the adapter and then closes the refresh or load-more state. An
 * "operation_handle" event from LiveEventBus reloads from the top, and tapping a row opens
 * OperationDetailActivity with that row's id.
 */
package com.jw.smartcloud.activity.operation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.data.LiveEventBus;
import app.image.ToastUtils;

import com.jw.smartcloud.adapter.OperationListAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.OperationListBean;
import com.jw.smartcloud.databinding.ActivityOperationListBinding;
import com.jw.smartcloud.viewmodel.operation.OperationListVM;

import java.util.List;

/**
 * 功能描述：运维列表
 */
public class OperationListActivity extends BaseActivity<ActivityOperationListBinding, OperationListVM> {
    /**
     * Comes from the "title" extra and both sets the page title and selects which records are
     * listed.
     */
    public String title;
    public OperationListAdapter adapter;

    @Override
    public int initVariableId() {
        return 34;
    }

    @Override
    public int initContentView() {
        //设置状态栏的颜色
        BindingAdapters.setStatusBarColor(this, Color.WHITE);
        return 2131492942;
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new OperationListAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(adapter);

        //点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OperationListBean.ListBean item = (OperationListBean.ListBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            // Passes the row id under "id", the key OperationDetailActivity.initParam reads.
            startActivity(OperationDetailActivity.class, bundle);
        });
    }

    @Override
    public void initData() {
        mViewModel.setTitleText(title);
        // "我的运维" selects status "0" with the right-hand text shown; any other title, including
        // null, selects "1" with it hidden.
        if ("我的运维".equals(title)) {
            mViewModel.status = "0";
            mViewModel.setRightTextVisible(View.VISIBLE);
        } else {
            mViewModel.status = "1";
            mViewModel.setRightTextVisible(View.GONE);
        }
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public boolean useBaseLayout() {
        return false;
    }

    @Override
    public OperationListVM initViewModel() {
        return new ViewModelProvider(this).get(OperationListVM.class);
    }

    @Override
    public void initViewObservable() {

        mViewModel.listEvent.observe(this, beanBase -> {
            // Only the first page ends a pull-to-refresh.
            if (mViewModel.getPageNum() <= 1) {
                mDataBinding.refreshLayout.finishRefresh();
            }
            if (beanBase != null) {
                List<OperationListBean.ListBean> list = beanBase.getList();
                // Later pages are appended; page 1 replaces the whole list, and an empty first
                // page also shows a toast.
                if (mViewModel.getPageNum() > 1) {
                    adapter.addData(list);
                } else {
                    if (list.size() == 0) {
                        ToastUtils.show(getString(2131820748));
                    }
                    adapter.setList(list);
                }
                //判断是否全部加载结束
                int total = beanBase.getTotal();
                // For example, with total 25, 20 loaded rows leave load-more open, while 25 marks
                // the list as finished.
                if (adapter.getData().size() < total) {
                    mDataBinding.refreshLayout.finishLoadMore(true);
                } else {
                    mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null page ends load-more as failed.
                mDataBinding.refreshLayout.finishLoadMore(false);
            }
        });

        // Any non-null event reloads the list from the first page.
        LiveEventBus.Holder.INSTANCE.with("operation_handle").observe(this, data -> {
            if (data != null) {
                mDataBinding.refreshLayout.autoRefresh();
            }
        });
    }
}
