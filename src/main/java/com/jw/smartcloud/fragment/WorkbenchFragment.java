/*
 * Workbench tab with three lists: a five-column grid of added apps ending in an add tile, a to-do
 * list, and a workflow list. On the first onResume it registers its observers and loads all three
 * lists; pull-to-refresh reloads them. Clicking an app opens either the add-app screen or a web
 * view whose URL carries the encoded token. Event-bus keys trigger reloading workflows or to-dos,
 * or stopping the refresh spinner.
 */
package com.jw.smartcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.data.LiveEventBus;
import app.image.AppUtils;

import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.activity.appcenter.AddAppActivity;
import com.jw.smartcloud.activity.workbench.ProcessDetailActivity;
import com.jw.smartcloud.adapter.AppAddedAdapter;
import com.jw.smartcloud.adapter.MyToDoAdapter;
import com.jw.smartcloud.adapter.WorkbenchWorkflowAdapter;
import com.jw.smartcloud.base.BaseFragment;
import com.jw.smartcloud.bean.AppCenterBean;
import com.jw.smartcloud.bean.ToDoBean;
import com.jw.smartcloud.databinding.FragmentWorkbenchBinding;
import com.jw.smartcloud.viewmodel.WorkbenchViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WorkbenchFragment extends BaseFragment<FragmentWorkbenchBinding, WorkbenchViewModel> {

    public MyToDoAdapter myToDoAdapter;
    public AppAddedAdapter appAddedAdapter;
    public WorkbenchWorkflowAdapter workbenchWorkflowAdapter;
    /**
     * Cleared after the first onResume, so observers are registered and data loaded only once per
     * fragment instance.
     */
    public boolean needsLoad = true;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_workbench;
    }

    @Override
    public int getVariableId() {
        // data-binding variable id of the view model
        return 52;
    }

    @Override
    public WorkbenchViewModel initViewModel() {
        // Scoped to this fragment, so the instance is kept across configuration changes.
        return new ViewModelProvider(this).get(WorkbenchViewModel.class);
    }

    @Override
    public void initParam() {}

    @Override
    public void initView(Bundle savedInstanceState) {
        // Gives the overlay the full screen height, read through BindingAdapters.
        binding.overlayView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BindingAdapters.getScreenHeight(getActivity())));
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // remainCount is reset to 3, one for each load started below, and loading is flagged
            // before they begin.
            viewModel.remainCount = 3;
            viewModel.loading = true;
            viewModel.loadWorkflows();
            viewModel.loadTodo();
            viewModel.loadApps();
        });

        appAddedAdapter = new AppAddedAdapter();
        binding.firstList.setNestedScrollingEnabled(false);
        binding.firstList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.firstList.setAdapter(appAddedAdapter);
        appAddedAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppCenterBean appCenterBean = appAddedAdapter.getItem(position);
            // The "添加" entry is the tile appended in observeViewModel; it is matched by name.
            if (appCenterBean.getAppName().equals("添加")) {
                AddAppActivity.launch(getContext());
            } else {
                Bundle bundle = new Bundle();
                String token = AppUtils.getToken();
                try {
                    // Encoding keeps characters such as '&' or '+' in the token from breaking the
                    // query; if encoding throws, the raw token is used.
                    token = URLEncoder.encode(token, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Parameters are joined with '&', e.g. appUrl + "&token=abc&rdm=0.42"; the random
                // value differs on each click.
                bundle.putString("url",
                        appCenterBean.getAppUrl() + "&token=" + token + "&rdm=" + Math.random());
                openActivity(WebViewActivity.class, bundle);
            }
        });


        myToDoAdapter = new MyToDoAdapter();
        myToDoAdapter.hideStatus = true;
        myToDoAdapter.setUseEmpty(true);
        binding.secondList.setNestedScrollingEnabled(false);
        binding.secondList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.secondList.setAdapter(myToDoAdapter);
        // Shown in place of rows when the to-do list is empty, which setUseEmpty enables.
        myToDoAdapter.setEmptyView(com.jw.smartcloud.R.layout.view_empty);
        myToDoAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToDoBean.ListBean item = myToDoAdapter.getItem(position);
            // The detail screen is opened by the item's instanceId.
            ProcessDetailActivity.start(getContext(), item.getInstanceId());
        });

        workbenchWorkflowAdapter = new WorkbenchWorkflowAdapter();
        binding.thirdList.setNestedScrollingEnabled(false);
        binding.thirdList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.thirdList.setAdapter(workbenchWorkflowAdapter);

    }

    /**
     * Observers are bound to the fragment's lifecycle; onResume calls this only once, guarded by
     * needsLoad.
     */
    public void observeViewModel() {
        viewModel.appList.observe(this, appCenterBeans -> {
            // Every delivered list gets the add tile appended, so the grid always ends with it.
            appCenterBeans.add(new AppCenterBean("添加"));
            appAddedAdapter.setList(appCenterBeans);
        });
        viewModel.todoEvent.observe(this, todoLiveData -> myToDoAdapter.setList(todoLiveData.getList()));

        viewModel.workflowList.observe(this, todoLiveData -> workbenchWorkflowAdapter.setList(todoLiveData));

        LiveEventBus.Holder.INSTANCE.get("app_data_change").observe(this, o -> viewModel.loadWorkflows());
        LiveEventBus.Holder.INSTANCE.get("fragment_workbench_to_do_refresh").observe(this, o -> {
            Boolean aBoolean = (Boolean) o;
            // Only a true payload reloads; null or false is ignored.
            if (aBoolean != null&&aBoolean) viewModel.loadTodo();
        });

        LiveEventBus.Holder.INSTANCE.get("workbench_request_remain").observe(this, o -> {
            Boolean aBoolean = (Boolean) o;
            // The spinner is stopped here rather than when a load call returns.
            if (aBoolean != null&&aBoolean) binding.refreshLayout.setRefreshing(false);
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the spinner is started by hand, since no pull gesture started it.
        if (needsLoad) {
            observeViewModel();
            binding.refreshLayout.setRefreshing(true);
            viewModel.loading = true;
            viewModel.loadWorkflows();
            viewModel.loadTodo();
            viewModel.loadApps();
            needsLoad = false;
        }
    }
}
