// Stand-in for Matisse's SelectionSpec under the shrunk name the code uses (b.s.a.f.a.c_2).
package b.s.a.f.a;

import b.s.a.b_2;

import java.util.Set;

/**
 * Stand-in for Matisse's SelectionSpec under the shrunk name the code uses (b.s.a.f.a.c_2). Shrunk fields the app
 * writes: c = showSingleMediaType, f = countable, e = orientation, n = gridExpectedSize, p = imageEngine; they shape
 * Matisse's own grid, which the system picker used here replaces.
 */
public final class c_2 {

    public boolean c;
    public boolean f;
    public int e;
    public int n;
    public b.s.a.d.a p;

    public Set<b_2> mimeTypes;
    public int maxSelectable = 1;
}
