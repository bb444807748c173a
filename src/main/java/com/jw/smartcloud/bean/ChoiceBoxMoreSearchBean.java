package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the multi-choice search url, read straight from the JSON like ChoiceBoxSearchBean,
 * but its rows are MultipleChoiceBean so they can carry the checked flag. getData has no null
 * fallback; code reads 0 when it was never set.
 */
public class ChoiceBoxMoreSearchBean {

    public int code;

    public DataBean data;

    public String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public static class DataBean {

        public List<MultipleChoiceBean> list;

        public int total;

        /**
         * A null list gives a new empty list on each call, and it is not stored back.
         */
        public List<MultipleChoiceBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public int getTotal() {
            return total;
        }
    }
}
