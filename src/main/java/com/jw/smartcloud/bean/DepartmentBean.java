/*
 * Records an entry's own ins code, id and name alongside its parent's code, id and name, a master
 * account's id, name and phone, a list of integer push types, an optional attachment and a
 * selection flag. String getters return "" for null, and pushTypes comes back as a fresh empty
 * list, but getHaveChild and getAttacMentVO return the stored value, which can be null. The nested
 * AttacMentVOBean keeps the empty-string rule for all nine of its string fields.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class DepartmentBean {

    public String accountNum;

    public String anoType;

    public AttacMentVOBean attacMentVO;

    /**
     * haveChild is a Boolean object, so it has three states: true, false, and null when the field
     * was never set.
     */
    public Boolean haveChild;

    public String imageId;

    public String insCode;

    public String insId;

    public String insName;

    public String insParentCode;

    public String insParentId;

    public String insParentName;

    public String masterAccountId;

    public String masterAccountName;

    public String masterAccountPhone;

    public List<Integer> pushTypes;

    public String remark;

    /**
     * 是否选中
     */
    public boolean selected;

    public String getAccountNum() {
        return accountNum == null ? "" : accountNum;
    }

    public String getAnoType() {
        return anoType == null ? "" : anoType;
    }

    /**
     * Returns null when no attachment is set, so a chained call such as
     * getAttacMentVO().getAttachUrl() needs a null check first.
     */
    public AttacMentVOBean getAttacMentVO() {
        return attacMentVO;
    }

    /**
     * Using this result directly in a condition unboxes it and throws NullPointerException when
     * haveChild is null; Boolean.TRUE.equals(getHaveChild()) treats null as false.
     */
    public Boolean getHaveChild() {
        return haveChild;
    }

    public String getImageId() {
        return imageId == null ? "" : imageId;
    }

    public String getInsCode() {
        return insCode == null ? "" : insCode;
    }

    public String getInsId() {
        return insId == null ? "" : insId;
    }

    public String getInsName() {
        return insName == null ? "" : insName;
    }

    public String getInsParentCode() {
        return insParentCode == null ? "" : insParentCode;
    }

    public String getInsParentId() {
        return insParentId == null ? "" : insParentId;
    }

    public String getInsParentName() {
        return insParentName == null ? "" : insParentName;
    }

    public String getMasterAccountId() {
        return masterAccountId == null ? "" : masterAccountId;
    }

    public String getMasterAccountName() {
        return masterAccountName == null ? "" : masterAccountName;
    }

    public String getMasterAccountPhone() {
        return masterAccountPhone == null ? "" : masterAccountPhone;
    }

    /**
     * A null pushTypes yields a new empty list that is not stored, so adding push types to the
     * result does not change the bean; pass a list to setPushTypes instead.
     */
    public List<Integer> getPushTypes() {
        return pushTypes == null ? new ArrayList<>() : pushTypes;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    /**
     * selected is a primitive, so a new instance starts as false and the flag never reads null.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAnoType(String anoType) {
        this.anoType = anoType;
    }

    /**
     * Passing null here removes the attachment, after which getAttacMentVO returns null again.
     */
    public void setAttacMentVO(AttacMentVOBean attacMentVO) {
        this.attacMentVO = attacMentVO;
    }

    public void setHaveChild(Boolean haveChild) {
        this.haveChild = haveChild;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setInsParentCode(String insParentCode) {
        this.insParentCode = insParentCode;
    }

    public void setInsParentId(String insParentId) {
        this.insParentId = insParentId;
    }

    public void setInsParentName(String insParentName) {
        this.insParentName = insParentName;
    }

    public void setMasterAccountId(String masterAccountId) {
        this.masterAccountId = masterAccountId;
    }

    public void setMasterAccountName(String masterAccountName) {
        this.masterAccountName = masterAccountName;
    }

    public void setMasterAccountPhone(String masterAccountPhone) {
        this.masterAccountPhone = masterAccountPhone;
    }

    public void setPushTypes(List<Integer> pushTypes) {
        this.pushTypes = pushTypes;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Only this setter and direct field writes change selected; no other method here flips it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Attachment details nested inside a DepartmentBean; every getter returns "" for a null field,
     * and every setter stores its argument unchanged.
     */
    public static class AttacMentVOBean {

        public String attachUrl;

        public String attcType;

        public String createBy;

        public String fileSize;

        public String id;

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

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        /**
         * fileSize is held as text, so a numeric comparison needs a parse, and an unset size
         * returns "", which Long.parseLong rejects with NumberFormatException.
         */
        public String getFileSize() {
            return fileSize == null ? "" : fileSize;
        }

        public String getId() {
            return id == null ? "" : id;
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

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setId(String id) {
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
}
