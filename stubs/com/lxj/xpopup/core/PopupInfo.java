// Stand-in for XPopup's PopupInfo (XPopup is not served here).
package com.lxj.xpopup.core;

/**
 * Stand-in for XPopup's PopupInfo (XPopup is not served here): only the members this app sets. borderRadius is the
 * corner radius in px of the popups' own content.
 */
public class PopupInfo {

    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;

    /** corner radius in px */
    public int borderRadius;

    /** Whether the back key closes the popup. */
    public boolean dismissesOnBackPressed() {
        return isDismissOnBackPressed;
    }

    /** Whether a touch outside the popup's content closes it. */
    public boolean dismissesOnTouchOutside() {
        return isDismissOnTouchOutside;
    }
}
