// Stand-in for Matisse's MimeType under the shrunk name the code uses (b.s.a.b_2).
package b.s.a;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for Matisse's MimeType under the shrunk name the code uses (b.s.a.b_2); only the image types (f() =
 * ofImage).
 */
public enum b_2 {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    final String mimeType;

    b_2(String mimeType) {
        this.mimeType = mimeType;
    }

    /** ofImage */
    public static Set<b_2> f() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    @Override
    public String toString() {
        return mimeType;
    }
}
