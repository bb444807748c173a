// Stand-in for Matisse (the entry class) under the shrunk name the code uses (b.s.a.a).
package b.s.a;

import android.app.Activity;

import java.util.Set;

/**
 * Stand-in for Matisse (the entry class) under the shrunk name the code uses (b.s.a.a): new a(activity) = from,
 * a(types) = choose.
 */
public final class a {

    final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    /** choose */
    public c_2 a(Set<b_2> mimeTypes) {
        return new c_2(this, mimeTypes);
    }
}
