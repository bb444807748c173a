/*
 * Lets the user browse app groups as horizontal tabs and add apps from the selected group, all
 * through AppCenterVM. initView must build both adapters before initData's loadGroups result
 * reaches the group observer. That observer feeds groupAdapter and chains loadGroupApps for the
 * first group, whose result goes to appByGroupAdapter. A successful add posts "app_data_change" on
 * LiveEventBus, and this screen listens to the same key, so it reloads and each row's added state
 * is refreshed. The loading popup is built on first use and kept in loadingDialog.
 */
package com.jw.smartcloud.activity.appcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringFormatter;
import app.data.LiveEventBus;
import app.popup.base.config.PopupOptions;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.AppByGroupIdAdapter;
import com.jw.smartcloud.adapter.AppGroupAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.AppByGroupIdBean;
import com.jw.smartcloud.databinding.ActivityAddAppBinding;
import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class AddAppActivity extends BaseActivity {

    public AppByGroupIdAdapter appByGroupAdapter;
    public BasePopupView loadingDialog;

    /**
     * Opens this screen from any Context without extras; everything it shows is loaded by the view
     * model.
     */
    public static void launch(final Context context) {
        final Intent intent = new Intent(context, AddAppActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return 2131492910;
    }


    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(AppCenterVM.class);
    }

    @Override
    public void initViewObservable() {
        // Show the groups and load the apps of the first one
        ((AppCenterVM) mViewModel).groupList.observe(this, appGroupBeans -> {
            // The first group is treated like a tapped tab: keyword takes its name and its apps
            // are requested.
            groupAdapter.setList(appGroupBeans);
            // With no groups nothing is requested, so the app list keeps whatever it already held.
            if (appGroupBeans.size() > 0) {
                ((AppCenterVM) mViewModel).keyword.set(appGroupBeans.get(0).getGroupName());
                ((AppCenterVM) mViewModel).loadGroupApps(appGroupBeans.get(0).getId());
            }
        });

        ((AppCenterVM) mViewModel).groupAppList.observe(this, appByGroupIdBeans -> {
            appByGroupAdapter.setList(appByGroupIdBeans);
        });

        ((AppCenterVM) mViewModel).addSuccessEvent.observe(this, AddAppActivity::notifyAppDataChange);

        // Adds made here or on another screen post to this key, so the isAdd state of the rows
        // shown here stays current.
        LiveEventBus.Holder.INSTANCE.with("app_data_change").observe(this, this::onAppDataChanged);
    }

    @Override
    public void initData() {
        ((AppCenterVM) mViewModel).setTitleText("添加应用");
        ((AppCenterVM) mViewModel).loadGroups();
    }

    /**
     * Its selectedPosition decides which group onAppDataChanged reloads, so it must stay in step
     * with the tab the user picked.
     */
    public AppGroupAdapter groupAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        groupAdapter = new AppGroupAdapter();
        ((ActivityAddAppBinding) mDataBinding).appList.setLayoutManager(new LinearLayoutManager(AddAppActivity.this, RecyclerView.HORIZONTAL, false));
        ((ActivityAddAppBinding) mDataBinding).appList.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            int lastSelected = groupAdapter.getSelectedPosition();
            // Tapping the tab that is already selected does nothing; otherwise the old and new
            // rows are both redrawn, e.g. moving from tab 0 to tab 2 refreshes rows 0 and 2 and
            // then loads group 2's apps.
            if (position != lastSelected) {
                ((AppCenterVM) mViewModel).keyword.set(groupAdapter.getItem(position).getGroupName());
                groupAdapter.setSelectedPosition(position);
                groupAdapter.notifyItemChanged(lastSelected);
                groupAdapter.notifyItemChanged(position);
                ((AppCenterVM) mViewModel).loadGroupApps(groupAdapter.getItem(position).getId());
            }
        });

        appByGroupAdapter = new AppByGroupIdAdapter();
        ((ActivityAddAppBinding) mDataBinding).selectedList.setLayoutManager(new LinearLayoutManager(AddAppActivity.this));
        ((ActivityAddAppBinding) mDataBinding).selectedList.setAdapter(appByGroupAdapter);
        // Only the img_add view inside each row reports child clicks to the listener below.
        appByGroupAdapter.addChildClickViewIds(R.id.img_add);
        appByGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AppByGroupIdBean appGroup = appByGroupAdapter.getItem(position);
            // Only apps that are not added yet can be added
            if ("0".equals(appGroup.getIsAdd())) {
                ((AppCenterVM) mViewModel).addApp(appGroup.getId());
            }
        });
    }

    /**
     * Reloads the apps of the selected group, so that each shows whether it is added now.
     */
    public void onAppDataChanged(final Object item) {
        ((AppCenterVM) mViewModel).loadAddedApps();
        ((AppCenterVM) mViewModel).loadGroupApps(groupAdapter.getItem(groupAdapter.selectedPosition).getId());
    }

    /**
     * Has the Observer shape that addSuccessEvent needs and ignores its value; it only posts true
     * on the shared key so that every observer of that key reloads.
     */
    public static void notifyAppDataChange(final Void aVoid) {
        LiveEventBus.Holder.INSTANCE.with("app_data_change").postValue(true);
    }

    @Override
    public void showDialog(final String title) {
        // The loading popup is created once and reused afterwards
        if (loadingDialog == null) {
            final PopupOptions popupOptions = new PopupOptions();
            final LoadingPopupView dlg = new LoadingPopupView(this, 0);
            dlg.title = title;
            // applyTitle runs only if the popup's title view already exists; otherwise only the
            // title field is stored.
            if (dlg.tv_title != null) {
                StringFormatter.applyTitle(dlg);
            }
            dlg.popupInfo = popupOptions;
            dlg.show();
            loadingDialog = dlg;
        } else {
            // A later call shows the same popup again, and the title passed in is not applied to
            // it.
            loadingDialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is torn down only if it is still showing when the activity is destroyed.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.destroy();
        }
    }
}
