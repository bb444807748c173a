// Stand-in for RxJava 2's internal ObjectHelper under the shrunk name the code uses (i.a.b0.b.b_2).
package i.a.b0.b;

/**
 * Stand-in for RxJava 2's internal ObjectHelper under the shrunk name the code uses (i.a.b0.b.b_2).
 */
public final class b_2 {

    private b_2() {
    }

    /** requireNonNull */
    public static <T> T b(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
