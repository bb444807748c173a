/*
 * Request parameters for an approval flow action: ids of approving organisations and users,
 * copy-to users, files and reminder recipients, the flow, instance, task and event ids, a title,
 * type values, and form values as a key-to-value map. Getters return "" or a new empty list for
 * null fields, except getParamValueMap, which returns the map as stored, even null. Setters keep
 * the reference given, so later changes to a passed list or map show up here.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProcessParam {

    /**
     * 审批机构Ids
     */
    public List<String> approveInsIds;

    /**
     * 审批人员Ids
     */
    public List<String> approveUserIds;

    /**
     * 抄送人员Ids
     */
    public List<String> ccUserIds;

    /**
     * 审批Id
     */
    public String eventId;

    /**
     * 文件Ids
     */
    public List<String> fileIds;

    /**
     * 审批流程Id
     */
    public String flowId;

    /**
     * 审批实例Id
     */
    public String instanceId;

    /**
     * 表单参数键值对<Key,Value>
     */
    public Map<String, String> paramValueMap;

    /**
     * 任务Id
     */
    public String taskId;

    /**
     * 标题
     */
    public String title;

    /**
     * type and types carry no note here; getType returns "" and getTypes an empty list when they
     * are unset.
     */
    public String type;

    public List<String> types;

    /**
     * 催办接收方Ids
     */
    public List<String> urgeAccountIds;

    /**
     * While the field is null, each call builds a new empty list that is not stored, so add ids
     * through setApproveInsIds rather than through the result.
     */
    public List<String> getApproveInsIds() {
        return approveInsIds == null ? new ArrayList<>() : approveInsIds;
    }

    public List<String> getApproveUserIds() {
        return approveUserIds == null ? new ArrayList<>() : approveUserIds;
    }

    public List<String> getCcUserIds() {
        return ccUserIds == null ? new ArrayList<>() : ccUserIds;
    }

    public String getEventId() {
        return eventId == null ? "" : eventId;
    }

    public List<String> getFileIds() {
        return fileIds == null ? new ArrayList<>() : fileIds;
    }

    public String getFlowId() {
        return flowId == null ? "" : flowId;
    }

    public String getInstanceId() {
        return instanceId == null ? "" : instanceId;
    }

    /**
     * No default: returns null when no map was set, so code that calls get or entrySet on the
     * result needs a null check first.
     */
    public Map<String, String> getParamValueMap() {
        return paramValueMap;
    }

    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public List<String> getTypes() {
        return types == null ? new ArrayList<>() : types;
    }

    /**
     * Same rule as the other list getters: an unset field gives a fresh, unstored empty list.
     */
    public List<String> getUrgeAccountIds() {
        return urgeAccountIds == null ? new ArrayList<>() : urgeAccountIds;
    }

    public void setApproveInsIds(List<String> approveInsIds) {
        this.approveInsIds = approveInsIds;
    }

    public void setApproveUserIds(List<String> approveUserIds) {
        this.approveUserIds = approveUserIds;
    }

    public void setCcUserIds(List<String> ccUserIds) {
        this.ccUserIds = ccUserIds;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFileIds(List<String> fileIds) {
        this.fileIds = fileIds;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Stores the caller's map itself; later edits to that map change what this object holds.
     */
    public void setParamValueMap(Map<String, String> paramValueMap) {
        this.paramValueMap = paramValueMap;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setUrgeAccountIds(List<String> urgeAccountIds) {
        this.urgeAccountIds = urgeAccountIds;
    }
}
