// Stand-in for okhttputils' OkHttpRequest (okhttputils is not served here).
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for okhttputils' OkHttpRequest (okhttputils is not served here): url, tag, query params, headers and id of
 * one request; subclasses give the method and body.
 */
public abstract class OkHttpRequest {

    protected final String url;
    protected final Object tag;
    protected final Map<String, String> params;
    protected final Map<String, String> headers;
    protected final int id;

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    /** The body; null for a GET. */
    protected abstract RequestBody buildRequestBody();

    protected abstract Request.Builder method(Request.Builder builder, RequestBody body);

    public Request generateRequest() {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                target.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(target.build()).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return method(builder, buildRequestBody()).build();
    }

    public int getId() {
        return id;
    }
}
