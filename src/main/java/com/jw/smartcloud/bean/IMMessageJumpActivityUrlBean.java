/*
 * Carries a base URL, a page URL and a tint colour string, each returned as "" when unset; the
 * class neither joins the two URLs nor parses the colour, leaving both to callers.
 */
package com.jw.smartcloud.bean;

public class IMMessageJumpActivityUrlBean {
    public String baseUrl;
    public String pageUrl;
    public String tintColor;

    public String getBaseUrl() {
        return baseUrl == null ? "" : baseUrl;
    }

    public String getPageUrl() {
        return pageUrl == null ? "" : pageUrl;
    }

    public String getTintColor() {
        return tintColor == null ? "" : tintColor;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }
}
