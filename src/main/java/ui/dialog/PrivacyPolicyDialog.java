/*
 * Shows an alert with an agree and a decline button, each calling its own listener when one is
 * set.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * 首次启动时的用户协议和隐私政策提示，同意或不同意后交给对应的监听
 */
public class PrivacyPolicyDialog extends DialogFragment {

    public interface AgreeListener {
        void onAgree();
    }

    public interface DeclineListener {
        void onDecline();
    }

    /**
     * Both listeners are public fields that the caller sets before showing; a listener left null
     * makes its button only close the dialog.
     */
    public AgreeListener agreeListener;
    public DeclineListener declineListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Not cancelable, so Back or a tap outside cannot close the dialog; only one of the two
        // buttons can.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用本应用。使用前请阅读《用户协议》和《隐私政策》：我们会按其说明使用您的账号、位置、相机和存储权限，用于登录、巡查轨迹、拍照上传和文件管理。点击“同意”即表示您已阅读并同意上述内容。")
                .setPositiveButton("同意", (dialog, which) -> {
                    if (agreeListener != null) agreeListener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> {
                    if (declineListener != null) declineListener.onDecline();
                })
                .create();
    }
}
