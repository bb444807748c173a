package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员分页结果。total counts every matching row, not only this page.
 */
public class DepartmentPersonListBean {

    public List<DepartmentPersonBean> list;

    public int total;

    /**
     * A null list gives a new empty list on each call, and it is not stored back.
     */
    public List<DepartmentPersonBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }
}
