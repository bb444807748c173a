// Stand-in for Glide's BaseRequestOptions under the shrunk name the code uses (b.f.a.t.a).
package b.f.a.t;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import b.f.a.h_2;
import b.f.a.p.b_2;
import b.f.a.p.m_2;
import b.f.a.p.o;
import b.f.a.p.t;
import b.f.a.p.v.k_2;
import b.f.a.p.x.c.l_2;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Stand-in for Glide's BaseRequestOptions under the shrunk name the code uses (b.f.a.t.a): a facade that hands every
 * option on to the real Glide object it holds (RequestOptions for b.f.a.t.f_2, RequestBuilder for b.f.a.j_2).
 * The chained methods return &lt;R extends a&gt; R (not T), so that the app's overrides, which return the raw type,
 * and assignments such as "f_2 x = new f_2().c()" both compile. Field t is isLocked.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class a<T extends a<T>> implements Cloneable {

    public boolean t;

    /** The real Glide options object. */
    public abstract BaseRequestOptions<?> real();

    /** Keeps the real object a Glide call answered. */
    protected abstract void real(BaseRequestOptions<?> options);

    private <R extends a> R keep(BaseRequestOptions<?> options) {
        real(options);
        return (R) this;
    }

    /** A copy holding a copy of the real object. */
    protected final a copy() {
        try {
            a copy = (a) super.clone();
            copy.real(real().clone());
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** transform(Transformation...) */
    public <R extends a> R D(t... transformations) {
        return keep(real().transform((Transformation<Bitmap>[]) transformations));
    }

    /** skipMemoryCache */
    public <R extends a> R E(boolean skip) {
        return keep(real().skipMemoryCache(skip));
    }

    /** apply */
    public <R extends a> R a(a options) {
        return keep(real().apply(options.real()));
    }

    /** autoClone */
    public <R extends a> R b() {
        return keep(real().autoClone());
    }

    /** centerCrop */
    public <R extends a> R c() {
        return keep(real().centerCrop());
    }

    /** clone */
    public <R extends a> R d_5() {
        return (R) copy();
    }

    /** decode */
    public <R extends a> R e(Class resourceClass) {
        return keep(real().decode(resourceClass));
    }

    /** diskCacheStrategy */
    public <R extends a> R f(k_2 strategy) {
        return keep(real().diskCacheStrategy(strategy.real));
    }

    /** downsample */
    public <R extends a> R g(l_2 strategy) {
        return keep(real().downsample(strategy.real));
    }

    /** placeholder(int) */
    public <R extends a> R h(int resourceId) {
        return keep(real().placeholder(resourceId));
    }

    /** error(Drawable) */
    public <R extends a> R i(Drawable drawable) {
        return keep(real().error(drawable));
    }

    /** fitCenter */
    public <R extends a> R j() {
        return keep(real().fitCenter());
    }

    /** format */
    public <R extends a> R k(b_2 format) {
        return keep(real().format(DecodeFormat.valueOf(format.name())));
    }

    /** lock */
    public <R extends a> R m() {
        t = true;
        return keep(real().lock());
    }

    /** dontAnimate */
    public <R extends a> R n() {
        return keep(real().dontAnimate());
    }

    /** dontTransform */
    public <R extends a> R o() {
        return keep(real().dontTransform());
    }

    /** disallowHardwareConfig */
    public <R extends a> R p() {
        return keep(real().disallowHardwareConfig());
    }

    /** override */
    public <R extends a> R r(int width, int height) {
        return keep(real().override(width, height));
    }

    /** error(int) */
    public <R extends a> R s(int resourceId) {
        return keep(real().error(resourceId));
    }

    /** placeholder(Drawable) */
    public <R extends a> R t(Drawable drawable) {
        return keep(real().placeholder(drawable));
    }

    /** priority */
    public <R extends a> R u(h_2 priority) {
        return keep(real().priority(priority.real()));
    }

    /** set */
    public <R extends a> R w(o option, Object value) {
        return keep(real().set((Option<Object>) option.real, value));
    }

    /** signature */
    public <R extends a> R x(m_2 signature) {
        return keep(real().signature(signature));
    }

    /** onlyRetrieveFromCache */
    public <R extends a> R y(boolean flag) {
        return keep(real().onlyRetrieveFromCache(flag));
    }

    /** transform(Transformation) */
    public <R extends a> R z(t transformation) {
        return A(transformation, true);
    }

    /** transform(Transformation, isRequired): a transformation that is not required applies only where it can */
    public <R extends a> R A(t transformation, boolean isRequired) {
        return keep(isRequired ? real().transform(transformation) : real().optionalTransform(transformation));
    }

    /** into(ImageView): only a request builder (b.f.a.j_2) loads anything into a view. */
    public ViewTarget<ImageView, ?> N(ImageView view) {
        throw new UnsupportedOperationException("request options load nothing into a view");
    }
}
