/*
 * Holds the page counters for paged lists and hands the refresh and load-more notifiers method
 * references to the subclass's refresh and loadMore. Nothing here changes pageNum, so each
 * subclass must reset and advance it itself.
 */
package com.jw.smartcloud.base;

import util.callback.Notifier;

/**
 * 分页列表 ViewModel：下拉刷新回到第一页，上拉加载下一页
 */
public abstract class BaseListViewModel extends BaseViewModel {

    /**
     * Starts at 1, so the first request asks for page 1.
     */
    public int pageNum = 1;
    /**
     * Each request asks for 10 rows unless a subclass changes this.
     */
    public int pageSize = 10;

    public Notifier onRefreshCommand = new Notifier<>(this::refresh);
    public Notifier onLoadMoreCommand = new Notifier<>(this::loadMore);

    public int getPageNum() {
        return pageNum;
    }

    public abstract void refresh();

    public abstract void loadMore();
}
