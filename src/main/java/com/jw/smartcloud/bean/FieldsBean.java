/*
 * Describes one form field: an integer type code matching the constants below, a field name, a
 * text value and a list of attached file entries held as FilesValueBean items. The string and list
 * getters never return null: missing text comes back as "" and a missing list as a fresh empty
 * ArrayList. getFieldType is the exception and can return null, so callers that switch on it must
 * check first.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class FieldsBean {

    /**
     * At -1 this sits outside the 1 to 8 range used by the other type codes, so it cannot collide
     * with any of them.
     */
    public static final int ERROR = -1;//解析出错
    public static final int SINGLE_LINE = 1;//单行输入框
    public static final int MULTI_LINE = 2;//多行输入框
    public static final int SELECTOR_PICTURE_VIDEO = 3;//拖动选择照片/视频
    public static final int CHOICE_BOX = 4;//选择框
    public static final int TIME_PICKER = 5;//时间选择器
    public static final int TRACK_RECORD = 6;//二级选择框
    public static final int CHOICE_BOX_MORE = 7;//多选框（单级无分类）
    public static final int FILE_PICKER = 8;//文件选择器

    /**
     * fieldName : 英文字段名(英文Tag)
     * fieldType : 1单行输入框 2多行输入框 3拖动选择照片/视频 4选择框 5时间选择器 6二级选择器 7多选框 8文件上传
     * fieldValue : 值
     * filesValue : []
     */

    public String fieldName;
    /**
     * Boxed Integer with no default: unboxing it into an int, for example in a switch, throws
     * NullPointerException when it was never set.
     */
    public Integer fieldType;
    public String fieldValue;
    public List<FilesValueBean> filesValue;

    public String getFieldName() {
        return fieldName == null ? "" : fieldName;
    }

    public Integer getFieldType() {
        return fieldType;
    }

    public String getFieldValue() {
        return fieldValue == null ? "" : fieldValue;
    }

    /**
     * When filesValue is null, each call returns a new empty list that is not stored, so items
     * added to it are lost; use setFilesValue to attach a list that persists.
     */
    public List<FilesValueBean> getFilesValue() {
        return filesValue == null ? new ArrayList<>() : filesValue;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldType(Integer fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setFilesValue(List<FilesValueBean> filesValue) {
        this.filesValue = filesValue;
    }

    /**
     * One attached file; size is kept as a String next to the preformatted sizeDesc, and neither
     * is computed from the other.
     */
    public static class FilesValueBean {
        /**
         * id : 1468711895099564033
         * name : 4.png
         * size : 175580
         * sizeDesc : 171.47 KB
         * url : 文件地址
         */

        public String id;
        public String name;
        public String size;
        public String sizeDesc;
        public String url;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getSize() {
            return size == null ? "" : size;
        }

        public String getSizeDesc() {
            return sizeDesc == null ? "" : sizeDesc;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSizeDesc(String sizeDesc) {
            this.sizeDesc = sizeDesc;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
