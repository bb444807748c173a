/*
 * Holds the detail of one notice as plain mutable fields: the issuing unit, title, content, push
 * time and type, sender, read count, and a list of per-recipient read records in RecListBean, plus
 * a nested AttachMentBean record type. Getters replace null with defaults so callers can read
 * without checks. Text becomes "", recNum becomes "0", and each list becomes a new empty
 * ArrayList. Integer and NewsFileBean getters return null unchanged. Setters only assign their own
 * field, so no call order is required and setting one field never changes another.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are public, so code that reads them directly bypasses the getters and sees raw nulls
 * rather than the defaults.
 */
public class NoticeDetailBean {


    /**
     * insName : String 通知单位
     * pushTime : String 推送时间
     * pushType : String 推送类型 1:手机推送,2:微信推送3:短信推送4:声音播放
     * anConText : String 通知内容
     * anTitle : String 通知标题
     * updateName : String 发送人
     * recNum : String 阅读人数
     * recList : [{"recTime":"String 阅读日期","recStatus":"int 阅读状态","accountName":"String 接收人名称","accountId": int 接收人账户id}]
     */

    public String insName;
    public String pushTime;
    public String pushType;
    public String anConText;
    public String anTitle;
    public String updateName;
    public String recNum;
    /**
     * The getters for the Integer fields (topFlag, anId, anStatus, anAttc) supply no default, so
     * unboxing an unset one to int throws NullPointerException.
     */
    public Integer topFlag;
    public Integer anId;
    public Integer anStatus;
    public String topExpTime;
    public Integer anAttc;
    /**
     * Typed as NewsFileBean; getAttachMent returns it as stored, null included.
     */
    public NewsFileBean attachMent;
    /**
     * This Integer list is kept separately from the String pushType; no method keeps the two in
     * step, so setting one leaves the other as it was.
     */
    public List<Integer> pushTypes;
    public List<Integer> recIdList;
    public List<RecListBean> recList;

    public Integer getAnAttc() {
        return anAttc;
    }

    public String getAnConText() {
        // A null content reads as "", so callers can call length() on it or display it directly;
        // an empty string and an unset field look the same through this getter.
        return anConText == null ? "" : anConText;
    }

    public Integer getAnId() {
        return anId;
    }

    public Integer getAnStatus() {
        return anStatus;
    }

    public String getAnTitle() {
        return anTitle == null ? "" : anTitle;
    }

    public NewsFileBean getAttachMent() {
        return attachMent;
    }

    public String getInsName() {
        return insName == null ? "" : insName;
    }

    public String getPushTime() {
        return pushTime == null ? "" : pushTime;
    }

    public String getPushType() {
        return pushType == null ? "" : pushType;
    }

    public List<Integer> getPushTypes() {
        // When the field is null, a new empty list is built on each call and not stored, so
        // elements added to that returned list are lost; use setPushTypes to attach a list.
        return pushTypes == null ? new ArrayList<>() : pushTypes;
    }

    public List<Integer> getRecIdList() {
        return recIdList == null ? new ArrayList<>() : recIdList;
    }

    public List<RecListBean> getRecList() {
        // Same null rule as getPushTypes: iterating an unset recList runs zero times, and adding
        // to the returned list keeps nothing.
        return recList == null ? new ArrayList<>() : recList;
    }

    public String getRecNum() {
        // Unlike the other text getters, this defaults to "0", not "", so an unset read count
        // shows as zero and still parses with Integer.parseInt.
        return recNum == null ? "0" : recNum;
    }

    public String getTopExpTime() {
        return topExpTime == null ? "" : topExpTime;
    }

    public Integer getTopFlag() {
        return topFlag;
    }

    public String getUpdateName() {
        return updateName == null ? "" : updateName;
    }

    public void setAnAttc(Integer anAttc) {
        this.anAttc = anAttc;
    }

    public void setAnConText(String anConText) {
        this.anConText = anConText;
    }

    public void setAnId(Integer anId) {
        this.anId = anId;
    }

    public void setAnStatus(Integer anStatus) {
        this.anStatus = anStatus;
    }

    public void setAnTitle(String anTitle) {
        this.anTitle = anTitle;
    }

    public void setAttachMent(NewsFileBean attachMent) {
        this.attachMent = attachMent;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setPushTypes(List<Integer> pushTypes) {
        this.pushTypes = pushTypes;
    }

    public void setRecIdList(List<Integer> recIdList) {
        this.recIdList = recIdList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRecList.
     */
    public void setRecList(List<RecListBean> recList) {
        this.recList = recList;
    }

    public void setRecNum(String recNum) {
        this.recNum = recNum;
    }

    public void setTopExpTime(String topExpTime) {
        this.topExpTime = topExpTime;
    }

    public void setTopFlag(Integer topFlag) {
        this.topFlag = topFlag;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    /**
     * One recipient's read record; its text getters default to "" while recStatus and accountId
     * pass null through.
     */
    public static class RecListBean {
        /**
         * recTime : String 阅读日期
         * recStatus : int 阅读状态
         * accountName : String 接收人名称
         * accountId : int 接收人账户id
         */

        public String recTime;
        public Integer recStatus;
        public String accountName;
        public Integer accountId;

        public Integer getAccountId() {
            return accountId;
        }

        public String getAccountName() {
            return accountName == null ? "" : accountName;
        }

        public Integer getRecStatus() {
            return recStatus;
        }

        public String getRecTime() {
            return recTime == null ? "" : recTime;
        }

        public void setAccountId(Integer accountId) {
            this.accountId = accountId;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setRecStatus(Integer recStatus) {
            this.recStatus = recStatus;
        }

        public void setRecTime(String recTime) {
            this.recTime = recTime;
        }
    }

    /**
     * Attachment record; as in the outer class, only its String getters substitute "" for null.
     */
    public static class AttachMentBean {
        /**
         * id : int
         * ownerId : int 附件信息ID
         * fileSize : int 文件大小
         * oldName : String 文件原名称
         * attcType : int 附件类型:0:图片,1:附件
         * newName : String 文件名称
         * createBy : int 创建者
         * updateBy : int 更新者
         * attachUrl : String 附件地址
         */

        public Integer id;
        public Integer ownerId;
        public Integer fileSize;
        public String oldName;
        public Integer attcType;
        public String newName;
        public Integer createBy;
        public Integer updateBy;
        public String attachUrl;

        public String getAttachUrl() {
            return attachUrl == null ? "" : attachUrl;
        }

        public Integer getAttcType() {
            // Integer getters here return null when unset, so compare with
            // Integer.valueOf(0).equals(...) rather than == 0, which would unbox a null and throw.
            return attcType;
        }

        public Integer getCreateBy() {
            return createBy;
        }

        public Integer getFileSize() {
            return fileSize;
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

        public Integer getOwnerId() {
            return ownerId;
        }

        public Integer getUpdateBy() {
            return updateBy;
        }

        public void setAttachUrl(String attachUrl) {
            this.attachUrl = attachUrl;
        }

        public void setAttcType(Integer attcType) {
            this.attcType = attcType;
        }

        public void setCreateBy(Integer createBy) {
            this.createBy = createBy;
        }

        public void setFileSize(Integer fileSize) {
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

        public void setOwnerId(Integer ownerId) {
            this.ownerId = ownerId;
        }

        public void setUpdateBy(Integer updateBy) {
            this.updateBy = updateBy;
        }
    }
}
