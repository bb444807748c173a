package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门分页结果。total counts every matching row, not only this page.
 */
public class DepartmentListBean {

    public List<DepartmentBean> list;

    public int total;

    /**
     * A null list gives a new empty list on each call, and it is not stored back.
     */
    public List<DepartmentBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }
}
