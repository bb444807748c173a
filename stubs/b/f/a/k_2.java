// Stand-in for Glide's RequestManager (as the app's generated one) under the shrunk name the code uses (b.f.a.k_2).
package b.f.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.image.AppRequestBuilder;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Stand-in for Glide's RequestManager (as the app's generated request manager) under the shrunk name the code uses
 * (b.f.a.k_2): every request it starts is an app.image.AppRequestBuilder over a real RequestBuilder, as the generated
 * code does. k = asDrawable, j = asBitmap, y = asGif, q/s/z/B = load.
 */
public class k_2 {

    final c_2 glide;
    final RequestManager real;
    final Context context;

    k_2(c_2 glide, RequestManager real, Context context) {
        this.glide = glide;
        this.real = real;
        this.context = context;
    }

    private <R> j_2<R> as(Class<R> resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    /** asDrawable */
    public j_2<Drawable> k() {
        return as(Drawable.class);
    }

    /** asBitmap */
    public j_2<Bitmap> j() {
        return as(Bitmap.class).e(Bitmap.class);
    }

    /** asGif */
    public j_2<GifDrawable> y() {
        return as(GifDrawable.class).e(GifDrawable.class);
    }

    /** load(Integer) */
    public j_2<Drawable> q(Integer resourceId) {
        return k().S(resourceId);
    }

    /** load(String) */
    public j_2<Drawable> s(String url) {
        return k().U(url);
    }

    /** load(Drawable) */
    public j_2<Drawable> z(Drawable drawable) {
        return k().P(drawable);
    }

    /** load(String) */
    public j_2<Drawable> B(String url) {
        return k().U(url);
    }
}
