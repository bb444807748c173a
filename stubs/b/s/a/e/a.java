// Stand-in for Matisse's Filter under the shrunk name the code uses (b.s.a.e.a).
package b.s.a.e;

/**
 * Stand-in for Matisse's Filter under the shrunk name the code uses (b.s.a.e.a): the app's filter only declares its
 * limits; the system picker used here applies no filter.
 */
public abstract class a {
}
