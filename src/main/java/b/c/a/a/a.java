/*
 * One-letter forwarders to StringFormatter: m applies the io/main schedulers, q refreshes a
 * loading popup title, l starts a StringBuilder and u checks that a path exists.
 */
package b.c.a.a;

import com.lxj.xpopup.impl.LoadingPopupView;

import app.util.StringFormatter;
import io.reactivex.Observable;

/**
 * 请求线程切换、加载框标题、字符串拼接的短名入口
 */
public final class a {

    public static <T> Observable<T> m(Observable<T> upstream) {
        return StringFormatter.applySchedulers(upstream);
    }

    public static void q(LoadingPopupView view) {
        StringFormatter.applyTitle(view);
    }

    public static StringBuilder l(String start) {
        return StringFormatter.newBuilder(start);
    }

    public static boolean u(String path) {
        return StringFormatter.isFile(path);
    }
}
