/*
 * A track summary with distance, duration, start and end time, a validity mark and the list of
 * points. It matches SaveLocusPointBean without its ids, minimums and value, and its points hold
 * lat and lon as Double. Getters return "" or a new empty list for null strings and lists.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class TrackBean {


    /**
     * 里程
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
     * 开始时间
     */
    public String startTime;

    /**
     * 轨迹标注
     */
    public List<TracksBean> tracks;

    /**
     * 是否验证合格
     */
    public String valid;

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    /**
     * A null field gives a new empty list that is not stored, so add points through setTracks.
     */
    public List<TracksBean> getTracks() {
        return tracks == null ? new ArrayList<>() : tracks;
    }

    /**
     * Validity is text rather than a boolean, and "" when unset.
     */
    public String getValid() {
        return valid == null ? "" : valid;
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

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTracks(List<TracksBean> tracks) {
        this.tracks = tracks;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    /**
     * One point with Double coordinates and a text time; lat and lon have no default and can be
     * null.
     */
    public static class TracksBean {

        public Double lat;
        public Double lon;
        public String time;

        /**
         * May return null; assigning it to a double unboxes the value and throws
         * NullPointerException, so check for null first.
         */
        public Double getLat() {
            return lat;
        }

        public Double getLon() {
            return lon;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLon(Double lon) {
            this.lon = lon;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
