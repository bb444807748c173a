package com.jw.smartcloud.bean;

/**
 * 应用分组。id is what loadGroupApps sends to fetch the apps of the group.
 */
public class AppGroupBean {

    public String groupName;

    public String id;

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public String getId() {
        return id == null ? "" : id;
    }
}
