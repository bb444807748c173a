// Stand-in for Glide's Key under the shrunk name the code uses (b.f.a.p.m_2).
package b.f.a.p;

import com.bumptech.glide.load.Key;

/**
 * Stand-in for Glide's Key under the shrunk name the code uses (b.f.a.p.m_2).
 */
public interface m_2 extends Key {
}
