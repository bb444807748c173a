/*
 * Holds the display fields of one app entry, plus a group name and a sort value, with getters that
 * turn null into "" and plain setters.
 */
package com.jw.smartcloud.bean;

public class AppCenterBean {

    public String appId;

    public String appLogo;

    public String appName;

    public String appUrl;

    public String groupName;

    public String id;

    public String sort;

    public AppCenterBean() {
    }

    /**
     * Sets only appName; every other field stays null until set, though its getter will report "".
     */
    public AppCenterBean(String appName) {
        this.appName = appName;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public String getAppLogo() {
        return appLogo == null ? "" : appLogo;
    }

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public String getAppUrl() {
        return appUrl == null ? "" : appUrl;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * sort is kept as a string, so a caller that parses it as a number must handle the "" returned
     * when it is unset, which Integer.parseInt rejects.
     */
    public String getSort() {
        return sort == null ? "" : sort;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
