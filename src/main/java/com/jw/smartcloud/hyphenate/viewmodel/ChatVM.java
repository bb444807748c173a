/*
 * Backs the chat screen with two commands and a jump to a web page. The top-right command only
 * fires rightClickEvent with a null value so the screen can react, and the report command just
 * shows a toast. getIMMessageJumpActivityUrl shows a loading dialog while the request runs and
 * dismisses it whether the request succeeds or fails. On success it builds a page URL and opens
 * WebViewActivity; on error it only logs.
 */
package com.jw.smartcloud.hyphenate.viewmodel;

import android.os.Bundle;

import util.callback.Notifier;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.image.ToastUtils;
import app.image.AppUtils;
import com.orhanobut.logger.Logger;
import b.j.d.a.a.a.c.h_2;

import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.IMMessageJumpActivityUrlBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ChatVM extends BaseViewModel {

    public Notifier onRightTopCommand;

    public SingleLiveEvent<Void> rightClickEvent = new SingleLiveEvent<>();

    public String conversationId;

    public Notifier onTipOffCommand;

    public List<String> tipOffList;

    public ChatVM() {
        onRightTopCommand = new Notifier<>(this::onRightTopClicked);
        tipOffList = new ArrayList<>();
        onTipOffCommand = new Notifier<>(this::onTipOff);
    }

    /**
     * The chat id, page URL and encoded token go into the query of the redirect page under the
     * returned base URL. A random rdm value makes every address differ. The tint colour travels
     * separately in the bundle under "color".
     */
    private void jumpWebActivity(IMMessageJumpActivityUrlBean resData, String chatId) {
        String token=AppUtils.getToken();
        try {
            // If encoding throws, the raw token assigned above is used unchanged.
            token = URLEncoder.encode(token, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = resData.getBaseUrl() + "/pages/redirect/index?" + "&id=" + chatId +"&url="+resData.getPageUrl()+"&token="+token+
                "&rdm="+Math.random();
        Bundle bundle = new Bundle();
        bundle.putString("color", resData.getTintColor());
        bundle.putString("url", url);
        startActivity(WebViewActivity.class, bundle);
    }

    public void onRightTopClicked() {
        rightClickEvent.setValue(null);
    }

    private void onTipOff() {
        ToastUtils.show("您举报的对象已被记录。");
    }

    public void getIMMessageJumpActivityUrl(String chatId) {
        addDisposable(RetrofitClient.getApiService().getH5JumpUrl(chatId).compose(h_2::c0).compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog("")).doFinally(this::dismissDialog)
                .subscribe(resData -> jumpWebActivity(resData, chatId), throwable -> Logger.e("throwable:" + throwable)));
    }

    public SingleLiveEvent<Void> getRightClickEvent() {
        return rightClickEvent;
    }
}
