/*
 * Holds the detail of one process instance: its names, ids, start time, status, the current task
 * and node, two Boolean flags (canUrge and canWithdraw), a list of FieldsBean entries and a list
 * of LogsBean entries. String getters return "" for null and list getters return a new empty list.
 * The two Boolean getters pass null through. Setters only assign their own field.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class ProcessDetailBean {


    public List<FieldsBean> fields;
    public String flowName;
    public String instanceName;
    public String insName;
    public String taskId;
    /**
     * Boolean, not boolean, so it can be null; an unset value is neither true nor false.
     */
    public Boolean canUrge;
    public String nodeId;
    public String instanceId;
    public String startTime;
    public String flowStatus;
    public Boolean canWithdraw;
    public List<LogsBean> logs;

    /**
     * Returns null when unset; using it directly in an if, or assigning it to a boolean, unboxes
     * it and throws NullPointerException, so Boolean.TRUE.equals(getCanUrge()) is the null-safe
     * test.
     */
    public Boolean getCanUrge() {
        return canUrge;
    }

    /**
     * Same null rule as getCanUrge: test an unset flag with Boolean.TRUE.equals rather than
     * unboxing it.
     */
    public Boolean getCanWithdraw() {
        return canWithdraw;
    }

    public List<FieldsBean> getFields() {
        // A null fields list gives a fresh empty list on each call that is not stored back, so
        // elements added to it do not persist; setFields keeps a list.
        return fields == null ? new ArrayList<>() : fields;
    }

    public String getFlowName() {
        return flowName == null ? "" : flowName;
    }

    public String getFlowStatus() {
        return flowStatus == null ? "" : flowStatus;
    }

    public String getInsName() {
        return insName == null ? "" : insName;
    }

    public String getInstanceId() {
        return instanceId == null ? "" : instanceId;
    }

    public String getInstanceName() {
        return instanceName == null ? "" : instanceName;
    }

    public List<LogsBean> getLogs() {
        // Same rule for logs: an unset log list iterates zero times, and anything added to the
        // returned list is dropped.
        return logs == null ? new ArrayList<>() : logs;
    }

    public String getNodeId() {
        return nodeId == null ? "" : nodeId;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }

    public void setCanUrge(Boolean canUrge) {
        this.canUrge = canUrge;
    }

    public void setCanWithdraw(Boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * One log entry; every field is a String and every getter turns null into "", so rendering an
     * entry never needs a null check.
     */
    public static class LogsBean {

        public String logId;
        /**
         * The time is text, so ordering entries by it compares characters, not instants, unless it
         * is parsed first.
         */
        public String time;
        public String userId;
        public String nodeName;
        public String processType;
        public String processTypeName;
        public String iconUrl;
        public String userName;

        public String getIconUrl() {
            return iconUrl == null ? "" : iconUrl;
        }

        public String getLogId() {
            return logId == null ? "" : logId;
        }

        public String getNodeName() {
            return nodeName == null ? "" : nodeName;
        }

        public String getProcessType() {
            return processType == null ? "" : processType;
        }

        public String getProcessTypeName() {
            return processTypeName == null ? "" : processTypeName;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setLogId(String logId) {
            this.logId = logId;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setProcessType(String processType) {
            this.processType = processType;
        }

        public void setProcessTypeName(String processTypeName) {
            this.processTypeName = processTypeName;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
