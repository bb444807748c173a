/*
 * Wraps one SaveLocusPointBean. The no-arg constructor leaves it null, and the getter returns it
 * as stored, even when null.
 */
package com.jw.smartcloud.bean;

public class TrackRecordBean {

    public SaveLocusPointBean saveLocusPointBean;

    public TrackRecordBean(){}

    public SaveLocusPointBean getSaveLocusPointBean() {
        return saveLocusPointBean;
    }

    public void setSaveLocusPointBean(SaveLocusPointBean saveLocusPointBean) {
        this.saveLocusPointBean = saveLocusPointBean;
    }
}
