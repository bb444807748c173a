/*
 * Subclass of b.f.a.j_2 whose overrides mostly forward to the superclass method of the same name
 * and cast the result back to AppRequestBuilder, so call chains keep this static type. Each cast
 * needs the superclass call to return an object of this class at run time, or it throws
 * ClassCastException. A few overrides differ: P, Q, R, T and U go through V, a goes to G_2, d_5
 * delegates to clone, m sets the inherited field t itself, and z calls A with true. The named
 * helpers such as placeholderRes and errorDrawable are typed aliases of h, i, J, t and G_2.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import b.f.a.k_2;
import b.f.a.p.m_2;
import b.f.a.p.o;
import b.f.a.p.t;
import b.f.a.p.x.c.l_2;

import java.io.File;

public class AppRequestBuilder<TranscodeType> extends b.f.a.j_2<TranscodeType> implements Cloneable {

    /**
     * Passes all four arguments unchanged to the superclass constructor; this class declares no
     * fields of its own.
     */
    public AppRequestBuilder(
            @NonNull b.f.a.c_2 glide, @NonNull k_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a D(@NonNull t[] transformations) {
        return (AppRequestBuilder) super.D(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a E(boolean flag) {
        return (AppRequestBuilder) super.E(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.j_2 F(@Nullable b.f.a.t.e_2 requestListener) {
        return (AppRequestBuilder) super.F(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.j_2 G_2(@NonNull b.f.a.t.a requestOptions) {
        return (AppRequestBuilder) super.G_2(requestOptions);
    }

    @Override
    @NonNull
    public b.f.a.j_2 J(@Nullable b.f.a.j_2 thumbnailRequest) {
        return (AppRequestBuilder) super.J(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.j_2 O(@Nullable b.f.a.t.e_2 requestListener) {
        return (AppRequestBuilder) super.O(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.j_2 P(@Nullable Drawable drawable) {
        // The drawable is set through V, and then G_2 receives the result of b.f.a.t.f_2.F applied
        // to b.f.a.p.v.k_2.b_4, so that extra option is applied on every call to P.
        return (AppRequestBuilder) V(drawable).G_2(b.f.a.t.f_2.F(b.f.a.p.v.k_2.b_4));
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.j_2 Q(@Nullable Uri uri) {
        // Q, R, T and U call V directly with the given model, so their superclass versions are
        // never called from here.
        return (AppRequestBuilder) V(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.j_2 R(@Nullable File file) {
        return (AppRequestBuilder) V(file);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.j_2 S(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (AppRequestBuilder) super.S(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.j_2 T(@Nullable Object model) {
        return (AppRequestBuilder) V(model);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.j_2 U(@Nullable String string) {
        return (AppRequestBuilder) V(string);
    }

    /**
     * Makes the same call as a below, since both forward to super.G_2, but returns
     * AppRequestBuilder<TranscodeType> so callers need no cast.
     */
    @CheckResult
    @NonNull
    public  AppRequestBuilder<TranscodeType> applyRequestOptions(
            @NonNull b.f.a.t.a<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.G_2(requestOptions);
    }

    /**
     * Relies on super.clone returning an object of this class; the copy gets nothing beyond what
     * the superclass clone produces.
     */
    @Override
    @CheckResult
    public  AppRequestBuilder<TranscodeType> clone() {
        AppRequestBuilder<TranscodeType> result = (AppRequestBuilder<TranscodeType>) super.clone();

        return result;
    }

    /**
     * Typed alias of h: both call super.h with the same resource id.
     */
    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public  AppRequestBuilder<TranscodeType> placeholderRes(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.h(resourceId);
    }

    /**
     * Goes to super.G_2 rather than super.a, so a and applyRequestOptions run the same superclass
     * code.
     */
    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a a(@NonNull b.f.a.t.a requestOptions) {
        return (AppRequestBuilder) super.G_2(requestOptions);
    }

    /**
     * Typed alias of i, calling super.i with the given placeholder.
     */
    @CheckResult
    @NonNull
    public  AppRequestBuilder<TranscodeType> placeholderDrawable(@Nullable Drawable placeholder) {
        return (AppRequestBuilder<TranscodeType>) super.i(placeholder);
    }

    @Override
    @NonNull
    public b.f.a.t.a b() {
        return (AppRequestBuilder) super.b();
    }

    /**
     * Typed alias of J; the parameter type also ties the thumbnail request to TranscodeType.
     */
    @CheckResult
    @NonNull
    public  AppRequestBuilder<TranscodeType> thumbnailBuilder(
            @Nullable b.f.a.j_2<TranscodeType> thumbnailRequest) {
        return (AppRequestBuilder<TranscodeType>) super.J(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a c() {
        return (AppRequestBuilder) super.c();
    }

    /**
     * Typed alias of t; both call super.t with the given drawable.
     */
    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public  AppRequestBuilder<TranscodeType> errorDrawable(@Nullable Drawable errorPlaceholder) {
        return (AppRequestBuilder<TranscodeType>) super.t(errorPlaceholder);
    }

    /**
     * Delegates to this class's clone, so the returned copy keeps the AppRequestBuilder type.
     */
    @Override
    @CheckResult
    public b.f.a.t.a d_5() {
        return clone();
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a e(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a f(@NonNull b.f.a.p.v.k_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a g(@NonNull l_2 strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a h(@DrawableRes int resourceId) {
        return (AppRequestBuilder) super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a i(@Nullable Drawable drawable) {
        return (AppRequestBuilder) super.i(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a k(@NonNull b.f.a.p.b_2 format) {
        return (AppRequestBuilder) super.k(format);
    }

    /**
     * Sets the inherited field t and returns this same instance without calling super.m, so no
     * copy is made.
     */
    @Override
    @NonNull
    public b.f.a.t.a m() {
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a r(int width, int height) {
        return (AppRequestBuilder) super.r(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a s(@DrawableRes int resourceId) {
        return (AppRequestBuilder) super.s(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a t(@Nullable Drawable drawable) {
        return (AppRequestBuilder) super.t(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a u(@NonNull b.f.a.h_2 priority) {
        return (AppRequestBuilder) super.u(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a w(@NonNull o option, @NonNull Object value) {
        return (AppRequestBuilder) super.w(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a x(@NonNull m_2 signature) {
        return (AppRequestBuilder) super.x(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a y(boolean flag) {
        return (AppRequestBuilder) super.y(flag);
    }

    /**
     * Calls A with the transformation and a fixed true instead of super.z, so callers of z cannot
     * choose that flag.
     */
    @Override
    @CheckResult
    @NonNull
    public b.f.a.t.a z(@NonNull t transformation) {
        return (AppRequestBuilder) A(transformation, true);
    }
}
