// Stand-in for WheelView's WheelAdapter (WheelView is not served here).
package com.contrarywind.adapter;

/**
 * Stand-in for WheelView's WheelAdapter (WheelView is not served here): the items a wheel shows.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
