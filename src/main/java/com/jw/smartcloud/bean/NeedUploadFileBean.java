/*
 * Pairs a key string with a list of FilePickerBean entries; both getters return empty values for
 * null.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: NeedUploadFileBean</p>
 * <p>Description: 附件更新参数</p>
 */
public class NeedUploadFileBean {

    public String key;

    public List<FilePickerBean> list;

    public String getKey() {
        return key == null ? "" : key;
    }

    /**
     * The empty list returned for null is new on each call and is not kept.
     */
    public List<FilePickerBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setList(List<FilePickerBean> list) {
        this.list = list;
    }
}
