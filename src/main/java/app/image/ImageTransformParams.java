/*
 * Holds three integers, radius, sampling and quality, set by the constructor and kept in public
 * mutable fields.
 */
package app.image;

public class ImageTransformParams extends b.s.a.e.a {

    public int radius;
    public int sampling;
    public int quality;

    public ImageTransformParams(int radius, int sampling, int quality) {
        this.radius = radius;
        this.sampling = sampling;
        this.quality = quality;
    }
}
