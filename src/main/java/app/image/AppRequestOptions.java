/*
 * Final subclass of b.f.a.t.f_2 built like AppRequestBuilder: nearly every override calls the
 * superclass method of the same name and casts the result to AppRequestOptions. The cast needs the
 * superclass call to return an object of this class, or a ClassCastException is thrown. There are
 * four differences: applyOptions is a typed alias of a, clone and d_5 both return super.d_5, m
 * sets the inherited field t directly and returns this, and z calls A with true.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.f.a.p.m_2;
import b.f.a.p.o;
import b.f.a.p.t;
import b.f.a.p.v.k_2;
import b.f.a.p.x.c.l_2;

public final class AppRequestOptions extends b.f.a.t.f_2 implements Cloneable {

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a D(@NonNull t[] transformations) {
        return (AppRequestOptions) super.D(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a E(boolean flag) {
        return (AppRequestOptions) super.E(flag);
    }

    /**
     * Makes the same superclass call as a, but is typed as AppRequestOptions, so a chain can keep
     * calling this class's methods without a cast.
     */
    @NonNull
    @CheckResult
    public AppRequestOptions applyOptions(@NonNull b.f.a.t.a<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a a(@NonNull b.f.a.t.a options) {
        return (AppRequestOptions) super.a(options);
    }

    @NonNull
    @Override
    public b.f.a.t.a b() {
        return (AppRequestOptions) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * Uses super.d_5 rather than Object.clone, so clone and d_5 run the same superclass code.
     */
    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (AppRequestOptions) super.d_5();
    }

    @CheckResult
    @Override
    public b.f.a.t.a d_5() {
        return (AppRequestOptions) super.d_5();
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a e(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a f(@NonNull k_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a g(@NonNull l_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a h(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.h(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a i(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.i(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a j() {
        return (AppRequestOptions) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a k(@NonNull b.f.a.p.b_2 format) {
        return (AppRequestOptions) super.k(format);
    }

    /**
     * Sets the inherited field t on this instance and returns it without calling super.m, so no
     * copy is made and the change is visible to every holder of this object.
     */
    @NonNull
    @Override
    public b.f.a.t.a m() {
        t = true;
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a n() {
        return (AppRequestOptions) super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a o() {
        return (AppRequestOptions) super.o();
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a p() {
        return (AppRequestOptions) super.p();
    }

    /**
     * Forwards width and height unchanged to super.r.
     */
    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a r(int width, int height) {
        return (AppRequestOptions) super.r(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a s(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.s(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a t(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.t(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a u(@NonNull b.f.a.h_2 priority) {
        return (AppRequestOptions) super.u(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a w(@NonNull o option, @NonNull Object value) {
        return (AppRequestOptions) super.w(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a x(@NonNull m_2 signature) {
        return (AppRequestOptions) super.x(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a y(boolean flag) {
        return (AppRequestOptions) super.y(flag);
    }

    /**
     * Passes true as the second argument to A instead of calling super.z.
     */
    @NonNull
    @CheckResult
    @Override
    public b.f.a.t.a z(@NonNull t transformation) {
        return (AppRequestOptions) A(transformation, true);
    }
}
