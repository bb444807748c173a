// Stand-in for BRVAH's DraggableModule under the shrunk name the code uses (b.a.a.a.a.a.e_2).
package b.a.a.a.a.a;

import com.chad.library.adapter.base.module.DraggableModule;

/**
 * Stand-in for BRVAH's DraggableModule under the shrunk name the code uses (b.a.a.a.a.a.e_2): an adapter implementing
 * it gets the real draggable module.
 */
public interface e_2 extends DraggableModule {
}
