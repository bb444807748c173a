// Stand-in for okhttputils' OkHttpUtils (okhttputils is not served here).
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for okhttputils' OkHttpUtils (okhttputils is not served here): the one OkHttpClient every request goes
 * through, the main-thread handler callbacks are delivered on, and cancelling by tag.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Runs the task on the main thread. */
    public void deliver(Runnable task) {
        delivery.post(task);
    }

    /** Cancels every queued or running request made with this tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
