/*
 * Carries one record tied to a device: device and record identifiers, the deal type with its text
 * form, advice, start time, status, the handling account and a list of ImagesBean attachments.
 * Every field, numeric-looking ones included, is a String. Every getter in both classes turns null
 * into "" or, for images, a new empty list, so callers never see null through the getters. Setters
 * only assign their own field and touch no other.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Public fields let code skip the getters; a direct read of an unset field yields null, not "".
 */
public class OperationDetailBean {


    /**
     * deviceName : 设备1
     * waterId : XXXXXX-XXXX-XXXX-XXXX-XXX
     * dealTypeStr : 差流
     * defendAdvice : 尽快处理
     * deviceId : 11727
     * dealType : 02
     * startTime : 2022-01-01 12:00:00
     * waterName : 1月备案
     * id : AJ7ega8Y467ZV13BE7pk
     * deviceType : 1
     * status : 01
     * accountName : 张三
     * images : [{"oldName":"String 原名称","createBy":1586157774017339415,"fileSize":100,"attachUrl":"String 附件地址","newName":"String 后台名称","ownerId":"String 附件的业务ID","attcType":0,"id":1555352904621744480,"updateBy":1569055629890392414}]
     * accountId : 1569061945700233114
     */

    public String deviceName;
    public String waterId;
    public String dealTypeStr;
    public String defendAdvice;
    public String deviceId;
    /**
     * Kept as text, so a code such as "02" keeps its leading zero; parsing it to a number would
     * give 2 and lose that form. dealTypeStr is a separate field that no code here derives from
     * dealType.
     */
    public String dealType;
    public String startTime;
    public String waterName;
    public String id;
    public String deviceType;
    /**
     * Also a zero-padded code in the example ("01"); as a String it stays exact for equality
     * checks.
     */
    public String status;
    public String accountName;
    /**
     * A String holds the 19-digit example id, which is beyond the int range and would not fit an
     * Integer field.
     */
    public String accountId;
    public List<ImagesBean> images;

    public String getAccountId() {
        return accountId == null ? "" : accountId;
    }

    public String getAccountName() {
        return accountName == null ? "" : accountName;
    }

    public String getDealType() {
        return dealType == null ? "" : dealType;
    }

    public String getDealTypeStr() {
        return dealTypeStr == null ? "" : dealTypeStr;
    }

    public String getDefendAdvice() {
        return defendAdvice == null ? "" : defendAdvice;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public List<ImagesBean> getImages() {
        // A null images field yields a fresh empty list per call that is not stored back, so items
        // added to it are discarded; set a list with setImages to keep them.
        return images == null ? new ArrayList<>() : images;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getWaterId() {
        return waterId == null ? "" : waterId;
    }

    public String getWaterName() {
        return waterName == null ? "" : waterName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public void setDealTypeStr(String dealTypeStr) {
        this.dealTypeStr = dealTypeStr;
    }

    public void setDefendAdvice(String defendAdvice) {
        this.defendAdvice = defendAdvice;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<ImagesBean> images) {
        // Keeps the caller's list reference itself; changes made to that list afterwards appear
        // through getImages.
        this.images = images;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWaterId(String waterId) {
        this.waterId = waterId;
    }

    public void setWaterName(String waterName) {
        this.waterName = waterName;
    }

    /**
     * Has the same field names as NoticeDetailBean.AttachMentBean, but every field here is a
     * String, so the two classes are not interchangeable and values must be converted when moving
     * between them.
     */
    public static class ImagesBean {
        /**
         * oldName : String 原名称
         * createBy : 1586157774017339415
         * fileSize : 100
         * attachUrl : String 附件地址
         * newName : String 后台名称
         * ownerId : String 附件的业务ID
         * attcType : 0
         * id : 1555352904621744480
         * updateBy : 1569055629890392414
         */

        public String oldName;
        /**
         * The example createBy and id values have 19 digits; as Strings they are kept exactly,
         * without numeric range limits.
         */
        public String createBy;
        /**
         * fileSize and attcType are text too, so arithmetic or numeric comparison needs parsing
         * first, and the "" default for an unset value makes Integer.parseInt throw
         * NumberFormatException.
         */
        public String fileSize;
        public String attachUrl;
        public String newName;
        public String ownerId;
        public String attcType;
        public String id;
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
