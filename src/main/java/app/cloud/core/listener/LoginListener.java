/*
 * Receives the chat-server login result for MainActivity. Success rebuilds its view with
 * initView(null). Failure logs the code and message and shows a toast. Both outcomes switch to the
 * UI thread first.
 */
package app.cloud.core.listener;

import com.hyphenate.EMCallBack;
import com.jw.smartcloud.activity.MainActivity;

import app.image.ToastUtils;
import lib.logger.core.Logger;

/**
 * 登录聊天服务器的结果：成功后按已登录的方式加载群组、会话和消息监听
 */
public class LoginListener implements EMCallBack {
    public final MainActivity activity;

    public LoginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(() -> activity.initView(null));
    }

    @Override
    public void onError(int code, String error) {
        Logger.error("login chat server: " + code + ", " + error);
        activity.runOnUiThread(() -> ToastUtils.showToast("登录聊天服务器失败"));
    }
}
