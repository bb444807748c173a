// Stand-in for XPopup's OnSelectListener under the shrunk name the code uses (b.n.b.f.e_2).
package b.n.b.f;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's OnSelectListener under the shrunk name the code uses (b.n.b.f.e_2): implementers write
 * a (onSelect).
 */
public interface e_2 extends OnSelectListener {

    void a(int position, String text);

    @Override
    default void onSelect(int position, String text) {
        a(position, text);
    }
}
