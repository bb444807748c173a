// Stand-in for WheelView's OnItemSelectedListener (WheelView is not served here).
package com.contrarywind.listener;

/**
 * Stand-in for WheelView's OnItemSelectedListener (WheelView is not served here).
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
