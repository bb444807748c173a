/*
 * Bottom popup offering to edit the added-app list or to close. Tapping the edit row opens
 * OrderAddedAppActivity with the popup's context and then dismisses; cancel only dismisses.
 */
package com.jw.smartcloud.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.appcenter.OrderAddedAppActivity;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 编辑或取消添加栏目。
 */
public class ManageAddedAppDialog extends BottomPopupView {
    public TextView confirmButton, cancelButton;

    public ManageAddedAppDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        if (!TextUtils.isEmpty(null)) {
            TextView titleView = (TextView) findViewById(R.id.title_blind_box_tv);
            titleView.setText("请选择(" + null + ")");
        }
        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        confirmButton.setOnClickListener(v -> {
        });

        cancelButton.setOnClickListener(v -> smartDismiss());

        findViewById(R.id.edit_layout).setOnClickListener(v -> {
            OrderAddedAppActivity.launch(getContext());
            smartDismiss();
        });
    }

    /**
     * Writes the title as 请选择(title), so a null title shows as the text null. It looks the view up
     * on every call, so it only works once the popup's content has been inflated.
     */
    public void setTitle(String title) {
        TextView titleView = (TextView) findViewById(R.id.title_blind_box_tv);
        titleView.setText("请选择(" + title + ")");
        invalidate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_edit_cancel_added_app;
    }
}
