/*
 * Static helpers grouped by job: StringBuilder starters, throwable-to-text, path and file checks,
 * RxJava thread switching and LoadingPopupView title refresh. Each group has one real method and
 * several aliases that only forward to it, so behaviour changes belong in the real method.
 */
package app.util;

import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 字符串拼接、请求线程切换和加载框标题的工具方法
 */
public final class StringFormatter {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder startBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    /**
     * 把异常信息接在前缀后面
     */
    public static String appendAndBuild(Throwable throwable, StringBuilder builder) {
        // append(Object) uses the throwable's toString, which is its class name followed by ": "
        // and the message when one exists. The passed builder is modified, not just read.
        builder.append(throwable);
        return builder.toString();
    }

    public static String appendThrowable(Throwable throwable, StringBuilder builder) {
        return appendAndBuild(throwable, builder);
    }

    public static String append(Throwable throwable, StringBuilder builder) {
        return appendAndBuild(throwable, builder);
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the text "null"; it is not skipped.
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * 最后一个分隔符之后、跳过 offset 个字符的部分，如路径中的文件名
     */
    public static String afterLast(String text, String separator, int offset) {
        // Example: "/sd/img/a.jpg" with "/" and offset 1 finds index 7, so substring(8) returns
        // "a.jpg". Without the separator, lastIndexOf returns -1: offset 1 returns the whole text,
        // and offset 0 throws StringIndexOutOfBoundsException.
        return text.substring(text.lastIndexOf(separator) + offset);
    }

    public static String lastSegment(String text, String separator, int offset) {
        return afterLast(text, separator, offset);
    }

    public static boolean isFile(String path) {
        // exists() is also true for directories, so this only reports that something is at the
        // path.
        return new File(path).exists();
    }

    public static boolean isLocalFile(String path) {
        return isFile(path);
    }

    /**
     * io 线程请求，主线程回调
     */
    public static <T> Observable<T> applySchedulers(Observable<T> upstream) {
        // subscribeOn moves the subscription and upstream work onto the io pool. observeOn
        // delivers results on the Android main thread, so subscribers may touch views.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> schedule(Observable<T> upstream) {
        return applySchedulers(upstream);
    }

    public static <T> Observable<T> wrapObservable(Observable<T> upstream) {
        return applySchedulers(upstream);
    }

    public static <T> Observable<T> wrapRequest(Observable<T> upstream) {
        return applySchedulers(upstream);
    }

    public static <T> Observable<T> prepareObservable(Observable<T> upstream) {
        return applySchedulers(upstream);
    }

    public static <T> Observable<T> prepareRequest(Observable<T> upstream) {
        return applySchedulers(upstream);
    }

    /**
     * 加载框已创建标题控件时，把新标题显示出来
     */
    public static void applyTitle(LoadingPopupView view) {
        // tv_title is null until the popup's views exist. Before then the call does nothing, and
        // only the title field holds the new text.
        if (view.tv_title != null) {
            view.tv_title.setText(view.title);
        }
    }

    public static void refresh(LoadingPopupView view) {
        applyTitle(view);
    }

    public static void updateTitle(LoadingPopupView view) {
        applyTitle(view);
    }

    public static void refreshTitle(LoadingPopupView view) {
        applyTitle(view);
    }

    public static void setupTitle(LoadingPopupView view) {
        applyTitle(view);
    }
}
