// Stand-in for okhttputils' FileCallBack under the shrunk name the code uses (b.t.a.a.d.c_2).
package b.t.a.a.d;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * Stand-in for okhttputils' FileCallBack under the shrunk name the code uses (b.t.a.a.d.c_2): subclasses write
 * a = inProgress, b = onError, c = onResponse (the saved File).
 */
public abstract class c_2 extends FileCallBack {

    public c_2(String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }

    /** inProgress */
    public abstract void a(float progress, long total, int id);

    /** onError */
    public abstract void b(Call call, Exception e, int id);

    /** onResponse */
    public abstract void c(Object response, int id);

    @Override
    public final void inProgress(float progress, long total, int id) {
        a(progress, total, id);
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        b(call, e, id);
    }

    @Override
    public final void onResponse(File response, int id) {
        c(response, id);
    }
}
