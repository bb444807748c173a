// Stand-in for okhttputils' GetRequest under the shrunk name the code uses (b.t.a.a.e.a).
package b.t.a.a.e;

import com.zhy.http.okhttp.request.GetRequest;

import java.util.Map;

/**
 * Stand-in for okhttputils' GetRequest under the shrunk name the code uses (b.t.a.a.e.a).
 */
public class a extends GetRequest {

    public a(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }
}
