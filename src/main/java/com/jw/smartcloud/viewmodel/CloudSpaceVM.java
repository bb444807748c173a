/*
 * Exposes the organisation name and a used/maximum storage label for a cloud-space screen. refresh
 * and loadMore do nothing, so data arrives only through handleFileSpaceInfo and errors only
 * through handleError.
 */
package com.jw.smartcloud.viewmodel;

import androidx.databinding.ObservableField;

import app.image.AppUtils;

import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.bean.FileSpaceInfoBean;

public class CloudSpaceVM extends BaseListViewModel {

    public ObservableField<String> spaceText = new ObservableField<>(AppUtils.currentMainInsName());

    public ObservableField<String> capacityText = new ObservableField<>("机构已用容量：0/0");

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    public void updateSpace(FileSpaceInfoBean bean) throws Exception {
        // A null bean leaves the previous label, which starts as 0/0. For example, a current value
        // of "1.2G" and a maximum of "10G" give the label ending in 1.2G/10G.
        if (bean != null) capacityText.set(String.format("机构已用容量：%s/%s",bean.getCurSpaceStr(),bean.getMaxSpaceStr()));
    }

    public void handleError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void handleFileSpaceInfo(FileSpaceInfoBean bean) throws Exception {
        updateSpace(bean);
    }
}
