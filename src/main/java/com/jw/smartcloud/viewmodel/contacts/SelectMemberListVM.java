/*
 * Declares the member selection list view model, adding nothing to BaseViewModel.
 */
package com.jw.smartcloud.viewmodel.contacts;

import com.jw.smartcloud.base.BaseViewModel;

public class SelectMemberListVM extends BaseViewModel {
}
