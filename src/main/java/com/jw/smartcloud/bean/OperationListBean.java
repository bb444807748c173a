package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 运维记录分页结果。total counts every record with the requested status, not only this page.
 */
public class OperationListBean {

    public List<ListBean> list;

    public int total;

    /**
     * A null list gives a new empty list on each call, and it is not stored back.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        public String deviceName;

        public String id;

        public String startTime;

        /**
         * "0" 待处理, "1" 已处理
         */
        public String status;

        public String statusStr;

        public String getDeviceName() {
            return deviceName == null ? "" : deviceName;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        /**
         * Returned as stored, so it is null when the record carries no status.
         */
        public String getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr == null ? "" : statusStr;
        }
    }
}
