// Stand-in for XPopup's PopupInfo under the shrunk name the code uses (b.n.b.c.f_2).
package b.n.b.c;

import com.lxj.xpopup.core.PopupInfo;

/**
 * Stand-in for XPopup's PopupInfo under the shrunk name the code uses (b.n.b.c.f_2); the popup stand-ins take it as
 * any PopupInfo.
 */
public class f_2 extends PopupInfo {
}
