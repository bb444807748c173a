/*
 * Builds a Glide Drawable request with a null model, bound to the Context's lifecycle. The
 * (Object) cast selects load(Object), since a bare null would match several overloads.
 */
package base.image.loader.api.core.request.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 图片加载请求：不带图片地址，callers set a placeholder and into() shows it
 */
public final class GlideUtil {

    public static RequestBuilder<Drawable> with(Context context) {
        return Glide.with(context).asDrawable().load((Object) null);
    }
}
