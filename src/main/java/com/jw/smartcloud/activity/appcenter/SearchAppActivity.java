/*
 * Searches apps and lets the user add a result. The screen uses its own layout with a white status
 * bar instead of the base layout. Pressing enter or the keyboard's search action hides the
 * keyboard, clears the results and calls SearchAppVM.search. Results arrive through searchResults;
 * a null or empty result turns on the empty view instead. Adding works as on the group screens: an
 * img_add click calls addApp only for rows whose isAdd is "0".
 */
package com.jw.smartcloud.activity.appcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.StringFormatter;
import app.image.AppUtils;
import app.popup.base.config.PopupOptions;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.AppByGroupIdAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.AppByGroupIdBean;
import com.jw.smartcloud.databinding.ActivitySearchAppBinding;
import com.jw.smartcloud.viewmodel.appcenter.SearchAppVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class SearchAppActivity extends BaseActivity {

    public AppByGroupIdAdapter appByGroupAdapter;
    public BasePopupView loadingDialog;

    @Override
    public boolean useBaseLayout() {
        // Returning false makes the base class skip its shared layout, so this screen's layout is
        // used on its own.
        return false;
    }

    @Override
    public int initContentView() {
        // The status bar colour is set each time the layout id is requested.
        BindingAdapters.setStatusBarColor(this, Color.WHITE);
        return 2131492952;
    }


    @Override
    public int initVariableId() {
        return 43;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(SearchAppVM.class);
    }

    @Override
    public void initViewObservable() {
        ((SearchAppVM) mViewModel).searchResults.observe(this, appList -> {
            // A null or empty result leaves the data alone. The list was already cleared when the
            // search started, so enabling the empty view is enough.
            if (appList != null && appList.size() > 0) {
                appByGroupAdapter.setList(appList);
            } else {
                appByGroupAdapter.setUseEmpty(true);
                appByGroupAdapter.notifyDataSetChanged();
            }
        });

        // Search on the enter or search action, only when the key is released
        ((ActivitySearchAppBinding) mDataBinding).searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware enter key reports IME_ACTION_UNSPECIFIED.
            if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                // Without a key event only the search action searches; otherwise false is returned
                // so the default handling runs.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A physical key sends a down and an up event; the down event is consumed
                    // without searching, so one press runs one search.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    AppUtils.hideKeyboard(SearchAppActivity.this);
                    // Old results are cleared and the empty view hidden first, so the list stays
                    // blank while the request runs instead of showing the empty view.
                    appByGroupAdapter.getData().clear();
                    appByGroupAdapter.setUseEmpty(false);
                    appByGroupAdapter.notifyDataSetChanged();
                    ((SearchAppVM) mViewModel).search();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        appByGroupAdapter = new AppByGroupIdAdapter();
        ((ActivitySearchAppBinding) mDataBinding).resultList.setLayoutManager(new LinearLayoutManager(SearchAppActivity.this));
        ((ActivitySearchAppBinding) mDataBinding).resultList.setAdapter(appByGroupAdapter);
        // The empty view is registered here but stays off until a search returns nothing.
        appByGroupAdapter.setEmptyView(2131493044);
        appByGroupAdapter.setUseEmpty(false);
        appByGroupAdapter.addChildClickViewIds(R.id.img_add);
        appByGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rows come from the current search results, so the position refers to the list as it
            // is now.
            AppByGroupIdBean appGroup = appByGroupAdapter.getItem(position);
            // Only apps that are not added yet can be added
            if ("0".equals(appGroup.getIsAdd())) {
                ((SearchAppVM) mViewModel).addApp(appGroup.getId());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is destroyed only if it is still showing when the activity ends.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.destroy();
        }
    }

    @Override
    public void showDialog(final String title) {
        // The loading popup is created once and reused afterwards
        if (loadingDialog == null) {
            final PopupOptions popupOptions = new PopupOptions();
            // Outside touches and the back key cannot close this popup, so it stays until
            // dismissDialog is called.
            popupOptions.dismissOnTouchOutside = popupOptions.dismissOnBackPressed = Boolean.FALSE;
            final LoadingPopupView dlg = new LoadingPopupView(this, 0);
            dlg.title = title;
            if (dlg.tv_title != null) {
                StringFormatter.applyTitle(dlg);
            }
            dlg.popupInfo = popupOptions;
            dlg.show();
            loadingDialog = dlg;
        } else {
            // The existing popup is shown again, and the new title is not applied.
            loadingDialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }
}
