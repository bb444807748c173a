/*
 * Edit screen for the added apps. It uses the same five-column grid adapter in edit mode: tapping
 * an app removes it, and the trailing "添加" entry opens AddAppActivity. ManageAddedAppVM loads the
 * list, and the observer appends the "添加" placeholder before showing it. A successful removal
 * posts "app_data_change", which this screen also observes, so it reloads its own list and the
 * other app-center screens refresh too.
 */
package com.jw.smartcloud.activity.appcenter;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.data.LiveEventBus;

import com.jw.smartcloud.adapter.AppAddedAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.AppCenterBean;
import com.jw.smartcloud.databinding.ActivityManageAddedAppBinding;
import com.jw.smartcloud.viewmodel.appcenter.ManageAddedAppVM;

public class ManageAddedAppActivity extends BaseActivity {
    public AppAddedAdapter addedAdapter;

    @Override
    public int initContentView() {
        return 2131492930;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        ((ManageAddedAppVM) mViewModel).setTitleText("已添加应用");
        ((ManageAddedAppVM) mViewModel).loadAddedApps();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addedAdapter = new AppAddedAdapter();
        // Edit mode is switched on before the adapter is attached; on this screen a tap removes an
        // app instead of opening it.
        addedAdapter.editMode = true;
        ((ActivityManageAddedAppBinding) mDataBinding).recyclerView.setLayoutManager(new GridLayoutManager(ManageAddedAppActivity.this, 5));
        ((ActivityManageAddedAppBinding) mDataBinding).recyclerView.setAdapter(addedAdapter);
        addedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The trailing "add" entry opens the add page, any other entry is removed
            if (addedAdapter.getItem(position).getAppName().equals("添加")) {
                // The placeholder is matched by name, so it never reaches removeApp.
                startActivity(AddAppActivity.class);
            } else {
                ((ManageAddedAppVM) mViewModel).removeApp(addedAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(ManageAddedAppVM.class);
    }

    @Override
    public void initViewObservable() {
        ((ManageAddedAppVM) mViewModel).addedApps.observe(this, list -> {
            // The placeholder is added after every load, so the grid always ends with the add
            // entry, e.g. three apps give four cells.
            list.add(new AppCenterBean("添加"));
            addedAdapter.setList(list);
        });

        ((ManageAddedAppVM) mViewModel).removeSuccessEvent.observe(this, ManageAddedAppActivity::notifyAppDataChange);

        // Because removals post to this key, the screen reloads after its own removals as well as
        // after adds made elsewhere.
        LiveEventBus.Holder.INSTANCE.with("app_data_change").observe(this, item -> {
            ((ManageAddedAppVM) mViewModel).loadAddedApps();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Observer for removeSuccessEvent; the value is ignored and only true is posted on the shared
     * key.
     */
    public static void notifyAppDataChange(final Void aVoid) {
        LiveEventBus.Holder.INSTANCE.with("app_data_change").postValue(true);
    }
}
