/*
 * Describes an available app update: name, download address, version code and name, a must-update
 * flag, a remark, and create and update times. String getters return "" for null, and the int
 * fields read as 0 when never set.
 */
package com.jw.smartcloud.bean;

public class UpdateAppBean {

    public String appName;
    public String createTime;
    public String downloadUrl;
    /**
     * Kept as an int, not a boolean; its values have no meaning fixed here, and an unset value
     * reads as 0.
     */
    public int isMust;
    public String remark;
    public String updateTime;
    /**
     * Numeric version, 0 when unset, so a comparison against the installed version number needs it
     * to be filled.
     */
    public int versionCode;
    public String versionName;

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * Returns "" when no address is set, so check for empty before starting a download.
     */
    public String getDownloadUrl() {
        return downloadUrl == null ? "" : downloadUrl;
    }

    public int getIsMust() {
        return isMust;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName == null ? "" : versionName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
