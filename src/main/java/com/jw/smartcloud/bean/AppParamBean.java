/*
 * Pairs one app id with a list of ids. While ids is null, getIds returns a new empty list that is
 * not stored back, so adding to it leaves the bean unchanged.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class AppParamBean {

    public String appId;

    public List<String> ids;

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public List<String> getIds() {
        return ids == null ? new ArrayList<>() : ids;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
