// Stand-in for Glide's RequestBuilder (as the app's generated request) under the shrunk name the code uses (b.f.a.j_2).
package b.f.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import b.f.a.t.a;
import b.f.a.t.e_2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;

/**
 * Stand-in for Glide's RequestBuilder (as the app's generated request) under the shrunk name the code uses
 * (b.f.a.j_2): holds a real RequestBuilder and hands every call on to it. F = addListener, O = listener,
 * G_2/X = apply, J = thumbnail, P..U = load, V = load(Object), N = into, b0 = error(request), Z = placeholder(int).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class j_2<T> extends a<j_2<T>> implements Cloneable {

    private RequestBuilder<T> builder;

    public j_2(c_2 glide, k_2 requestManager, Class<T> transcodeClass, Context context) {
        builder = requestManager.real.as(transcodeClass);
    }

    @Override
    public BaseRequestOptions<?> real() {
        return builder;
    }

    @Override
    protected void real(BaseRequestOptions<?> options) {
        builder = (RequestBuilder<T>) options;
    }

    private <R extends j_2> R keep(RequestBuilder updated) {
        builder = updated;
        return (R) this;
    }

    /** addListener */
    public <R extends j_2> R F(e_2 requestListener) {
        return keep(builder.addListener(requestListener));
    }

    /** apply */
    public <R extends j_2> R G_2(a requestOptions) {
        return keep(builder.apply(requestOptions.real()));
    }

    /** thumbnail */
    public <R extends j_2> R J(j_2 thumbnailRequest) {
        return keep(builder.thumbnail(thumbnailRequest == null ? null : thumbnailRequest.builder));
    }

    /** listener */
    public <R extends j_2> R O(e_2 requestListener) {
        return keep(builder.listener(requestListener));
    }

    /** load(Drawable) */
    public <R extends j_2> R P(Drawable drawable) {
        return keep(builder.load(drawable));
    }

    /** load(Uri) */
    public <R extends j_2> R Q(Uri uri) {
        return keep(builder.load(uri));
    }

    /** load(File) */
    public <R extends j_2> R R(File file) {
        return keep(builder.load(file));
    }

    /** load(Integer) */
    public <R extends j_2> R S(Integer resourceId) {
        return keep(builder.load(resourceId));
    }

    /** load(Object) */
    public <R extends j_2> R T(Object model) {
        return keep(builder.load(model));
    }

    /** load(String) */
    public <R extends j_2> R U(String string) {
        return keep(builder.load(string));
    }

    /** loadGeneric: any model, as given */
    public <R extends j_2> R V(Object model) {
        return keep(builder.load(model));
    }

    /** apply */
    public <R extends j_2> R X(a requestOptions) {
        return G_2(requestOptions);
    }

    /** error(RequestBuilder) */
    public <R extends j_2> R b0(j_2 errorRequest) {
        return keep(builder.error(errorRequest == null ? null : errorRequest.builder));
    }

    /** placeholder(int) */
    public <R extends j_2> R Z(int resourceId) {
        return keep(builder.placeholder(resourceId));
    }

    /** into */
    @Override
    public ViewTarget<ImageView, T> N(ImageView view) {
        return builder.into(view);
    }

    @Override
    public j_2<T> clone() {
        return (j_2<T>) copy();
    }
}
