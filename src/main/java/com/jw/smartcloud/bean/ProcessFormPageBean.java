/*
 * Holds one form page of a fill-in step: the accounts, the form fields with their type, value and
 * check settings, the organisations, a last-step flag and the step name. Reads go through getters
 * that turn a null list into a new empty ArrayList and a null string into "", so callers can loop
 * or display without null checks. Each setter stores the reference it is given, not a copy.
 * FieldsBean uses integer type codes and links each field to its ExtendDataBean, FilePickerBean,
 * MultipleChoiceBean and TrackRecordBean data. All fields are public, so code can also write them
 * directly and skip the setters.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class ProcessFormPageBean {

    /**
     * 账号信息
     */
    public List<AccountInfosBean> accountInfos;

    /**
     * 表单项
     */
    public List<FieldsBean> fields;

    /**
     * 填报节点组织信息
     */
    public List<InsInfosBean> insInfos;

    /**
     * 是否是末端节点
     */
    public Boolean last;

    /**
     * 填报节点名称
     */
    public String nodeName;

    /**
     * When accountInfos is null, each call returns a new empty list that is not stored, so items
     * added to it are lost; use setAccountInfos to keep a list.
     */
    public List<AccountInfosBean> getAccountInfos() {
        return accountInfos == null ? new ArrayList<>() : accountInfos;
    }

    /**
     * Same null rule as getAccountInfos: a list returned for a null field is not kept, so only a
     * list passed to setFields holds additions.
     */
    public List<FieldsBean> getFields() {
        return fields == null ? new ArrayList<>() : fields;
    }

    /**
     * Returns a new, unstored empty list while insInfos is null.
     */
    public List<InsInfosBean> getInsInfos() {
        return insInfos == null ? new ArrayList<>() : insInfos;
    }

    /**
     * Unlike the other getters this one has no default and returns null when last was never set;
     * unboxing it, as in if (getLast()), then throws NullPointerException.
     */
    public Boolean getLast() {
        return last;
    }

    /**
     * Returns "" rather than null, so an unset name shows as empty text.
     */
    public String getNodeName() {
        return nodeName == null ? "" : nodeName;
    }

    public void setAccountInfos(List<AccountInfosBean> accountInfos) {
        this.accountInfos = accountInfos;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public void setInsInfos(List<InsInfosBean> insInfos) {
        this.insInfos = insInfos;
    }

    public void setLast(Boolean last) {
        this.last = last;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    /**
     * One account entry on the page; each getter maps a null field to "".
     */
    public static class AccountInfosBean {
        /**
         * 账号ID
         */
        public String accountId;
        /**
         * 账号名称
         */
        public String accountName;
        /**
         * 账号头像
         */
        public String avatar;

        public String getAccountId() {
            return accountId == null ? "" : accountId;
        }

        public String getAccountName() {
            return accountName == null ? "" : accountName;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * One form item. fieldType holds one of the codes 1 to 8 below and decides which of the extra
     * fields (filePaths, choiceMoreList, trackRecordBean, extendData) carry its data. String and
     * list getters default to "" or an empty list, while getExtendData, getFieldType and
     * getTrackRecordBean can return null.
     */
    public static class FieldsBean {
        /**
         * 单行文本
         */
        public final static int SINGLE_LINE = 1;

        /**
         * 多行文本
         */
        public final static int MULTI_LINE = 2;

        /**
         * 图片视频选择
         */
        public final static int SELECTOR_PICTURE_VIDEO = 3;

        /**
         * 单选组件
         */
        public final static int CHOICE_BOX = 4;

        /**
         * 时间选择
         */
        public final static int TIME_PICKER = 5;

        /**
         * 轨迹采集
         */
        public final static int TRACK_RECORD = 6;

        /**
         * 多选组件
         */
        public final static int CHOICE_BOX_MORE = 7;

        /**
         * 文件选择
         */
        public final static int FILE_PICKER = 8;

        /**
         * Lies outside the 1 to 8 range of the other codes, so it cannot be mistaken for a real
         * field type.
         */
        public final static int ERROR = -1;

        /**
         * 扩展数据
         */
        public ExtendDataBean extendData;

        /**
         * 填充数据
         */
        public String defaultData;
        /**
         * 表单项key
         */
        public String fieldKey;
        /**
         * 表单名称
         */
        public String fieldName;
        /**
         * 表单项类型，1.单行；2.多行；3.图片输入；4.单选；5.时间；6.轨迹；7.多选；8.文件
         */
        public Integer fieldType;
        /**
         * 长度限制
         */
        public String length;
        /**
         * key
         */
        public String key;
        /**
         * 占位符
         */
        public String placeholder;

        /**
         * 校验器
         */
        public List<Integer> validator;
        /**
         * 文件路径
         */
        public List<FilePickerBean> filePaths;

        /**
         * 多选内容
         */
        public List<MultipleChoiceBean> choiceMoreList;

        /**
         * 是否编辑
         */
        public boolean edit;

        /**
         * 是否必填
         */
        public boolean required;

        /**
         * Holds a SaveLocusPointBean; unlike most getters here, getTrackRecordBean returns null
         * when it is unset.
         */
        public TrackRecordBean trackRecordBean;

        /**
         * Kept apart from defaultData; getValue returns "" when value is null.
         */
        public String value;


        /**
         * While choiceMoreList is null, each call returns a fresh empty list that is not stored.
         */
        public List<MultipleChoiceBean> getChoiceMoreList() {
            return choiceMoreList == null ? new ArrayList<>() : choiceMoreList;
        }

        public String getDefaultData() {
            return defaultData == null ? "" : defaultData;
        }

        /**
         * No default: returns null when no extendData was set, so callers must check before
         * reading actionType or data.
         */
        public ExtendDataBean getExtendData() {
            return extendData;
        }

        public String getFieldKey() {
            return fieldKey == null ? "" : fieldKey;
        }

        public String getFieldName() {
            return fieldName == null ? "" : fieldName;
        }

        /**
         * May return null. A switch on it, or a comparison such as getFieldType() == SINGLE_LINE,
         * unboxes the value and throws NullPointerException when it is null.
         */
        public Integer getFieldType() {
            return fieldType;
        }

        /**
         * Returns a new empty list, not stored, while filePaths is null; use setFilePaths to keep
         * added files.
         */
        public List<FilePickerBean> getFilePaths() {
            return filePaths == null ? new ArrayList<>() : filePaths;
        }

        public String getKey() {
            return key == null ? "" : key;
        }

        /**
         * The limit is kept as text. An unset limit gives "", and passing that to Integer.parseInt
         * throws NumberFormatException, so check for empty before parsing.
         */
        public String getLength() {
            return length == null ? "" : length;
        }

        public String getPlaceholder() {
            return placeholder == null ? "" : placeholder;
        }

        public TrackRecordBean getTrackRecordBean() {
            return trackRecordBean;
        }

        /**
         * Each Integer in the list is one check code; a null field yields an empty list, meaning
         * no checks.
         */
        public List<Integer> getValidator() {
            return validator == null ? new ArrayList<>() : validator;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        /**
         * edit and required are primitives, so an unset flag reads as false.
         */
        public boolean isEdit() {
            return edit;
        }

        public boolean isRequired() {
            return required;
        }

        public void setChoiceMoreList(List<MultipleChoiceBean> choiceMoreList) {
            this.choiceMoreList = choiceMoreList;
        }

        public void setDefaultData(String defaultData) {
            this.defaultData = defaultData;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public void setExtendData(ExtendDataBean extendData) {
            this.extendData = extendData;
        }

        public void setFieldKey(String fieldKey) {
            this.fieldKey = fieldKey;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFieldType(Integer fieldType) {
            this.fieldType = fieldType;
        }

        public void setFilePaths(List<FilePickerBean> filePaths) {
            this.filePaths = filePaths;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setTrackRecordBean(TrackRecordBean trackRecordBean) {
            this.trackRecordBean = trackRecordBean;
        }

        public void setValidator(List<Integer> validator) {
            this.validator = validator;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Extra data for a field: an Integer actionType and a text payload. getData turns null
         * into "", but getActionType can return null.
         */
        public static class ExtendDataBean {

            public Integer actionType;

            public String data;

            /**
             * Returns null when unset; unboxing it into an int throws NullPointerException.
             */
            public Integer getActionType() {
                return actionType;
            }

            public String getData() {
                return data == null ? "" : data;
            }

            public void setActionType(Integer actionType) {
                this.actionType = actionType;
            }

            public void setData(String data) {
                this.data = data;
            }
        }
    }

    /**
     * One organisation of the step; id and name read as "" when null.
     */
    public static class InsInfosBean {
        /**
         * 组织id
         */
        public String id;
        /**
         * 组织名称
         */
        public String name;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
