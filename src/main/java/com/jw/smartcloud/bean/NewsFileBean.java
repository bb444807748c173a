/*
 * Describes one stored file used by news details, with its URL, type, size, names and ownership
 * fields. String getters map null to an empty string, while the Integer fields createBy and id are
 * returned as stored and may be null.
 */
package com.jw.smartcloud.bean;

public class NewsFileBean {
    public String attachUrl;
    public String attcType;
    /**
     * createBy is an Integer but updateBy is a String, so the two getters differ: getCreateBy can
     * return null, while getUpdateBy returns an empty string when unset.
     */
    public Integer createBy;
    public String fileSize;
    /**
     * id has no default; unboxing a null id to int throws NullPointerException.
     */
    public Integer id;
    public String newName;

    public String oldName;
    public String ownerId;
    public String updateBy;

    public String getAttachUrl() {
        return attachUrl == null ? "" : attachUrl;
    }

    public String getAttcType() {
        return attcType == null ? "" : attcType;
    }

    public Integer getCreateBy() {
        return createBy;
    }

    public String getFileSize() {
        return fileSize == null ? "" : fileSize;
    }

    public Integer getId() {
        return id;
    }

    public String getNewName() {
        return newName == null ? "" : newName;
    }

    public String getOldName() {
        return oldName == null ? "" : oldName;
    }

    public String getOwnerId() {
        return ownerId == null ? "" : ownerId;
    }

    public String getUpdateBy() {
        return updateBy == null ? "" : updateBy;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public void setAttcType(String attcType) {
        this.attcType = attcType;
    }

    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
}
