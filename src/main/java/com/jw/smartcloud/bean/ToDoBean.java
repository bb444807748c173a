package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办（以及已办、抄送、我发起的）分页结果。total is the server count over all pages, so the
 * lists compare it with the rows already shown to decide whether more can load.
 */
public class ToDoBean {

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

        /**
         * 流程分类
         */
        public String className;

        /**
         * "0" 进行中, "1" 已完成
         */
        public String flowStatus;

        public String instanceId;

        /**
         * 工作流主题
         */
        public String instanceName;

        public String startTime;

        public String getClassName() {
            return className == null ? "" : className;
        }

        public String getFlowStatus() {
            return flowStatus == null ? "" : flowStatus;
        }

        public String getInstanceId() {
            return instanceId == null ? "" : instanceId;
        }

        public String getInstanceName() {
            return instanceName == null ? "" : instanceName;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }
    }
}
