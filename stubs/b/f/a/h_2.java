// Stand-in for Glide's Priority under the shrunk name the code uses (b.f.a.h_2).
package b.f.a;

import com.bumptech.glide.Priority;

/**
 * Stand-in for Glide's Priority under the shrunk name the code uses (b.f.a.h_2).
 */
public enum h_2 {
    HIGH;

    public Priority real() {
        return Priority.valueOf(name());
    }
}
