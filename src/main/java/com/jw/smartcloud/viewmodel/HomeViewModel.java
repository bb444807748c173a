/*
 * Backs the home screen: header fields from the stored account, commands that open notices, hot
 * news or conversations or switch the main tab, and three requests whose results reach observers
 * through SingleLiveEvents. loadNews, loadNotices and loadWebViews each unwrap the response and
 * apply SchedulerTransformer. Each posts its result to its event, sends failures to requestFailed
 * and is registered with addDisposable. When retryEnabled is true, every finished request, success
 * or failure, lowers retryCount, and the call that brings it to zero posts home_request_remain.
 */
package com.jw.smartcloud.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;
import app.net.SchedulerTransformer;
import app.net.RetrofitClient;
import app.image.AppUtils;
import app.data.LiveEventBus;

import com.jw.smartcloud.activity.NewsNoticeActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.HomeWebViewBean;
import com.jw.smartcloud.bean.NewsBean;
import com.jw.smartcloud.bean.NoticeBean;
import com.jw.smartcloud.bean.NoticeParam;
import com.jw.smartcloud.event.SingleLiveEvent;
import com.jw.smartcloud.hyphenate.activity.ConversationListActivity;

import java.util.List;

public class HomeViewModel extends BaseViewModel {

    /**
     * 请求查询次数
     */
    public boolean retryEnabled = false;
    /**
     * With three load methods, one finished round of all three takes the count from 3 to 0.
     */
    public int retryCount = 3;

    public ObservableField<String> nameText = new ObservableField<>(AppUtils.currentAvatar());

    public ObservableField<String> deptText = new ObservableField<>(AppUtils.currentAccountName());

    public ObservableField<String> noticeText = new ObservableField<>();

    /**
     * The binding reads these three: the avatar url as bannerText, the account name as assistText
     * and the unread count as immediateText. They are the same fields as nameText, deptText and
     * noticeText, so HomeFragment's updates reach the views.
     */
    public ObservableField<String> bannerText = nameText;
    public ObservableField<String> assistText = deptText;
    public ObservableField<String> immediateText = noticeText;

    public Notifier mainFragmentCommand = new Notifier<>(HomeViewModel::switchToMainFragment);

    public Notifier noticeCommand = new Notifier<>(this::openNotices);

    public SingleLiveEvent<NoticeBean> noticeEvent = new SingleLiveEvent<>();

    public Notifier newsCommand = new Notifier<>(this::openHotNews);

    public SingleLiveEvent<List<NewsBean>> newsEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<List<HomeWebViewBean>> webViewEvent = new SingleLiveEvent<>();

    public Notifier chatCommand = new Notifier<>(this::openConversationList);

    public static void switchToMainFragment() {
        // Posts 3 on the main_fragment_change channel; static because it touches no view model
        // state.
        LiveEventBus.Holder.INSTANCE.with("main_fragment_change").postValue(3);
    }

    public final void openNotices() {
        Bundle bundle = new Bundle();
        // The tag string is the same as a case label in NewsNoticeLVM.loadData, so the two must
        // stay identical.
        bundle.putString("tag","通知公告");
        startActivity(NewsNoticeActivity.class,bundle);
    }

    public final void openHotNews() {
        Bundle bundle = new Bundle();
        bundle.putString("tag","热点资讯");
        startActivity(NewsNoticeActivity.class,bundle);
    }

    public void openConversationList() {
        startActivity(ConversationListActivity.class);
    }

    public void decrementRetry() {
        retryCount--;
        // Uses <= so any call after zero posts true again and keeps retryEnabled false. Starting
        // from 3, the third call reaches 0 and posts.
        if (retryCount <= 0) {
            retryEnabled = false;
            LiveEventBus.Holder.INSTANCE.with("home_request_remain").postValue(true);
        }
    }

    public void loadNews() {
        addDisposable(RetrofitClient.getApiService().getTopThreeNews()
                .compose(BindingAdapters::unwrapResponse)
                .compose(new SchedulerTransformer<>())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so each ended request is
                    // counted once.
                    if (retryEnabled) decrementRetry();
                })
                .subscribe(newsBeans -> newsEvent.postValue(newsBeans), throwable -> requestFailed(throwable.getMessage())));
    }

    public void loadNotices() {
        NoticeParam param = new NoticeParam();
        param.setPageNum(1);
        param.setPageSize(3);
        // First page of three announcements with the same anStatus "1" filter that NewsNoticeLVM
        // uses.
        param.setAnStatus("1");
        addDisposable(RetrofitClient.getApiService().queryAnnouncementListByApp(BindingAdapters.toRequestBody(param))
                .compose(BindingAdapters::unwrapResponse)
                .compose(new SchedulerTransformer<>())
                .doFinally(() -> {
                    if (retryEnabled) decrementRetry();
                })
                .subscribe(noticeBeans -> noticeEvent.postValue(noticeBeans), throwable -> requestFailed(throwable.getMessage())));
    }

    public void loadWebViews() {
        addDisposable(RetrofitClient.getApiService().getHomeAppIndexList()
                .compose(BindingAdapters::unwrapResponse)
                .compose(new SchedulerTransformer<>())
                .doFinally(() -> {
                    if (retryEnabled) decrementRetry();
                })
                .subscribe(webViewBeans -> webViewEvent.postValue(webViewBeans), throwable -> requestFailed(throwable.getMessage())));
    }
}
