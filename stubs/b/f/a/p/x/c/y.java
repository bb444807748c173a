// Stand-in for Glide's RoundedCorners under the shrunk name the code uses (b.f.a.p.x.c.y).
package b.f.a.p.x.c;

import android.content.Context;
import android.graphics.Bitmap;

import b.f.a.p.t;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.security.MessageDigest;

/**
 * Stand-in for Glide's RoundedCorners under the shrunk name the code uses (b.f.a.p.x.c.y): hands on to a real
 * RoundedCorners (a final class) with the given radius in pixels.
 */
public final class y implements t<Bitmap> {

    private final RoundedCorners real;

    public y(int roundingRadius) {
        real = new RoundedCorners(roundingRadius);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        return real.transform(context, resource, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        real.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof y && real.equals(((y) o).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
