// Stand-in for Glide's DownsampleStrategy under the shrunk name the code uses (b.f.a.p.x.c.l_2).
package b.f.a.p.x.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Stand-in for Glide's DownsampleStrategy under the shrunk name the code uses (b.f.a.p.x.c.l_2): holds the real one.
 */
public final class l_2 {

    public final DownsampleStrategy real;

    public l_2(DownsampleStrategy real) {
        this.real = real;
    }
}
