// Stand-in for BRVAH's LoadMoreModule under the shrunk name the code uses (b.a.a.a.a.a.f_2).
package b.a.a.a.a.a;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Stand-in for BRVAH's LoadMoreModule under the shrunk name the code uses (b.a.a.a.a.a.f_2): an adapter implementing
 * it gets the real load-more module.
 */
public interface f_2 extends LoadMoreModule {
}
