/*
 * Keeps a notice's detail for the page and sends a one-shot close signal. The load callbacks
 * either push the loaded bean or report the failure message, and the bound command only asks the
 * page to close.
 */
package com.jw.smartcloud.viewmodel;

import util.callback.Notifier;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.NoticeDetailBean;
import com.jw.smartcloud.event.SingleLiveEvent;

/** 公告详情页面的ViewModel */
public class NoticeDetailVM extends BaseViewModel {

    /** 公告详情数据 */
    public SingleLiveEvent<NoticeDetailBean> noticeDetail = new SingleLiveEvent<>();

    /** 点击时发送页面关闭事件的命令 */
    public Notifier retryCommand = new Notifier<>(() -> {
        // The command does no reload. Its only action is to send the close event.
        postClose();
    });

    /** 页面关闭事件，无参SingleLiveEvent<Void> */
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();


    /** 发送页面关闭事件 */
    public final void postClose() {
        // Void carries no data, so null is the only value that can be sent. Observers react to the
        // emission itself.
        closeEvent.setValue(null);
    }

    /** 加载成功的回调，发射公告详情数据 */
    public void onDetailLoaded(NoticeDetailBean bean) throws Exception {
        noticeDetail.postValue(bean);
    }

    /** 加载失败的回调，展示错误提示 */
    public void onLoadError(Throwable t) throws Exception {
        requestFailed(t.getMessage());
    }

    /** 加载成功的回调 */
    public void onNoticeDetail(NoticeDetailBean bean) throws Exception {
        // This delegates to onDetailLoaded, so both success entry points emit the bean the same
        // way.
        onDetailLoaded(bean);
    }

    /** 加载失败的回调 */
    public void onError(Throwable t) throws Exception {
        // This delegates to onLoadError, so both failure entry points report only the throwable's
        // message.
        onLoadError(t);
    }
}
