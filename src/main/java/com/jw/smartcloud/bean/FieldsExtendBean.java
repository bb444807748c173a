/*
 * Wraps a list of option entries shaped like the JSON sample below. Each entry has a name, a
 * value, a flowId string, two integer thresholds and a local checked flag. getData returns a fresh
 * empty list when data is null. The threshold getters turn null into 0, so callers cannot tell an
 * absent threshold from an explicit zero.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class FieldsExtendBean {

    /**
     * {
     * "data": [
     * {
     * "name": "考勤",
     * "value": "03",
     * "flowId": "ja01%",
     * "minDistance": "1000",
     * "minDuration": "5"
     * }
     * ]
     * }
     */

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String name;
        public String value;
        public String flowId;
        public Integer minDistance;
        public Integer minDuration;

        /**
         * checked does not appear in the JSON sample and is a primitive, so it starts false on
         * every entry and changes only through setChecked or direct assignment.
         */
        public boolean checked;

        public String getFlowId() {
            return flowId == null ? "" : flowId;
        }

        public Integer getMinDistance() {
            return minDistance == null ? 0 : minDistance;
        }

        public Integer getMinDuration() {
            return minDuration == null ? 0 : minDuration;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public void setMinDistance(Integer minDistance) {
            this.minDistance = minDistance;
        }

        public void setMinDuration(Integer minDuration) {
            this.minDuration = minDuration;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
