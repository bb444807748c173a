// Stand-in for Glide's Option under the shrunk name the code uses (b.f.a.p.o).
package b.f.a.p;

import com.bumptech.glide.load.Option;

/**
 * Stand-in for Glide's Option under the shrunk name the code uses (b.f.a.p.o): holds the real Option.
 */
public final class o<T> {

    public final Option<T> real;

    public o(Option<T> real) {
        this.real = real;
    }
}
