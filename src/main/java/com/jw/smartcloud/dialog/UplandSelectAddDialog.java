package com.jw.smartcloud.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jw.smartcloud.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet with two options. Each tap goes to its own listener.
 */
public class UplandSelectAddDialog extends BottomPopupView {
    public FirstOptionListener firstListener;
    public SecondOptionListener secondListener;
    public LinearLayout firstOption;
    public LinearLayout secondOption;
    public TextView leftLabel, rightLabel;
    /**
     * Both labels are read only in onCreate(), so they must be set before the popup is built.
     */
    public String leftText, rightText;



    public UplandSelectAddDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    public void onCreate() {

        firstOption = (LinearLayout) findViewById(R.id.option1);
        secondOption = (LinearLayout) findViewById(R.id.option2);

        // With no listener for an option, tapping it does nothing and the popup stays open.
        firstOption.setOnClickListener(v -> {
            if (firstListener != null){
                firstListener.onSelected();
                smartDismiss();
            }
        });

        secondOption.setOnClickListener(v -> {
            if (secondListener != null){
                secondListener.onSelected();
                smartDismiss();
            }
        });

        leftLabel = (TextView) findViewById(R.id.tv_type_left);
        rightLabel = (TextView) findViewById(R.id.tv_type_right);

        // Empty or null text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(leftText)) {
            leftLabel.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightLabel.setText(rightText);
        }
    }

    /**
     * Changes nothing already on screen, because the label is filled only in onCreate(). leftText has no
     * setter and is set through the field.
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_selector_first_second_option;
    }

    public interface SecondOptionListener {
        void onSelected();
    }

    public interface FirstOptionListener {
        void onSelected();
    }


}
