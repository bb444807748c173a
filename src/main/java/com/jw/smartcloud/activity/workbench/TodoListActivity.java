package com.jw.smartcloud.activity.workbench;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.workbench.callback.TodoListTabListener;
import app.data.LiveEventBus;
import app.image.ToastUtils;

import com.jw.smartcloud.adapter.MyToDoAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ToDoBean;
import com.jw.smartcloud.databinding.ActivityTodoListBinding;
import com.jw.smartcloud.viewmodel.workbench.ToDoListVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.Arrays;
import java.util.List;

/**
 * 待办列表 Activity
 */
public class TodoListActivity extends BaseActivity<ActivityTodoListBinding, ToDoListVM> {
    /**
     * Tab labels in display order; initView appends one tab per entry, so a tab's index equals its
     * position in this list.
     */
    public List<String> tabTitles = Arrays.asList("已发起", "待处理", "已处理", "抄送我");
    public MyToDoAdapter todoAdapter;
    /**
     * Created on the first showDialog call and reused afterwards; it is null until then, which
     * dismissDialog and onDestroy both check for.
     */
    public BasePopupView loadingPopup;

    // 供页签监听读取 ViewModel
    public static BaseViewModel viewModelOf(TodoListActivity activity) {
        return activity.mViewModel;
    }

    public static ToDoListVM getViewModel(TodoListActivity activity) {
        return activity.mViewModel;
    }

    @Override public int initContentView() {
        return 2131492959;
    }

    @Override public int initVariableId() {
        return 49;
    }

    /**
     * The popup is destroyed only if it is showing at this point; a popup that was created but is
     * hidden is left untouched.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (loadingPopup != null) {
            if (loadingPopup.isShow()) {
                loadingPopup.destroy();
            }
        }
    }

    @Override public void initData() {
        mViewModel.setTitleText("待办列表");

        // 获取待办列表
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override public void initView(Bundle savedInstanceState) {
        for (String tab : tabTitles) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(tab));
        }
        // The listener gets this activity and can reach its view model through the public static
        // accessors above.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TodoListTabListener(this));

        todoAdapter = new MyToDoAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(todoAdapter);

        todoAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToDoBean.ListBean item = (ToDoBean.ListBean) todoAdapter.getItem(position);
            ProcessDetailActivity.start(this, item.getInstanceId());
        });
    }

    @Override public ToDoListVM initViewModel() {
        return new ViewModelProvider(this).get(ToDoListVM.class);
    }

    @Override public void initViewObservable() {
        // 获取待办列表事件监听
        mViewModel.toDoEvent.observe(this, todoBean -> {
            // A page number of 1 or lower marks a first-page load, so the pull-to-refresh
            // indicator is closed here even when the result is null; later pages are closed by the
            // finishLoadMore calls below.
            if (((ToDoListVM) mViewModel).getPageNum() <= 1) {
                mDataBinding.refreshLayout.finishRefresh();
            }
            if (todoBean != null) {
                List<ToDoBean.ListBean> data = todoBean.getList();
                // Example: with pageNum 2 the new rows are appended; with pageNum 1 they replace
                // the whole list, and an empty first page also shows a toast.
                if (((ToDoListVM) mViewModel).getPageNum() > 1) {
                    todoAdapter.addData(data);
                } else {
                    if (data.size() == 0) {
                        ToastUtils.show(getString(2131820748));
                    }
                    todoAdapter.setList(data);
                }
                int totalCount = todoBean.getTotal();
                // The number of rows loaded so far, compared with the server total, decides the
                // footer: 20 of 45 loaded keeps load-more enabled, while 45 of 45 marks that there
                // is no more data.
                if (todoAdapter.getData().size() < totalCount) {
                    mDataBinding.refreshLayout.finishLoadMore(true);
                } else {
                    mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null result reports a failed load-more and leaves the current rows in place.
                mDataBinding.refreshLayout.finishLoadMore(false);
            }
        });

        // 撤回流程事件监听
        LiveEventBus.Holder.INSTANCE.<Boolean>with("withdraw_process_success").observe(this, res -> {
            // res is a Boolean, so the null check guards the unboxing in the second half of the
            // condition; the three listeners below follow the same pattern.
            if (res != null && res) {
                // 列表类型为 0 或 1 时，撤回完成要刷新列表
                if (((ToDoListVM) mViewModel).listType == 0 || ((ToDoListVM) mViewModel).listType == 1) {
                    mDataBinding.refreshLayout.autoRefresh();
                }
            }
        });

        // 流程转发事件监听
        LiveEventBus.Holder.INSTANCE.<Boolean>with("forward_process_success").observe(this, res -> {
            if (res != null && res) {
                // 如果是待办，转发完成要刷新列表
                if (((ToDoListVM) mViewModel).listType == 1) {
                    mDataBinding.refreshLayout.autoRefresh();
                }
            }
        });

        // 流程审批拒绝事件监听
        LiveEventBus.Holder.INSTANCE.<Boolean>with("reject_process_success").observe(this, res -> {
            if (res != null && res) {
                // 如果是待办，审批拒绝要刷新列表
                if (((ToDoListVM) mViewModel).listType == 1) {
                    mDataBinding.refreshLayout.autoRefresh();
                }
            }
        });

        // 流程审批通过事件监听
        LiveEventBus.Holder.INSTANCE.<Boolean>with("handle_process_success").observe(this, res -> {
            if (res != null && res) {
                // 如果是待办，审批通过要刷新列表
                if (((ToDoListVM) mViewModel).listType == 1) {
                    mDataBinding.refreshLayout.autoRefresh();
                }
            }
        });
    }

    // 展示加载弹窗
    @Override public void showDialog(String s) {
        // The first call builds the popup with title s and stores it; later calls reuse the stored
        // popup and ignore s, so the popup keeps the title from the first call.
        if (loadingPopup == null) {
            PopupInfo popupInfo = new PopupInfo();
            // Both flags are set to FALSE, so touching outside or pressing back does not close the
            // popup; it closes through dismissDialog or onDestroy.
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
            LoadingPopupView loadingView = new LoadingPopupView(this, 0);
            loadingView.setTitle(s);
            // The custom PopupInfo is assigned before show(), so its flags are already in effect
            // when the popup appears.
            loadingView.popupInfo = popupInfo;
            loadingView.show();
            loadingPopup = loadingView;
        } else {
            loadingPopup.show();
        }
    }

    // 关闭加载弹窗
    @Override public void dismissDialog() {
        // Dismisses only a popup that exists and is showing, so calling this before showDialog, or
        // twice in a row, does nothing.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

}
