/*
 * Implements the four callbacks of b.s.a.d.a, each loading the image at a Uri into an ImageView.
 * Every method gets a builder from b.j.d.a.a.a.c.h_2.P0(context), calls k, y or j on it, sets the
 * Uri through V, applies a fresh b.f.a.t.f_2 and finishes with N(imageView). a and b call r(width,
 * height), u(HIGH) and j(), while c and d call r(width, width), set the placeholder through t and
 * call c().
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class GlideImageLoader implements b.s.a.d.a {

    @Override
    public void a(Context context, int width, int height, ImageView imageView, Uri uri) {
        // The cast requires V to return an AppRequestBuilder; a and b differ only in calling k
        // versus y before V.
        AppRequestBuilder<Drawable> requestBuilder =
                (AppRequestBuilder<Drawable>) b.j.d.a.a.a.c.h_2.P0(context).k().V(uri);

        ((AppRequestBuilder<Drawable>) requestBuilder.applyRequestOptions(new b.f.a.t.f_2()
                .r(width, height)
                .u(b.f.a.h_2.HIGH)
                .j()))
                .N(imageView);
    }

    @Override
    public void b(Context context, int width, int height, ImageView imageView, Uri uri) {
        AppRequestBuilder<?> requestBuilder =
                (AppRequestBuilder<?>) b.j.d.a.a.a.c.h_2.P0(context).y().V(uri);

        ((AppRequestBuilder<?>) requestBuilder.applyRequestOptions(new b.f.a.t.f_2()
                .r(width, height)
                .u(b.f.a.h_2.HIGH)
                .j()))
                .N(imageView);
    }

    @Override
    public void c(Context context, int width, Drawable placeholderDrawable, ImageView imageView, Uri uri) {
        // c and d have identical bodies, and width is passed for both arguments of r, so for
        // example 120 becomes r(120, 120).
        AppRequestBuilder<Bitmap> requestBuilder =
                (AppRequestBuilder<Bitmap>) b.j.d.a.a.a.c.h_2.P0(context).j().V(uri);
        ((AppRequestBuilder<Bitmap>) requestBuilder.
                applyRequestOptions(new b.f.a.t.f_2()
                        .r(width, width)
                        .t(placeholderDrawable)
                        .c()))
                .N(imageView);
    }

    @Override
    public void d(Context context, int width, Drawable placeholderDrawable, ImageView imageView, Uri uri) {
        AppRequestBuilder<Bitmap> requestBuilder =
                (AppRequestBuilder<Bitmap>) b.j.d.a.a.a.c.h_2.P0(context).j().V(uri);
        ((AppRequestBuilder<Bitmap>) requestBuilder.
                applyRequestOptions(new b.f.a.t.f_2()
                        .r(width, width)
                        .t(placeholderDrawable)
                        .c()))
                .N(imageView);
    }
}
