/*
 * Parameters for a track record: a template id and the required minimum distance and duration, all
 * kept as strings. Each getter returns "" for a null field.
 */
package com.jw.smartcloud.bean;

public class TrackRecordParam {
    /**
     * 模板ID
     */
    public String id;
    /**
     * 最短路程
     */
    public String minDistance;
    /**
     * 最短时间
     */
    public String minDuration;

    /**
     * Leaves all three fields null until a setter or direct write fills them; until then the
     * getters report "".
     */
    public TrackRecordParam() {
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMinDistance() {
        return minDistance == null ? "" : minDistance;
    }

    public String getMinDuration() {
        return minDuration == null ? "" : minDuration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinDistance(String minDistance) {
        this.minDistance = minDistance;
    }

    public void setMinDuration(String minDuration) {
        this.minDuration = minDuration;
    }
}
