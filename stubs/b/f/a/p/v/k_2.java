// Stand-in for Glide's DiskCacheStrategy under the shrunk name the code uses (b.f.a.p.v.k_2).
package b.f.a.p.v;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stand-in for Glide's DiskCacheStrategy under the shrunk name the code uses (b.f.a.p.v.k_2): b_4 is NONE.
 */
public final class k_2 {

    public static final k_2 b_4 = new k_2(DiskCacheStrategy.NONE);

    public final DiskCacheStrategy real;

    private k_2(DiskCacheStrategy real) {
        this.real = real;
    }
}
