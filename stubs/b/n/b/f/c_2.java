// Stand-in for XPopup's OnConfirmListener under the shrunk name the code uses (b.n.b.f.c_2).
package b.n.b.f;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's OnConfirmListener under the shrunk name the code uses (b.n.b.f.c_2).
 */
public interface c_2 extends OnConfirmListener {
}
