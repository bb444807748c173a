package com.jw.smartcloud.bean;

/**
 * 上传（或从云盘复制）后的附件。Only id is read: it is what the forms and records submit.
 */
public class UploadFileResultBean {

    public String id;

    public String name;

    public String url;

    public String getId() {
        return id == null ? "" : id;
    }
}
