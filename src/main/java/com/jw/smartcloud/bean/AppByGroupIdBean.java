/*
 * Holds eight string fields for an app entry linked to a group. Each getter turns null into an
 * empty string, and each setter stores its argument as given. The fields are public, so code that
 * reads them directly can still see null; only the getters give the empty-string default.
 */
package com.jw.smartcloud.bean;

public class AppByGroupIdBean {

    public String appId;

    public String appLogo;

    public String appName;

    public String appUrl;

    public String groupId;

    public String id;

    public String insId;

    public String isAdd;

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

    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getInsId() {
        return insId == null ? "" : insId;
    }

    /**
     * isAdd is a string, not a boolean, so an unset value reads as "" here rather than false, and
     * it has to be compared as text.
     */
    public String getIsAdd() {
        return isAdd == null ? "" : isAdd;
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

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }
}
