// Stand-in for okhttputils' PostStringRequest (okhttputils is not served here).
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for okhttputils' PostStringRequest (okhttputils is not served here): POSTs the content with its media type
 * (plain UTF-8 text when none is given).
 */
public class PostStringRequest extends OkHttpRequest {

    private final String content;
    private final MediaType mediaType;

    public PostStringRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                             String content, MediaType mediaType, int id) {
        super(url, tag, params, headers, id);
        this.content = content;
        this.mediaType = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(mediaType, content);
    }

    @Override
    protected Request.Builder method(Request.Builder builder, RequestBody body) {
        return builder.post(body);
    }
}
