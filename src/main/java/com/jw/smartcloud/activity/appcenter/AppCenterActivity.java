/*
 * Main app-center screen: a five-column grid of added apps, a row of group tabs, and the apps of
 * the selected group, each with an add button. initData asks AppCenterVM for the added apps and
 * the groups, and the observers in initViewObservable put each result into its adapter. The group
 * observer also requests the first group's apps. Tapping a grid entry opens either AddAppActivity
 * (for the "添加" entry) or the app's URL in WebViewActivity with the encoded token appended. An add
 * made here, or a change posted by another screen on "app_data_change", reloads both the grid and
 * the group's apps.
 */
package com.jw.smartcloud.activity.appcenter;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringFormatter;
import app.data.LiveEventBus;
import app.image.AppUtils;
import app.popup.base.config.PopupOptions;

import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.adapter.AppAddedAdapter;
import com.jw.smartcloud.adapter.AppByGroupIdAdapter;
import com.jw.smartcloud.adapter.AppGroupAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.AppByGroupIdBean;
import com.jw.smartcloud.bean.AppCenterBean;
import com.jw.smartcloud.databinding.ActivityAppCenterBinding;
import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppCenterActivity extends BaseActivity {

    public AppAddedAdapter addedAdapter;
    public AppGroupAdapter groupAdapter;
    public AppByGroupIdAdapter appByGroupAdapter;

    public BasePopupView loadingDialog;

    /**
     * No launch parameters are read; all data comes from the view model.
     */
    @Override
    public void initParam() {

    }

    @Override
    public int initContentView() {
        return 2131492911;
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
        ((AppCenterVM) mViewModel).appList.observe(this, appCenterBeans -> {
            // The list is shown as delivered. The click handler below picks out the "添加" entry by
            // its name.
            addedAdapter.setList(appCenterBeans);
        });

        // Show the groups and load the apps of the first one
        ((AppCenterVM) mViewModel).groupList.observe(this, appGroupBeans -> {
            groupAdapter.setList(appGroupBeans);
            // With no groups nothing is requested, and the group app list keeps its previous
            // contents.
            if (appGroupBeans.size() > 0) {
                ((AppCenterVM) mViewModel).keyword.set(appGroupBeans.get(0).getGroupName());
                ((AppCenterVM) mViewModel).loadGroupApps(appGroupBeans.get(0).getId());
            }
        });

        ((AppCenterVM) mViewModel).groupAppList.observe(this, appByGroupIdBeans -> {
            appByGroupAdapter.setList(appByGroupIdBeans);
        });

        ((AppCenterVM) mViewModel).addSuccessEvent.observe(this, AppCenterActivity::notifyAppDataChange);

        // Fires after this screen's own adds and after removals posted by ManageAddedAppActivity,
        // and refreshes both lists.
        LiveEventBus.Holder.INSTANCE.with("app_data_change").observe(this, this::onAppDataChanged);
    }

    @Override
    public void initData() {
        ((AppCenterVM) mViewModel).setTitleText("办公");
        ((AppCenterVM) mViewModel).loadAddedApps();
        ((AppCenterVM) mViewModel).loadGroups();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addedAdapter = new AppAddedAdapter();
        ((ActivityAppCenterBinding) mDataBinding).addedAppList.setLayoutManager(new GridLayoutManager(AppCenterActivity.this, 5));
        ((ActivityAppCenterBinding) mDataBinding).addedAppList.setAdapter(addedAdapter);
        addedAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppCenterBean appCenterBean = addedAdapter.getItem(position);
            // The add entry is recognised by its display name alone, not by an id.
            if ("添加".equals(appCenterBean.getAppName())) {
                startActivity(AddAppActivity.class);
            } else {
                Bundle b = new Bundle();
                String token = AppUtils.getToken();
                try {
                    // Encoding keeps characters such as "+" or "&" in the token from breaking the
                    // query string; if encoding throws, the raw token is used.
                    token = URLEncoder.encode(token, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Parameters are added with "&" by plain concatenation, e.g. "…?id=7" becomes
                // "…?id=7&token=abc&rdm=0.42". The random rdm value makes each opened URL
                // different.
                b.putString("url", appCenterBean.getAppUrl() + "&token=" + token + "&rdm=" + Math.random());
                startActivity(WebViewActivity.class, b);
            }
        });

        groupAdapter = new AppGroupAdapter();
        ((ActivityAppCenterBinding) mDataBinding).groupTabList.setLayoutManager(new LinearLayoutManager(AppCenterActivity.this, RecyclerView.HORIZONTAL, false));
        ((ActivityAppCenterBinding) mDataBinding).groupTabList.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            int lastSelected = groupAdapter.getSelectedPosition();
            // Re-tapping the current tab is ignored; otherwise both the previous and the new tab
            // rows are redrawn before the new group's apps are loaded.
            if (position != lastSelected) {
                ((AppCenterVM) mViewModel).keyword.set(groupAdapter.getItem(position).getGroupName());
                groupAdapter.setSelectedPosition(position);
                groupAdapter.notifyItemChanged(lastSelected);
                groupAdapter.notifyItemChanged(position);
                ((AppCenterVM) mViewModel).loadGroupApps(groupAdapter.getItem(position).getId());
            }
        });

        appByGroupAdapter = new AppByGroupIdAdapter();
        ((ActivityAppCenterBinding) mDataBinding).groupAppList.setLayoutManager(new LinearLayoutManager(AppCenterActivity.this));
        ((ActivityAppCenterBinding) mDataBinding).groupAppList.setAdapter(appByGroupAdapter);
        // Child clicks come only from each row's img_add view.
        appByGroupAdapter.addChildClickViewIds(R.id.img_add);
        appByGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AppByGroupIdBean appGroup = appByGroupAdapter.getItem(position);
            // Only apps that are not added yet can be added
            if ("0".equals(appGroup.getIsAdd())) {
                ((AppCenterVM) mViewModel).addApp(appGroup.getId());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is destroyed only if it is still on screen when the activity ends.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.destroy();
        }
    }

    @Override
    public void showDialog(final String title) {
        // The loading popup is created once and reused afterwards
        if (loadingDialog == null) {
            final PopupOptions popupOptions = new PopupOptions();
            final LoadingPopupView dlg = new LoadingPopupView(this, 0);
            dlg.title = title;
            if (dlg.tv_title != null) {
                // The title is applied to the view only when the title view already exists.
                StringFormatter.applyTitle(dlg);
            }
            dlg.popupInfo = popupOptions;
            dlg.show();
            loadingDialog = dlg;
        } else {
            // Reuses the first popup; the new title argument is ignored here.
            loadingDialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reloads the added apps and the apps of the selected group.
     */
    public void onAppDataChanged(final Object item) {
        ((AppCenterVM) mViewModel).loadAddedApps();
        ((AppCenterVM) mViewModel).loadGroupApps(groupAdapter.getItem(groupAdapter.selectedPosition).getId());
    }

    /**
     * Used as the addSuccessEvent observer. The event value is ignored, and true is posted so that
     * all listeners of the key reload.
     */
    public static void notifyAppDataChange(final Void aVoid) {
        LiveEventBus.Holder.INSTANCE.with("app_data_change").postValue(true);
    }
}
