/*
 * Runs a paged keyword search against a URL the caller supplies. It builds a JSON body from the
 * keywords, page counters, value and optional extra parameters, and sends it with the com.zhy
 * okhttp request classes rather than the Retrofit repository. The result arrives on dataEvent: the
 * data section on code 20000, or null on any other code or a network error. Nothing is sent until
 * url is set, and closeCommand only raises closeEvent.
 */
package com.jw.smartcloud.viewmodel.workbench;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import util.callback.Notifier;
import app.image.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.bean.ChoiceBoxMoreSearchBean;
import com.jw.smartcloud.bean.ChoiceBoxSearchParam;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class ChoiceBoxMoreSearchVM extends BaseListViewModel {

    public ObservableField<String> keywords = new ObservableField<>("");
    public String value;
    public String url;
    /**
     * Extra request parameters; the params object receives them only when this map is non-null.
     */
    public Map<String, String> paramValueMap;

    public SingleLiveEvent<ChoiceBoxMoreSearchBean.DataBean> dataEvent = new SingleLiveEvent<>();
    public final void search() {
        // TextUtils.isEmpty is true for both null and "", so an unset URL skips the request and
        // posts no event.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ChoiceBoxSearchParam params = new ChoiceBoxSearchParam();
        params.setKeywords(keywords.get());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setValue(value);
        if (paramValueMap != null) {
            params.setParamValueMap(paramValueMap);
        }
        // The body is params serialized by Gson and sent as UTF-8 JSON.
        PostStringRequest request = new PostStringRequest(url, null, null, null, new Gson().toJson(params),
                MediaType.parse("application/json; charset=utf-8"), 0);
        new RequestCall(request).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtils.showRes(R.string.check_network);
                // postValue is used because it may be called from any thread, whichever thread
                // this callback runs on.
                dataEvent.postValue(null);
            }

            @Override
            public void onResponse(String response, int id) {
                String resultStr = response;
                ChoiceBoxMoreSearchBean bean = new Gson().fromJson(resultStr, ChoiceBoxMoreSearchBean.class);
                if (bean.getCode() == 20000) {
                    dataEvent.postValue(bean.getData());
                } else {
                    dataEvent.postValue(null);
                    ToastUtils.show(bean.getMessage());
                }
            }
        });
    }
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public Notifier closeCommand = new Notifier<>(this::emitClose);

    public final void emitClose() {
        closeEvent.setValue(null);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void loadMore() {
        pageNum++;
        search();
    }

    @Override
    public void refresh() {
        pageNum = 1;
        search();
    }
}
