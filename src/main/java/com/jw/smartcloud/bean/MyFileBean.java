/*
 * Holds one page of file listing results: paging counters on the outer object and a list of
 * RecordsBean entries, each describing one file or folder with text fields. Most string and list
 * getters replace null with an empty value, so callers can read them without null checks. Paging
 * counters other than total are returned as stored. All fields are public, so reading them
 * directly skips those defaults.
 */
package com.jw.smartcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class MyFileBean {

    /**
     * The getters for current, pages, size, hitCount and searchCount return the raw wrapper value,
     * which may be null; unboxing it into a primitive throws NullPointerException.
     */
    public Integer current;
    public Boolean hitCount;
    public Integer pages;
    public List<RecordsBean> records;
    public Boolean searchCount;
    public Integer size;
    public Integer total;


    public Integer getCurrent() {
        return current;
    }

    public Boolean getHitCount() {
        return hitCount;
    }

    public Integer getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        // A null list yields a new empty ArrayList that is not stored, so elements added to it are
        // lost; setRecords attaches a list that later reads return.
        return records == null ? new ArrayList<>() : records;
    }

    public Boolean getSearchCount() {
        return searchCount;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        // A null total reads as 0, so callers can unbox or compare it directly; an absent total
        // reports as an empty result set.
        return total == null ? 0 : total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setHitCount(Boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(Boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One entry in records: every String getter maps null to an empty string, and getTag maps null
     * to -1.
     */
    public static class RecordsBean {
        public String createBy;
        public String createTime;
        public String fileExt;
        public String fileExtIcon;
        public String fileId;

        /**
         * Leaves every field null, which the getters turn into their defaults.
         */
        public RecordsBean() {}

        /**
         * Sets only fileId and fileName; every other field stays null until it is set.
         */
        public RecordsBean(String fileId, String fileName) {
            this.fileId = fileId;
            this.fileName = fileName;
        }

        public String fileName;
        public String fileParentPath;
        public String fileSize;
        public String fileSort;
        public String finalName;
        public String isDelete;
        public String isDir;
        public String orlName;
        /**
         * tag is the only Integer field of an entry. getTag reports -1 when it is unset, so an
         * unset tag cannot be told apart from a stored -1.
         */
        public Integer tag;
        public String updateTime;

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getFileExt() {
            return fileExt == null ? "" : fileExt;
        }

        public String getFileExtIcon() {
            return fileExtIcon == null ? "" : fileExtIcon;
        }

        public String getFileId() {
            return fileId == null ? "" : fileId;
        }

        public String getFileName() {
            return fileName == null ? "" : fileName;
        }

        public String getFileParentPath() {
            return fileParentPath == null ? "" : fileParentPath;
        }

        public String getFileSize() {
            return fileSize == null ? "" : fileSize;
        }

        public String getFileSort() {
            return fileSort == null ? "" : fileSort;
        }

        public String getFinalName() {
            return finalName == null ? "" : finalName;
        }

        public String getIsDelete() {
            return isDelete == null ? "" : isDelete;
        }

        public String getIsDir() {
            return isDir == null ? "" : isDir;
        }

        public String getOrlName() {
            return orlName == null ? "" : orlName;
        }

        public Integer getTag() {
            return tag == null ? -1 : tag;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFileExt(String fileExt) {
            this.fileExt = fileExt;
        }

        public void setFileExtIcon(String fileExtIcon) {
            this.fileExtIcon = fileExtIcon;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileParentPath(String fileParentPath) {
            this.fileParentPath = fileParentPath;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileSort(String fileSort) {
            this.fileSort = fileSort;
        }

        public void setFinalName(String finalName) {
            this.finalName = finalName;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsDir(String isDir) {
            this.isDir = isDir;
        }

        public void setOrlName(String orlName) {
            this.orlName = orlName;
        }

        public void setTag(Integer tag) {
            this.tag = tag;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

    }
}
