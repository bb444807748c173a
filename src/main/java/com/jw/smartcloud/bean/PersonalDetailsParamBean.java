/*
 * Holds the isPublic flag and the old and new password strings; the password getters return "" for
 * null, but getIsPublic returns null unchanged, so callers must check it.
 */
package com.jw.smartcloud.bean;

public class PersonalDetailsParamBean {

    public String isPublic;
    public String newPwd;
    public String oldPwd;

    public String getIsPublic() {
        return isPublic;
    }

    public String getNewPwd() {
        return newPwd == null ? "" : newPwd;
    }

    public String getOldPwd() {
        return oldPwd == null ? "" : oldPwd;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }
}
