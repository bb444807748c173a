/*
 * Holds no state of its own. All behaviour comes from BaseViewModel.
 */
package com.jw.smartcloud.viewmodel;

import com.jw.smartcloud.base.BaseViewModel;

public class SetSystemPermissionViewModel extends BaseViewModel {
}
