// Stand-in for Glide's RequestListener under the shrunk name the code uses (b.f.a.t.e_2).
package b.f.a.t;

import com.bumptech.glide.request.RequestListener;

/**
 * Stand-in for Glide's RequestListener under the shrunk name the code uses (b.f.a.t.e_2).
 */
public interface e_2<R> extends RequestListener<R> {
}
