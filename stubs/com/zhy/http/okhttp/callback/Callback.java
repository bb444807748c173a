// Stand-in for okhttputils' Callback (okhttputils is not served here).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' Callback (okhttputils is not served here): parseNetworkResponse runs on OkHttp's thread,
 * the other callbacks on the main thread.
 */
public abstract class Callback<T> {

    /** Download progress: progress is the fraction done (0..1) of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
