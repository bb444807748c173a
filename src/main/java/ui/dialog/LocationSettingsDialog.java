/*
 * Builds the dialog's whole view in code: a vertical box holding the message and a right-aligned
 * text button. Message and button text are copied into the views in onCreate, so changing those
 * fields after the first show does not update the screen. The listener field is read only when the
 * button is clicked, so it can be replaced at any time.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示打开定位的对话框：一段说明和一个按钮，点按钮关闭对话框并回调 onOK（例如跳到系统定位设置）。
 * buttonText may be set after construction; it is read when the dialog is first shown, and the
 * button reads "确定" without it.
 */
public class LocationSettingsDialog extends Dialog {

    public String message;

    public String buttonText;

    public Listener listener;

    public LocationSettingsDialog(Context context, int themeResId, String message, Listener listener) {
        super(context, themeResId);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paddings are given in dp and scaled by screen density. At density 2.0 the outer padding
        // is 40 px, and the bottom padding and the button's top and bottom paddings are 20 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView messageText = new TextView(getContext());
        messageText.setText(message);
        messageText.setTextSize(16);
        root.addView(messageText);

        TextView button = new TextView(getContext());
        button.setText(TextUtils.isEmpty(buttonText) ? "确定" : buttonText);
        button.setTextSize(16);
        button.setGravity(Gravity.END);
        button.setPadding(0, padding, 0, padding / 2);
        // The dialog dismisses itself before onOK runs; with a null listener a click only
        // dismisses.
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOK();
            }
        });
        // The button spans the full width, so Gravity.END can push its text to the right edge;
        // with a wrapped width it would sit at the left.
        root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    public interface Listener {
        void onOK();
    }
}
