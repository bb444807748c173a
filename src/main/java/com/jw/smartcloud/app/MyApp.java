/*
 * Application subclass whose onCreate publishes the app and its context in static fields, starts
 * LitePal and logging, builds the Retrofit clients, and tracks live activities in ActivityStack
 * through lifecycle callbacks. The static block registers the refresh header and footer factories
 * once, when the class loads.
 */
package com.jw.smartcloud.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.litepal.LitePal;

import java.util.Stack;

import app.image.ActivityStack;
import app.net.RetrofitClient;

/**
 * 应用入口：全局 Context、数据库、日志、网络请求和页面栈
 */
public class MyApp extends Application {

    public static MyApp instance;
    /**
     * appContext and context hold the same application context. Both are null until onCreate runs,
     * and ToastUtils reads appContext.
     */
    public static Context appContext;
    public static Context context;
    /**
     * 聊天 SDK 初始化完成
     */
    public static boolean initialized;

    static {
        // 所有刷新列表的下拉头和加载更多的底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        LitePal.initialize(this);
        Logger.addLogAdapter(new AndroidLogAdapter());

        // 按账号取服务地址的请求走固定地址，其余请求走登录时保存的地址
        RetrofitClient client = RetrofitClient.getInstance();
        client.initRetrofit(RetrofitClient.baseUrl);
        // Taken between the two initRetrofit calls, so fallbackRetrofit holds whatever
        // RetrofitClient.retrofit is right after the fixed-address call, before any saved address
        // is applied.
        RetrofitClient.fallbackRetrofit = RetrofitClient.retrofit;
        String baseUrl = BindingAdapters.getString(this, "baseUrl", "");
        // With no saved address the preference default "" is empty, so no second initRetrofit call
        // is made.
        if (!TextUtils.isEmpty(baseUrl)) {
            client.initRetrofit(baseUrl);
        }

        // Assigned before the callbacks are registered, so the first onActivityCreated never sees
        // a null stack. Entries are added on creation and removed on destroy, so the stack holds
        // live activities with the oldest first.
        ActivityStack.activityStack = new Stack<>();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.activityStack.remove(activity);
            }
        });
    }
}
