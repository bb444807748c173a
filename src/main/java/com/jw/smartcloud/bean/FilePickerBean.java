/*
 * Describes a file picked either from local storage or from the cloud, distinguished by the cloud
 * flag; the two constructors fill different fields. The path constructor leaves cloud false and
 * fileId null, and the cloud constructor leaves path null. The getters return "" for whichever
 * side is unset.
 */
package com.jw.smartcloud.bean;

public class FilePickerBean {
    public boolean cloud = false;//是否是云盘文件
    public String fileName;
    public String path;//本地文件路径
    public String fileId;//云盘文件ID

    public FilePickerBean(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public boolean isCloud() {
        return cloud;
    }

    public void setCloud(boolean cloud) {
        this.cloud = cloud;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public FilePickerBean(boolean cloud, String fileId, String fileName) {
        this.cloud = cloud;
        this.fileId = fileId;
        this.fileName = fileName;
    }
}
