// Stand-in for Glide's Transformation under the shrunk name the code uses (b.f.a.p.t).
package b.f.a.p;

import com.bumptech.glide.load.Transformation;

/**
 * Stand-in for Glide's Transformation under the shrunk name the code uses (b.f.a.p.t).
 */
public interface t<T> extends Transformation<T> {
}
