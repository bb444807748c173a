// Stand-in for XPopup's OnConfirmListener (XPopup is not served here).
package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnConfirmListener (XPopup is not served here).
 */
public interface OnConfirmListener {
    void onConfirm();
}
