// Stand-in for XPopup's OnCancelListener (XPopup is not served here).
package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnCancelListener (XPopup is not served here).
 */
public interface OnCancelListener {
    void onCancel();
}
