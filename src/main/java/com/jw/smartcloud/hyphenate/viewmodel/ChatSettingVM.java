/*
 * Looks up a person by UUID through the API service and delivers the result to observers through a
 * single-shot live event. A failed request passes its error message to the base class's
 * requestFailed instead.
 */
package com.jw.smartcloud.hyphenate.viewmodel;

import b.j.d.a.a.a.c.h_2;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.event.SingleLiveEvent;

public class ChatSettingVM extends BaseViewModel {

    public SingleLiveEvent<DepartmentPersonBean> personEvent = new SingleLiveEvent<>();

    public void getPersonByUUID(String uuid) {
        // postValue is used rather than setValue because it may be called from any thread.
        addDisposable(RetrofitClient.getApiService().getSonAccountByUuid(uuid).compose(h_2::c0).compose(new SchedulerTransformer<>())
                .subscribe(bean -> personEvent.postValue(bean), throwable -> requestFailed(throwable.getMessage())));
    }

    public SingleLiveEvent<DepartmentPersonBean> getPersonEvent() {
        return personEvent;
    }
}
