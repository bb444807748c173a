/*
 * Request body that adds the deal type, record id, advice, status and image paths to PageParam's
 * paging fields; string getters turn null into "" and getImages turns it into a new empty list.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class OperationParam extends PageParam {

    /**
     * dealType : String 处理状态
     * id : String 预警ID
     * defendAdvice : String 防护措施
     * images : ["String 图片路径"]
     * status : String 预警状态
     */

    public String dealType;
    public String id;
    public String defendAdvice;
    public String status;
    /**
     * Plain path strings, unlike the ImagesBean objects in OperationDetailBean; an unset list
     * reads as a fresh empty list that is not stored, so add paths via setImages.
     */
    public List<String> images;

    public String getDealType() {
        return dealType == null ? "" : dealType;
    }

    public String getDefendAdvice() {
        return defendAdvice == null ? "" : defendAdvice;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public List<String> getImages() {
        return images == null ? new ArrayList<>() : images;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public void setDefendAdvice(String defendAdvice) {
        this.defendAdvice = defendAdvice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
