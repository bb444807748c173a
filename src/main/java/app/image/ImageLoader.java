/*
 * Holds one Glide RequestManager for the given Context, so every load(url) from the same
 * ImageLoader follows that context's lifecycle and is paused or cleared with it.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide 加载入口：绑定到给定 Context 的生命周期，load 之后可继续设置占位图并 into 到 ImageView。
 */
public class ImageLoader {

    public final RequestManager requestManager;

    public ImageLoader(Context context) {
        this.requestManager = Glide.with(context);
    }

    public RequestBuilder<Drawable> load(String url) {
        return requestManager.load(url);
    }
}
