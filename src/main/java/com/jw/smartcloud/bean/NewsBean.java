/*
 * Carries one news item as flat text fields, from ids and titles to push state and source details.
 * Every getter turns a null field into an empty string, so callers can display or compare values
 * without null checks. Reading the public fields directly skips that default.
 */
package com.jw.smartcloud.bean;

public class NewsBean {
    /**
     * insId is a plain string here, while NewsDetailBean keeps insId as a list of integers, so the
     * two values cannot be passed between the classes directly.
     */
    public String insId;
    public String insName;
    public String newsId;
    public String newsShortContext;
    /**
     * newsShortImg and newsShortImgUrl are both strings. Because the getters give an empty string
     * when a field is missing, an empty result cannot tell an unset field from a stored empty
     * string.
     */
    public String newsShortImg;
    public String newsShortImgUrl;
    public String newsTitle;
    /**
     * pushStatus and pushTime are kept as raw strings; this class does no parsing or checking of
     * them.
     */
    public String pushStatus;
    public String pushTime;
    public String source;
    public String srcAuther;
    public String srcUrl;

    public String getInsId() {
        return insId == null ? "" : insId;
    }

    public String getInsName() {
        return insName == null ? "" : insName;
    }

    public String getNewsId() {
        return newsId == null ? "" : newsId;
    }

    public String getNewsShortContext() {
        return newsShortContext == null ? "" : newsShortContext;
    }

    public String getNewsShortImg() {
        return newsShortImg == null ? "" : newsShortImg;
    }

    public String getNewsShortImgUrl() {
        return newsShortImgUrl == null ? "" : newsShortImgUrl;
    }

    public String getNewsTitle() {
        return newsTitle == null ? "" : newsTitle;
    }

    public String getPushStatus() {
        return pushStatus == null ? "" : pushStatus;
    }

    public String getPushTime() {
        return pushTime == null ? "" : pushTime;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getSrcAuther() {
        return srcAuther == null ? "" : srcAuther;
    }

    public String getSrcUrl() {
        return srcUrl == null ? "" : srcUrl;
    }

    /**
     * Setters store the value as given, null included; the empty-string default applies only on
     * read.
     */
    public void setInsId(String insId) {
        this.insId = insId;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsShortContext(String newsShortContext) {
        this.newsShortContext = newsShortContext;
    }

    public void setNewsShortImg(String newsShortImg) {
        this.newsShortImg = newsShortImg;
    }

    public void setNewsShortImgUrl(String newsShortImgUrl) {
        this.newsShortImgUrl = newsShortImgUrl;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setPushStatus(String pushStatus) {
        this.pushStatus = pushStatus;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSrcAuther(String srcAuther) {
        this.srcAuther = srcAuther;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }
}
