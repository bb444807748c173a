// Stand-in for okhttputils' GetRequest (okhttputils is not served here).
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for okhttputils' GetRequest (okhttputils is not served here).
 */
public class GetRequest extends OkHttpRequest {

    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }

    @Override
    protected Request.Builder method(Request.Builder builder, RequestBody body) {
        return builder.get();
    }
}
