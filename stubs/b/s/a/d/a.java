// Stand-in for Matisse's ImageEngine under the shrunk name the code uses (b.s.a.d.a).
package b.s.a.d;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for Matisse's ImageEngine under the shrunk name the code uses (b.s.a.d.a): a = loadImage,
 * b = loadGifImage, c = loadThumbnail, d = loadGifThumbnail.
 */
public interface a {

    void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void c(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void d(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
