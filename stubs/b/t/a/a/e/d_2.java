// Stand-in for okhttputils' RequestCall under the shrunk name the code uses (b.t.a.a.e.d_2).
package b.t.a.a.e;

import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * Stand-in for okhttputils' RequestCall under the shrunk name the code uses (b.t.a.a.e.d_2): a(callback) = execute;
 * fields d, e, f = read, write and connect timeouts in ms (0 keeps the client's).
 */
public class d_2 extends RequestCall {

    public long d;
    public long e;
    public long f;

    public d_2(OkHttpRequest request) {
        super(request);
    }

    /** execute */
    @SuppressWarnings("rawtypes")
    public void a(Callback callback) {
        execute(callback);
    }

    @Override
    protected long readTimeOut() {
        return d;
    }

    @Override
    protected long writeTimeOut() {
        return e;
    }

    @Override
    protected long connTimeOut() {
        return f;
    }
}
