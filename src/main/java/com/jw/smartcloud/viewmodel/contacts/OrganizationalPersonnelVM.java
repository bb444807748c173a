package com.jw.smartcloud.viewmodel.contacts;

import com.jw.smartcloud.base.BaseViewModel;

/**
 * 组织结构人员列表页面ViewModel
 */
public class OrganizationalPersonnelVM extends BaseViewModel {
}
