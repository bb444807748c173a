/*
 * Static helpers used by layouts and screens: click, refresh and load-more bindings that run a
 * Notifier, Glide image loading, dp and status-bar sizing, storage directories, one preferences
 * file, an Android version check and Retrofit response handling. Many public names are thin
 * aliases that forward to a single working method, such as bindCommand, bindRefresh, dp2px,
 * getStorageDir, isAndroidQ, toRequestBody or unwrapResponse, so a change in behaviour belongs in
 * that method. The class keeps no instance state; the only shared state is the preferences file
 * and the per-listener click time in bindCommand.
 */
package com.jw.smartcloud.databinding.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jw.smartcloud.base.BaseResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;

import app.image.ImageLoader;
import app.net.ErrorMapper;
import app.net.ResponseUnwrapFunction;
import app.net.SchedulerTransformer;
import app.rx.view.ViewClickObservable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import util.callback.Notifier;

/**
 * 数据绑定适配器，以及页面和请求共用的工具方法
 */
public final class BindingAdapters {

    /**
     * Every preference helper below reads and writes this one private file, so renaming it makes
     * values already stored unreachable.
     */
    public static final String SP_NAME = "spData";
    /**
     * Milliseconds within which a repeat click is dropped when throttling is on in bindCommand.
     */
    public static final long CLICK_INTERVAL = 1000;

    /* ---------- 点击、刷新、加载更多命令 ---------- */

    /**
     * 点击执行命令；isThrottleFirst 为 false 时一秒内的重复点击只执行第一次
     */
    public static void bindCommand(View view, Notifier clickCommand, boolean isThrottleFirst) {
        // A null command removes any earlier listener, so the view is left with no click handling
        // rather than a stale command.
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        // Each call makes a new listener, so the last-click time is kept per binding and starts
        // fresh whenever the command is rebound.
        view.setOnClickListener(new View.OnClickListener() {
            public long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // lastClick changes only when a click runs, so the window counts from the last
                // executed click: with clicks at 5000, 5400 and 6100 ms, the second is dropped
                // (400 < 1000) and the third runs (1100 >= 1000). A lastClick of 0 means no
                // earlier click, so the first one always runs.
                if (!isThrottleFirst && lastClick != 0 && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }

    /**
     * This and the three methods below only forward to bindCommand with the same arguments.
     */
    public static void bindClickCommand(View view, Notifier clickCommand, boolean isThrottleFirst) {
        bindCommand(view, clickCommand, isThrottleFirst);
    }

    public static void setOnClickCommand(View view, Notifier clickCommand, boolean isThrottleFirst) {
        bindCommand(view, clickCommand, isThrottleFirst);
    }

    public static void setClickCommand(View view, Notifier clickCommand, boolean isThrottleFirst) {
        bindCommand(view, clickCommand, isThrottleFirst);
    }

    public static void procssClick(View view, Notifier clickCommand, boolean isThrottleFirst) {
        bindCommand(view, clickCommand, isThrottleFirst);
    }

    /**
     * The listener is installed even for a null command, which is checked at refresh time; each
     * call replaces the layout's previous refresh listener.
     */
    public static void bindRefresh(SmartRefreshLayout layout, Notifier refreshCommand) {
        layout.setOnRefreshListener(refreshLayout -> {
            if (refreshCommand != null) refreshCommand.execute();
        });
    }

    public static void bindRefreshCommand(SmartRefreshLayout layout, Notifier refreshCommand) {
        bindRefresh(layout, refreshCommand);
    }

    public static void bindLoadMore(SmartRefreshLayout layout, Notifier loadMoreCommand) {
        layout.setOnLoadMoreListener(refreshLayout -> {
            if (loadMoreCommand != null) loadMoreCommand.execute();
        });
    }

    public static void bindLoadMoreCommand(SmartRefreshLayout layout, Notifier loadMoreCommand) {
        bindLoadMore(layout, loadMoreCommand);
    }

    /**
     * Fails fast with a NullPointerException carrying the message before any observable is built.
     */
    public static Observable<Object> clicks(View view) {
        checkNotNull(view, "view == null");
        return new ViewClickObservable(view);
    }

    /**
     * 只能在主线程订阅，否则把错误交给观察者
     */
    public static boolean checkObserver(Observer<?> observer) {
        // On any other thread the observer gets an empty disposable first, as the Observer
        // contract requires before onError; on false the caller must not go on to subscribe.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /* ---------- 图片 ---------- */

    /**
     * 加载圆角图片，radius 单位 dp
     */
    public static void loadImage(ImageView imageView, String url, Drawable placeholder, Drawable error, int radius) {
        // The transformations run in the order given: the image is centre-cropped to the view
        // first, then the corners are rounded on the cropped bitmap. The radius goes through
        // dp2px, so 8 at density 2.0 becomes 16 pixels.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(dp2px(imageView.getContext(), radius)))
                .placeholder(placeholder)
                .error(error);
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    public static RequestManager glideWith(Context context) {
        return Glide.with(context);
    }

    public static RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }

    /**
     * Overload resolution picks this method for an argument typed as Activity and the
     * RequestManager one for a Context, so the two glideWith overloads return different types for
     * the same object.
     */
    public static b.f.a.k_2 glideWith(Activity activity) {
        return with(activity);
    }

    public static b.f.a.k_2 with(Context context) {
        return b.f.a.c_2.e(context);
    }

    public static ImageLoader getImageLoader(Context context) {
        return new ImageLoader(context);
    }

    /* ---------- 尺寸、状态栏 ---------- */

    public static int dp2px(Context context, float dp) {
        // The cast truncates: 3 dp at density 1.5 gives 4.5, which is returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        // Light status-bar icons need API 23; below that only the colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Only the light-status-bar bit is changed; other system UI flags already set on the
            // decor view are kept.
            int flags = decor.getSystemUiVisibility();
            // 浅色状态栏用深色图标
            if (color == Color.WHITE) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Any colour other than exactly Color.WHITE, even a light grey, clears the flag
                // and gets light icons.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing dimension resource gives id 0, so the height comes back as 0 instead of an
        // exception.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /* ---------- 存储目录 ---------- */

    /**
     * 应用的外部存储目录，以 / 结尾
     */
    public static String getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; the app's
        // internal files dir is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The trailing slash lets callers append a file name directly, as in dir + "a.jpg".
        return dir.getAbsolutePath() + "/";
    }

    public static String getStoragePath(Context context) {
        return getStorageDir(context);
    }

    /**
     * 图片压缩输出目录
     */
    public static String getCompressDir(Context context) {
        File dir = new File(getStorageDir(context), "compress");
        // Creates the folder and any missing parents on each call; unlike getStorageDir, the
        // returned path has no trailing slash.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 拍照、裁剪图片的目录
     */
    public static File getImageDir(Context context) {
        File dir = new File(getStorageDir(context), "image");
        dir.mkdirs();
        return dir;
    }

    /* ---------- 偏好设置 ---------- */

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk asynchronously, but getString sees the new value at once.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void removePreference(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    public static void removeSpValue(Context context, String key) {
        removePreference(context, key);
    }

    /* ---------- 系统版本 ---------- */

    /**
     * Android 10 及以上用系统文档选择器选文件
     */
    public static boolean isAndroidQ() {
        // True on API 29 and above; the two methods below are the same check under other names.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isDocumentPickerEnabled() {
        return isAndroidQ();
    }

    public static boolean shouldUseOpenDocument() {
        return isAndroidQ();
    }

    /* ---------- 请求 ---------- */

    public static RequestBody toRequestBody(Object param) {
        // A new Gson is made for each body and uses Gson's default rules, so null fields are left
        // out of the JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
    }

    public static RequestBody toJsonBody(Object param) {
        return toRequestBody(param);
    }

    /**
     * 网络错误转成提示文字，code 为 20000 时取出 data，否则以服务端的 message 报错
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> unwrapResponse(Observable<BaseResponse<T>> upstream) {
        // ErrorMapper and ResponseUnwrapFunction share this one transformer. onErrorResumeNext
        // sits before flatMap, so it handles errors from the request itself, not ones raised while
        // the response is unwrapped.
        SchedulerTransformer transformer = new SchedulerTransformer();
        return upstream.onErrorResumeNext(new ErrorMapper<>(transformer))
                .flatMap(new ResponseUnwrapFunction<>(transformer));
    }

    /**
     * This and every method below are other names for unwrapResponse and add nothing to it.
     */
    public static <T> Observable<T> applySchedulers(Observable<BaseResponse<T>> upstream) {
        return unwrapResponse(upstream);
    }

    public static <T> Observable<T> ioToMain(Observable<BaseResponse<T>> upstream) {
        return unwrapResponse(upstream);
    }

    public static <T> Observable<T> handleResponse(Observable<BaseResponse<T>> upstream) {
        return unwrapResponse(upstream);
    }

    public static <T> Observable<T> handleResult(Observable<BaseResponse<T>> upstream) {
        return unwrapResponse(upstream);
    }

    public static <T> Observable<T> transform(Observable<BaseResponse<T>> upstream) {
        return unwrapResponse(upstream);
    }

    public static <T> Observable<T> transformResponse(Observable<BaseResponse<T>> upstream) {
        return unwrapResponse(upstream);
    }

    public static <T> Observable<T> RxAdapterHelper(Observable<BaseResponse<T>> upstream) {
        return unwrapResponse(upstream);
    }

    public static <T> Observable<T> applyResponse(Observable<BaseResponse<T>> upstream) {
        return unwrapResponse(upstream);
    }
}
