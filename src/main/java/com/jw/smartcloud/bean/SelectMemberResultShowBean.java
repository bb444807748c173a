/*
 * One selected entry to show, with an id, name, avatar and an int type; the string getters return
 * "" for null, and type reads as 0 when never set.
 */
package com.jw.smartcloud.bean;

public class SelectMemberResultShowBean {

    /**
     * The field is spelled Id with a capital letter; getId reads it and setId writes it.
     */
    public String Id;

    public String name;

    public String avatar;

    public int type;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
