/*
 * A track record bound to a form flow: distance, duration, start and end time, required minimum
 * distance and duration, file, flow and track ids, a validity mark, a value and the list of
 * points. Every value, numbers included, is kept as a String, and each point holds lat, lon and
 * time as text. Getters return "" or a new empty list for null fields, and setters store what they
 * are given.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class SaveLocusPointBean {

    /**
     * 距离
     */
    public String distance;
    /**
     * 时长
     */
    public String duration;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 文件Id
     */
    public String fileId;
    /**
     * 流程Id
     */
    public String flowId;
    /**
     * 最短路程
     */
    public String minDistance;
    /**
     * 最短时间
     */
    public String minDuration;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 轨迹Id
     */
    public String trackId;

    /**
     * 点集记录
     */
    public List<TracksBean> tracks;

    /**
     * 是否验证合格
     */
    public String valid;

    /**
     * No note here; getValue returns "" when it is null.
     */
    public String value;


    /**
     * Distance is text. An unset value reads as "", and Double.parseDouble("") throws
     * NumberFormatException, so check for empty before parsing.
     */
    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public String getFlowId() {
        return flowId == null ? "" : flowId;
    }

    /**
     * The minimum is text like distance; comparing the two needs both parsed, and either may be
     * "".
     */
    public String getMinDistance() {
        return minDistance == null ? "" : minDistance;
    }

    public String getMinDuration() {
        return minDuration == null ? "" : minDuration;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getTrackId() {
        return trackId == null ? "" : trackId;
    }

    /**
     * While tracks is null, each call returns a new empty list that is not stored; setTracks is
     * the only way to keep added points.
     */
    public List<TracksBean> getTracks() {
        return tracks == null ? new ArrayList<>() : tracks;
    }

    /**
     * Validity is a String rather than a boolean, so callers test its text; an unset value reads
     * as "".
     */
    public String getValid() {
        return valid == null ? "" : valid;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setMinDistance(String minDistance) {
        this.minDistance = minDistance;
    }

    public void setMinDuration(String minDuration) {
        this.minDuration = minDuration;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setTracks(List<TracksBean> tracks) {
        this.tracks = tracks;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * One point of the track, with lat and lon as strings. TrackBean.TracksBean uses Double for
     * the same data, so moving points between the two needs parsing, and "" from an unset getter
     * fails Double.parseDouble.
     */
    public static class TracksBean {

        public String lat;
        public String lon;
        public String time;

        public String getLat() {
            return lat == null ? "" : lat;
        }

        public String getLon() {
            return lon == null ? "" : lon;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }


}
