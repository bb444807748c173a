/*
 * Describes one grid media item, typed by the IMAGE or VIDEO constants, with a URL string and an
 * optional Android Uri. The two-argument constructor leaves uri null, and getUri returns it
 * unchanged, while getUrl maps null to "". fileType is a plain int, so any value is accepted.
 */
package com.jw.smartcloud.bean;

import android.net.Uri;

public class MediaFilesGridBean {

    public final static int IMAGE = 1;//图片
    public final static int VIDEO = 2;//视频

    public int fileType;

    public String url;
    public Uri uri;

    public MediaFilesGridBean(int fileType, String url) {
        this.fileType = fileType;
        this.url = url;
    }

    public MediaFilesGridBean(int fileType, String url, Uri uri) {
        this.fileType = fileType;
        this.url = url;
        this.uri = uri;
    }

    public int getFileType() {
        return fileType;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
