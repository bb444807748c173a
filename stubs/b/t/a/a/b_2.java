// Stand-in for okhttputils' OkHttpUtils under the shrunk name the code uses (b.t.a.a.b_2).
package b.t.a.a;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Stand-in for okhttputils' OkHttpUtils under the shrunk name the code uses (b.t.a.a.b_2): b() = getInstance,
 * a(tag) = cancelTag; hands on to com.zhy.http.okhttp.OkHttpUtils.
 */
public final class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    /** getInstance */
    public static b_2 b() {
        return INSTANCE;
    }

    /** cancelTag */
    public void a(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
