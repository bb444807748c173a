/*
 * Adds insId and newsTitle filters to the fields inherited from PageParam; both getters return an
 * empty string when unset.
 */
package com.jw.smartcloud.bean;

public class NewsParam extends PageParam {
    public String insId;
    public String newsTitle;

    public String getInsId() {
        return insId == null ? "" : insId;
    }

    public String getNewsTitle() {
        return newsTitle == null ? "" : newsTitle;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }
}
