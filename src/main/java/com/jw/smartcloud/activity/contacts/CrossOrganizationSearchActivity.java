/*
 * Shows a cross-organization search screen in which the view model's finishEvent opens an
 * institution picker rather than closing the page. The picker's selection callback writes the
 * chosen institution's code into the view model's orgKeyword, so that keyword comes from the
 * dialog. Setup runs through the BaseActivity hooks, which supply the layout, the binding variable
 * id and the view model.
 */
package com.jw.smartcloud.activity.contacts;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.databinding.ActivityCrossOrganizationSearchBinding;
import com.jw.smartcloud.dialog.SelectInstitutionDialogFragment;
import com.jw.smartcloud.viewmodel.contacts.CrossOrganizationSearchVM;

import ui.dialog.Institution;

/* 跨组织内搜索 */
public class CrossOrganizationSearchActivity extends BaseActivity<ActivityCrossOrganizationSearchBinding, CrossOrganizationSearchVM> {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_cross_organization_search;
    }

    @Override
    public int initVariableId() {
        return 14;
    }

    @Override
    public CrossOrganizationSearchVM initViewModel() {

        return new ViewModelProvider(this).get(CrossOrganizationSearchVM.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initViewObservable() {
        // Each emission of finishEvent opens a new picker, and nothing here closes the activity.
        mViewModel.finishEvent.observe(this, v -> {
            showSelectInstitutionDialog();
        });
    }

    public final void showSelectInstitutionDialog() {
        SelectInstitutionDialogFragment dialog = new SelectInstitutionDialogFragment();
        dialog.maxCount = 4;
        dialog.regionRequired = true;
        dialog.callback = new SelectInstitutionDialogFragment.SelectionCallback() {
            @Override
            public void onSearchSelected(Institution institution) {
                // Only the code of the chosen institution is stored, and its other fields are
                // dropped.
                mViewModel.orgKeyword.set(institution.getCode());
            }
        };
        dialog.show(getSupportFragmentManager(), "selectInstitutionDialog");
    }

    /**
     * 选择机构的结果回调。SelectInstitutionDialogFragment.SelectionCallback extends it, so the
     * dialog can hand its callback on as this type.
     */
    public interface OnSearchSelectedListener {
        void onSearchSelected(Institution institution);
    }

}
