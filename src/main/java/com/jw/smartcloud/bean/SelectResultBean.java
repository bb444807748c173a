/*
 * Result of a selection: a chat type, lists of chosen departments and people, and a tag. The list
 * getters return a new empty list for null, getTag gives -1 for null, and getChatType may return
 * null.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class SelectResultBean {

    /**
     * 选择类型
     */
    public Integer chatType;

    /**
     * 部门集合
     */
    public List<DepartmentBean> departmentList;

    /**
     * 人员集合
     */
    public List<DepartmentPersonBean> personList;

    /**
     * 选择标识，为空时返回-1
     */
    public Integer tag;


    /**
     * No default: returns null when unset, so unboxing it into an int throws NullPointerException.
     */
    public Integer getChatType() {
        return chatType;
    }

    public List<DepartmentBean> getDepartmentList() {
        return departmentList == null ? new ArrayList<>() : departmentList;
    }

    public List<DepartmentPersonBean> getPersonList() {
        return personList == null ? new ArrayList<>() : personList;
    }

    /**
     * A null tag is reported as -1. For example, a tag never set gives -1, while setTag(3) gives
     * 3, so -1 should not be used as a real tag or it reads as unset.
     */
    public Integer getTag() {
        return tag == null ? -1 : tag;
    }

    public void setChatType(Integer chatType) {
        this.chatType = chatType;
    }

    public void setDepartmentList(List<DepartmentBean> departmentList) {
        this.departmentList = departmentList;
    }

    public void setPersonList(List<DepartmentPersonBean> personList) {
        this.personList = personList;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }
}
