/*
 * Holds the full detail of a news item: the same text fields as NewsBean plus newsContext,
 * pushName and two nested NewsFileBean objects, newsAttcVo and newsShortImgVo. Unlike NewsBean,
 * every getter returns its field as stored, so any field may come back null and callers must check
 * before use. Numeric and list fields use wrapper types, which throw NullPointerException if
 * unboxed while null.
 */
package com.jw.smartcloud.bean;

import java.util.List;

public class NewsDetailBean {
    /**
     * insId is a list of integers, not the single string that NewsBean and NewsParam use; getInsId
     * returns null rather than an empty list when it is unset.
     */
    public List<Integer> insId;
    public String insName;
    /**
     * newsAttc and newsShortImg are Integer values held next to the NewsFileBean objects
     * newsAttcVo and newsShortImgVo. The class does not check that each number matches the id of
     * its object.
     */
    public Integer newsAttc;
    public NewsFileBean newsAttcVo;
    public String newsContext;
    public String newsId;
    public String newsShortContext;
    public Integer newsShortImg;

    public NewsFileBean newsShortImgVo;
    public String newsTitle;
    public String pushName;
    public String pushStatus;
    public String pushTime;
    public String source;
    public String srcAuther;
    public String srcUrl;

    public List<Integer> getInsId() {
        return insId;
    }

    public String getInsName() {
        return insName;
    }

    public Integer getNewsAttc() {
        return newsAttc;
    }

    public NewsFileBean getNewsAttcVo() {
        return newsAttcVo;
    }

    public String getNewsContext() {
        return newsContext;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsShortContext() {
        return newsShortContext;
    }

    public Integer getNewsShortImg() {
        return newsShortImg;
    }

    public NewsFileBean getNewsShortImgVo() {
        return newsShortImgVo;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getPushName() {
        return pushName;
    }

    public String getPushStatus() {
        return pushStatus;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getSource() {
        return source;
    }

    public String getSrcAuther() {
        return srcAuther;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    /**
     * Setters store references as given. The list passed to setInsId is kept, not copied, so later
     * changes by the caller show through this bean.
     */
    public void setInsId(List<Integer> insId) {
        this.insId = insId;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setNewsAttc(Integer newsAttc) {
        this.newsAttc = newsAttc;
    }

    public void setNewsAttcVo(NewsFileBean newsAttcVo) {
        this.newsAttcVo = newsAttcVo;
    }

    public void setNewsContext(String newsContext) {
        this.newsContext = newsContext;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsShortContext(String newsShortContext) {
        this.newsShortContext = newsShortContext;
    }

    public void setNewsShortImg(Integer newsShortImg) {
        this.newsShortImg = newsShortImg;
    }

    public void setNewsShortImgVo(NewsFileBean newsShortImgVo) {
        this.newsShortImgVo = newsShortImgVo;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setPushName(String pushName) {
        this.pushName = pushName;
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
