/*
 * Wraps a list of MultipleChoiceBean items; getDataList gives a new, unsaved empty list while
 * dataList is null.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBoxMoreSaveBean {

    public List<MultipleChoiceBean> dataList;

    public List<MultipleChoiceBean> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public void setDataList(List<MultipleChoiceBean> dataList) {
        this.dataList = dataList;
    }
}
