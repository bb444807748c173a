/*
 * Loads one page of hot news or notices, chosen by tag and filtered by titleFilter, and posts it
 * to newsEvent or noticeEvent. refresh resets pageNum to 1 and loadMore increments it, and both
 * then call loadData, which uses pageNum and pageSize from BaseListViewModel. On failure the
 * matching event receives null before the error is reported.
 */
package com.jw.smartcloud.viewmodel;

import androidx.databinding.ObservableField;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.util.StringFormatter;
import app.net.RetrofitClient;
import app.image.AppUtils;

import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.bean.NewsListBean;
import com.jw.smartcloud.bean.NewsParam;
import com.jw.smartcloud.bean.NoticeBean;
import com.jw.smartcloud.bean.NoticeParam;
import com.jw.smartcloud.event.SingleLiveEvent;

public class NewsNoticeLVM extends BaseListViewModel {

    /**
     * Must be set to one of the two case labels before refresh or loadMore: null makes the switch
     * throw, and any other value loads nothing.
     */
    public String tag;

    public ObservableField<String> titleFilter = new ObservableField<>("");

    public SingleLiveEvent<NoticeBean> noticeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<NewsListBean> newsEvent = new SingleLiveEvent<>();

    @Override
    public void refresh() {
        pageNum = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // Incremented before the request, and a failed load leaves it advanced.
        pageNum++;
        loadData();
    }

    public final void loadData() {
        switch (tag) {
            case "热点资讯":
                NewsParam param = new NewsParam();
                // News is filtered by the current organisation id and newsTitle; notices use
                // anStatus "1" and anTitle instead.
                param.setInsId(AppUtils.currentInsId());
                param.setNewsTitle(titleFilter.get());
                param.setPageSize(pageSize);
                param.setPageNum(pageNum);
                addDisposable(StringFormatter.applySchedulers(RetrofitClient.getApiService().queryMyNewsList(BindingAdapters.toRequestBody(param))
                                .compose(BindingAdapters::unwrapResponse))
                        .subscribe(newsListBean -> newsEvent.postValue(newsListBean), throwable -> {
                            // Null tells observers the page failed; requestFailed then reports the
                            // message.
                            newsEvent.postValue(null);
                            requestFailed(throwable.getMessage());
                        }));
                break;
            case "通知公告":
                NoticeParam noticeParam = new NoticeParam();
                noticeParam.setAnStatus("1");
                noticeParam.setAnTitle(titleFilter.get());
                noticeParam.setPageSize(pageSize);
                noticeParam.setPageNum(pageNum);
                addDisposable(StringFormatter.applySchedulers(RetrofitClient.getApiService().queryAnnouncementListByApp(BindingAdapters.toRequestBody(noticeParam))
                                .compose(BindingAdapters::unwrapResponse))
                        .subscribe(noticeBean -> noticeEvent.postValue(noticeBean), throwable -> {
                            noticeEvent.postValue(null);
                            requestFailed(throwable.getMessage());
                        }));
                break;
        }
    }
}
