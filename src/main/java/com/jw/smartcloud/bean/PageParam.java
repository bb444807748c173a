package com.jw.smartcloud.bean;

/**
 * 分页请求参数的基类。The counters are boxed, so a request that never sets them (the
 * department queries without paging) leaves them out of the JSON body.
 */
public class PageParam {

    public Integer pageNum;

    public Integer pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
