/*
 * Holds storage figures as raw Long counts alongside preformatted String versions, plus a Float
 * percentage, an account id, a start time and a version. Only the String getters substitute "" for
 * null; the numeric getters return the boxed value as is, so it may be null. Nothing ties curSpace
 * and freeSpace to maxSpace, or percentage to the counts: each value is stored exactly as set.
 */
package com.jw.smartcloud.bean;

public class FileSpaceInfoBean {
    public Integer accountId;
    public Long curSpace;
    public String curSpaceStr;
    public Long freeSpace;
    public String freeSpaceStr;
    public Long maxSpace;
    public String maxSpaceStr;
    /**
     * Unboxing percentage into a float when it was never set throws NullPointerException; this
     * class fixes no scale such as 0 to 1 or 0 to 100.
     */
    public Float percentage;
    public String startTime;
    public String version;

    public Integer getAccountId() {
        return accountId;
    }

    public Long getCurSpace() {
        return curSpace;
    }

    public String getCurSpaceStr() {
        return curSpaceStr == null ? "" : curSpaceStr;
    }

    public Long getFreeSpace() {
        return freeSpace;
    }

    public String getFreeSpaceStr() {
        return freeSpaceStr == null ? "" : freeSpaceStr;
    }

    public Long getMaxSpace() {
        return maxSpace;
    }

    public String getMaxSpaceStr() {
        return maxSpaceStr == null ? "" : maxSpaceStr;
    }

    public Float getPercentage() {
        return percentage;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setCurSpace(Long curSpace) {
        this.curSpace = curSpace;
    }

    public void setCurSpaceStr(String curSpaceStr) {
        this.curSpaceStr = curSpaceStr;
    }

    public void setFreeSpace(Long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public void setFreeSpaceStr(String freeSpaceStr) {
        this.freeSpaceStr = freeSpaceStr;
    }

    public void setMaxSpace(Long maxSpace) {
        this.maxSpace = maxSpace;
    }

    public void setMaxSpaceStr(String maxSpaceStr) {
        this.maxSpaceStr = maxSpaceStr;
    }

    public void setPercentage(Float percentage) {
        this.percentage = percentage;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
