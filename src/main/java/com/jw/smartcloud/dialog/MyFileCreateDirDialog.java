/*
 * Centered popup that asks for a name, optionally checks its extension, and hands the trimmed text
 * to NameConfirmListener. title, message and defaultName are read only in onCreate, so they must
 * be set, by the three-argument constructor or through the public fields, before the popup is
 * built. When requiredSuffix is set, the first confirm with a missing or different suffix shows
 * the error text and keeps the popup open. errorShown then lets the next confirm through whatever
 * its suffix.
 */
package com.jw.smartcloud.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jw.smartcloud.R;
import com.lxj.xpopup.core.CenterPopupView;

public class MyFileCreateDirDialog extends CenterPopupView {
    public NameConfirmListener listener;
    public TextView titleView, messageView, errorText;
    public EditText nameInput;
    public String title, message, defaultName;
    public String requiredSuffix;
    public boolean errorShown;

    public MyFileCreateDirDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {

        titleView = (TextView) findViewById(R.id.title_blind_box_tv);
        messageView = (TextView) findViewById(R.id.message_tv);
        errorText = (TextView) findViewById(R.id.error_text_tv);
        nameInput = (EditText) findViewById(R.id.dir_name_et);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        if (!TextUtils.isEmpty(defaultName))
            nameInput.setText(defaultName);

        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smartDismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimmed, so "  a.txt " becomes "a.txt"; an empty name is not rejected here.
            String dirName = nameInput.getText().toString().trim();
            if (listener != null) {
                if (!TextUtils.isEmpty(requiredSuffix)) {
                    int index = dirName.lastIndexOf(".");
                    if (index == -1 && !errorShown) {
                        errorShown = true;
                        errorText.setVisibility(VISIBLE);
                        return;
                    }
                    // The suffix keeps its dot and is compared case-sensitively. For
                    // requiredSuffix ".txt", "notes.txt" gives ".txt" and passes, while
                    // "notes.TXT" gives ".TXT" and is stopped on the first try.
                    String suffix = index == -1 ? "" : dirName.substring(index, dirName.length());
                    if (!suffix.equals(requiredSuffix) && !errorShown) {
                        errorShown = true;
                        errorText.setVisibility(VISIBLE);
                        return;
                    }
                }
                listener.onConfirm(dirName);
            }
            // Runs even with no listener, and then the entered name is dropped.
            smartDismiss();
        });
    }


    public MyFileCreateDirDialog(@NonNull Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_safe_save_enter_confirm;
    }

    public interface NameConfirmListener {
        void onConfirm(String dirName);
    }


}
