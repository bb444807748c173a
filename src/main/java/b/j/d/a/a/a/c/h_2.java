/*
 * Short-named static forwarders, each making one call into BindingAdapters. Only P and p0 adapt
 * their arguments, turning any value into a String before it reaches the preferences.
 */
package b.j.d.a.a.a.c;

import android.app.Activity;
import android.content.Context;

import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import java.io.File;

import io.reactivex.Observable;

/**
 * 应用工具方法的短名入口（图片加载、请求、尺寸、存储目录、偏好设置、状态栏）
 */
public final class h_2 {

    /** 图片加载 */
    public static b.f.a.k_2 P0(Context context) {
        return BindingAdapters.with(context);
    }

    /** 取出应答数据 */
    public static <T> Observable<T> c0(Observable<BaseResponse<T>> upstream) {
        return BindingAdapters.unwrapResponse(upstream);
    }

    /** dp 转 px */
    public static int B(Context context, float dp) {
        return BindingAdapters.dp2px(context, dp);
    }

    /** 存储目录，以 / 结尾 */
    public static String E(Context context) {
        return BindingAdapters.getStorageDir(context);
    }

    /** 拍照、裁剪图片目录 */
    public static File F(Context context) {
        return BindingAdapters.getImageDir(context);
    }

    /** 读取偏好设置 */
    public static String P(Context context, String key, Object defValue) {
        // String.valueOf accepts any default: an int 0 becomes "0" and a null default becomes the
        // text "null". The result is returned as a String whatever type the caller had in mind.
        return BindingAdapters.getString(context, key, String.valueOf(defValue));
    }

    /** 保存偏好设置 */
    public static void p0(Context context, String key, Object value) {
        // The value is stored as its String.valueOf text, so reading it back with P gives a
        // string, for example true comes back as "true".
        BindingAdapters.putString(context, key, String.valueOf(value));
    }

    /** 状态栏颜色 */
    public static void x0(Activity activity, int color) {
        BindingAdapters.setStatusBarColor(activity, color);
    }

    /** 是否用系统文档选择器 */
    public static boolean W() {
        return BindingAdapters.shouldUseOpenDocument();
    }
}
