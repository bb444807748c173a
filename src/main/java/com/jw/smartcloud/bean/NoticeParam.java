/*
 * Adds title and status filters, both held as text, to PageParam's paging; each getter returns ""
 * instead of null.
 */
package com.jw.smartcloud.bean;

public class NoticeParam extends PageParam {

    public String anTitle;
    public String anStatus;

    public String getAnStatus() {
        return anStatus == null ? "" : anStatus;
    }

    public String getAnTitle() {
        return anTitle == null ? "" : anTitle;
    }

    public void setAnStatus(String anStatus) {
        this.anStatus = anStatus;
    }

    public void setAnTitle(String anTitle) {
        this.anTitle = anTitle;
    }
}
