// Stand-in for WheelView (not served here).
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for WheelView (not served here): only the members this app calls. A scrollable wheel (Android's
 * NumberPicker) showing the adapter's items by their text; scrolling it selects an item and tells the listener its
 * index. Not cyclic when setCyclic(false).
 */
public class WheelView extends FrameLayout {

    private final NumberPicker picker;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((view, oldIndex, newIndex) -> {
            if (listener != null) {
                listener.onItemSelected(newIndex);
            }
        });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(WheelAdapter adapter) {
        int count = adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            texts[i] = item == null ? "" : item.toString();
        }
        if (count == 0) {
            texts[0] = "";
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }

    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return picker.getValue();
    }
}
