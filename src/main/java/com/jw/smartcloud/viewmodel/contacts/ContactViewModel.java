/*
 * Backs the contacts screen: it exposes the current institution name for display and three
 * Notifier commands, two wrapping action objects built with this view model and one that opens the
 * organizational structure list in my-department mode.
 */
package com.jw.smartcloud.viewmodel.contacts;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import util.callback.Notifier;
import app.image.AppUtils;
import app.callback.contacts.OrganizationalStructureListAction;
import app.callback.contacts.ContactOrganizationalSearchAction;

import com.jw.smartcloud.activity.contacts.OrganizationalStructureListActivity;
import com.jw.smartcloud.base.BaseViewModel;

/**
 * 通讯录页面ViewModel
 */
public class ContactViewModel extends BaseViewModel {
    /**
     * Read once from AppUtils when the view model is constructed; nothing in this class sets it
     * again.
     */
    public ObservableField<String> organizationName = new ObservableField<>(AppUtils.currentMainInsName());
    public Notifier myDepartmentCommand;
    public Notifier searchCommand;
    public Notifier openMyDepartmentCommand;

    public ContactViewModel() {
        myDepartmentCommand = new Notifier<>(new ContactOrganizationalSearchAction(this));
        searchCommand = new Notifier<>(new OrganizationalStructureListAction(this));
        openMyDepartmentCommand = new Notifier<>(this::openMyDepartment);
    }

    /**
     * 打开我的部门
     */
    public final void openMyDepartment() {
        Bundle bundle = new Bundle();
        // Sets the fromMyDepartment flag to true in the bundle handed to startActivity; the search
        // command goes through a separate action object instead.
        bundle.putBoolean("fromMyDepartment", true);
        startActivity(OrganizationalStructureListActivity.class, bundle);
    }
}
