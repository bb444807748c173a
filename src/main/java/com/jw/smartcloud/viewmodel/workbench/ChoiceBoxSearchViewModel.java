/*
 * Runs a paged keyword search against a caller-supplied URL. The keywords, page counters, value
 * and, when present, paramValueMap are sent as a JSON POST. dataEvent receives the response's data
 * section on code 20000, or null on any other code or a network error. search returns at once
 * while url is null or empty; refresh restarts at page 1 and loadMore asks for the next page.
 */
package com.jw.smartcloud.viewmodel.workbench;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.image.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.bean.ChoiceBoxSearchBean;
import com.jw.smartcloud.bean.ChoiceBoxSearchParam;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class ChoiceBoxSearchViewModel extends BaseListViewModel {

    public ObservableField<String> keywords = new ObservableField<>("");
    public String value;
    public String url;
    /**
     * Optional extra parameters, added to the request only when non-null.
     */
    public Map<String, String> paramValueMap;
    public SingleLiveEvent<ChoiceBoxSearchBean.DataBean> dataEvent = new SingleLiveEvent<>();

    public final void search() {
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
        // Gson serializes params into the body, which is sent with a UTF-8 JSON media type.
        PostStringRequest request = new PostStringRequest(url, null, null, null, new Gson().toJson(params),
                MediaType.parse("application/json; charset=utf-8"), 0);
        new RequestCall(request).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtils.showRes(R.string.check_network);
                // A network failure posts null after the toast, the same signal a non-success code
                // gives.
                dataEvent.postValue(null);
            }

            @Override
            public void onResponse(String response, int id) {
                String resultStr = response;
                ChoiceBoxSearchBean bean = new Gson().fromJson(resultStr, ChoiceBoxSearchBean.class);
                // On a non-success code a toast is shown and null is posted so the observer can end
                // loading.
                if (bean.getCode() == 20000) {
                    dataEvent.postValue(bean.getData());
                } else {
                    ToastUtils.show(bean.getMessage());
                    dataEvent.postValue(null);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        // For example, pageNum 3 becomes 4 before the next search is sent.
        pageNum++;
        search();
    }

    @Override
    public void refresh() {
        pageNum = 1;
        search();
    }
}
