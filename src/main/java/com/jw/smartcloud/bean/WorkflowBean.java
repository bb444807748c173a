/*
 * Holds one workflow category and its startable flows, with getters that turn every missing string
 * or list into an empty one, so callers need no null checks.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个流程分类和其下可发起的流程
 */
public class WorkflowBean {

    public String className;

    public List<FlowsBean> flows;

    public String getClassName() {
        return className == null ? "" : className;
    }

    public List<FlowsBean> getFlows() {
        // When flows is null, a new empty list is returned and not stored, so adding to it leaves
        // this bean unchanged.
        return flows == null ? new ArrayList<>() : flows;
    }

    public static class FlowsBean {

        public String flowId;

        public String flowName;

        public String iconUrl;

        public String getFlowId() {
            return flowId == null ? "" : flowId;
        }

        public String getFlowName() {
            return flowName == null ? "" : flowName;
        }

        public String getIconUrl() {
            return iconUrl == null ? "" : iconUrl;
        }
    }
}
