// Stand-in for XPopup's PopupInfo (XPopup is not served here).
package com.lxj.xpopup.core;

/**
 * Stand-in for XPopup's PopupInfo (XPopup is not served here): only the members this app sets. Some callers write the
 * real field names, others the shrunk ones (a = isDismissOnBackPressed, b = isDismissOnTouchOutside); a popup honours
 * both, so either name set to false keeps the popup open. n is the corner radius in px of the popups' own content.
 */
public class PopupInfo {

    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;

    /** isDismissOnBackPressed (shrunk name) */
    public Boolean a = true;
    /** isDismissOnTouchOutside (shrunk name) */
    public Boolean b = true;
    /** corner radius in px */
    public int n;

    /** Whether the back key closes the popup. */
    public boolean dismissesOnBackPressed() {
        return a && isDismissOnBackPressed;
    }

    /** Whether a touch outside the popup's content closes it. */
    public boolean dismissesOnTouchOutside() {
        return b && isDismissOnTouchOutside;
    }
}
