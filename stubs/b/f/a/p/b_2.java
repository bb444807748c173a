// Stand-in for Glide's DecodeFormat under the shrunk name the code uses (b.f.a.p.b_2).
package b.f.a.p;

/**
 * Stand-in for Glide's DecodeFormat under the shrunk name the code uses (b.f.a.p.b_2); the constants have the real
 * names.
 */
public enum b_2 {
    PREFER_ARGB_8888, PREFER_RGB_565
}
