/*
 * Collects the inputs for a chat group: a name, a description, an owner and a member list. Its
 * getters replace null with "" or with an empty list.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupParam {

    public String description;

    public String groupName;

    public List<String> members;

    public String owner;

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    /**
     * When members is null, each call builds a fresh empty list that is not saved, so members
     * added to it are lost; pass a list to setMembers first.
     */
    public List<String> getMembers() {
        return members == null ? new ArrayList<>() : members;
    }

    public String getOwner() {
        return owner == null ? "" : owner;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
