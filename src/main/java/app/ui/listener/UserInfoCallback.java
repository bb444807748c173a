/*
 * Handles a chat user-info lookup for the web activity. All returned entries are merged into
 * MainActivity's shared userInfoMap. If the map has an entry for userId, a chat opens with the
 * activity's businessId and that user's nickname; if it has none, or the lookup fails, a toast is
 * shown.
 */
package app.ui.listener;

import app.image.ToastUtils;

import com.orhanobut.logger.Logger;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMUserInfo;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.hyphenate.activity.ChatActivity;

import java.util.Map;

public class UserInfoCallback implements EMValueCallBack {
    public final WebViewActivity activity;
    public final String userId;

    public UserInfoCallback(WebViewActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object value) {
        // The raw value is cast to a map keyed by user id; putAll overwrites entries already
        // cached under the same id.
        Map<String, EMUserInfo> infoMap = (Map<String, EMUserInfo>) value;
        MainActivity.userInfoMap.putAll(infoMap);
        EMUserInfo userInfo = infoMap.get(userId);
        if (userInfo != null) {
            ChatActivity.actionStart(activity, activity.businessId, 1, userInfo.getNickname());
        } else {
            ToastUtils.show("用户信息为空");
        }
    }

    @Override
    public void onError(int error, String errorMsg) {
        Logger.e("error = " + error + ", errorMsg = " + errorMsg);
        ToastUtils.show(errorMsg);
    }
}
