// Stand-in for Glide's RequestOptions under the shrunk name the code uses (b.f.a.t.f_2).
package b.f.a.t;

import b.f.a.p.v.k_2;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for Glide's RequestOptions under the shrunk name the code uses (b.f.a.t.f_2): holds a real RequestOptions.
 */
public class f_2 extends a<f_2> {

    private RequestOptions options = new RequestOptions();

    /** diskCacheStrategyOf */
    public static f_2 F(k_2 strategy) {
        return new f_2().f(strategy);
    }

    @Override
    public BaseRequestOptions<?> real() {
        return options;
    }

    @Override
    protected void real(BaseRequestOptions<?> options) {
        this.options = (RequestOptions) options;
    }
}
