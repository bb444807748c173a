/*
 * Centered popup announcing an app update, showing a version and a message, with an update button
 * that calls UpdateConfirmListener. The values come from the four-argument constructor or from the
 * public fields, and onCreate reads them once. An updateMode of 1 hides the close icon, while any
 * other value keeps it.
 */
package com.jw.smartcloud.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.StringFormatter;

import com.jw.smartcloud.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 强升和普升
 */
public class UpdateAppPopup extends CenterPopupView {
    public String versionName, message;
    public int updateMode;
    public UpdateConfirmListener confirmListener;

    public UpdateAppPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        TextView versionNameTV = (TextView) findViewById(R.id.tv_version);
        TextView messageTV = (TextView) findViewById(R.id.tv_message);
        View closeView = findViewById(R.id.back_iv);

        if (!TextUtils.isEmpty(versionName)) {
            versionNameTV.setText(StringFormatter.newBuilder("v.").append(versionName).toString());
        }

        if (!TextUtils.isEmpty(message)) {
            messageTV.setText(message);
        }

        if (updateMode == 1) {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift. The
            // click listener is still attached below, but an invisible view receives no taps.
            closeView.setVisibility(View.INVISIBLE);
        }

        closeView.setOnClickListener(v -> smartDismiss());
        // confirmListener is called without a null check, so it must be set before the button is
        // tapped. The popup is not dismissed here.
        findViewById(R.id.tv_update).setOnClickListener(v -> confirmListener.onConfirm());
    }

    public UpdateAppPopup(@NonNull Context context, String versionName, String message, int updateMode) {
        super(context);
        this.versionName = versionName;
        this.message = message;
        this.updateMode = updateMode;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_update_app;
    }



    public void setCloseClickListener(CloseClickListener listener) {
    }

    public interface CloseClickListener {
    }

    public interface UpdateConfirmListener {
        void onConfirm();
    }
}
