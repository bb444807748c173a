/*
 * Every show method and alias funnels into show(String). Resource ids are resolved through
 * MyApp.appContext first, and calls made off the main thread re-post themselves to the main
 * looper. The current toast is cancelled before the new one replaces it in the static field.
 */
package app.image;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jw.smartcloud.app.MyApp;

/**
 * 吐司提示，同一时间只显示最新的一条；任何线程都可调用，提示总在主线程显示
 */
public class ToastUtils {

    public static Toast toast;

    public static void show(String message) {
        // Null messages are ignored, so callers may pass an unset string without guarding it.
        if (message == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(message));
            return;
        }
        // Cancelling first keeps at most one toast from this class on screen. cancel() also clears
        // the field, and BaseActivity.onDestroy calls it for that reason.
        cancel();
        toast = Toast.makeText(MyApp.appContext, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        show(MyApp.appContext.getString(resId));
    }

    public static void showText(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    public static void showResMessage(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
