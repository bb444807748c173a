/*
 * A HashSet of b.s.a.b_2 values that the constructor fills with GIF alone.
 */
package app.image;

import java.util.HashSet;

public class SupportedImageTypes extends HashSet<b.s.a.b_2> {
    public SupportedImageTypes(ImageTransformParams param) {
        add(b.s.a.b_2.GIF);
    }
}
