/*
 * Shows a bottom popup with a non-cyclic wheel of string items and reports the chosen position
 * through ItemSelectListener. The caller passes the list to the constructor and sets the public
 * listener field. onCreate binds the two buttons and fills the wheel, and the confirm button reads
 * the wheel's current index only at tap time.
 */
package com.jw.smartcloud.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.listener.OnItemSelectedListener;
import common.wheel.view.adapter.ListWheelAdapter;

import com.contrarywind.view.WheelView;
import com.jw.smartcloud.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class ChoiceBoxItemProviderDialog extends BottomPopupView {
    public List<String> items;
    public TextView confirmButton, cancelButton;
    public ItemSelectListener listener;
    public WheelView wheelView;

    public ChoiceBoxItemProviderDialog(@NonNull Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    @Override
    public void onCreate() {
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);

        // With no listener set, confirm neither reports nor dismisses, so the popup stays open
        // until cancel is tapped.
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                // Reports a position, not the string; it follows the order of items, so index 2
                // means items.get(2).
                listener.onItemSelected(wheelView.getCurrentItem());
                smartDismiss();
            }

        });

        cancelButton.setOnClickListener(v -> smartDismiss());
        // Assigned after the confirm handler is created, which works because the handler reads
        // this field only when tapped, after onCreate has finished.
        wheelView = findViewById(R.id.wheel);

        // 设置是否循环滚动
        wheelView.setCyclic(false);


        // 设置数据
        if (items != null) {
            // With a null list no adapter is set and the wheel stays empty.
            wheelView.setAdapter(new ListWheelAdapter<String>(items));
        }

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_choice_box_provider_layout;
    }

    public interface ItemSelectListener {
        void onItemSelected(int index);
    }
}
