// Stand-in for Glide (the entry class) under the shrunk name the code uses (b.f.a.c_2).
package b.f.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Stand-in for Glide (the entry class) under the shrunk name the code uses (b.f.a.c_2): e(Context) is Glide.with and
 * answers the request manager facade b.f.a.k_2.
 */
public class c_2 {

    final Glide real;

    c_2(Glide real) {
        this.real = real;
    }

    /** Glide.with */
    public static k_2 e(Context context) {
        return new k_2(new c_2(Glide.get(context)), Glide.with(context), context);
    }
}
