/*
 * Holds login parameters: account, password, device and project code. The two-argument constructor
 * sets only account and password. Device and project code stay null until set, and their getters
 * report them as "". The password is stored exactly as passed, in a public field, and this class
 * never clears it.
 */
package com.jw.smartcloud.bean;

public class LoginParamBean {
    public String account;
    public String password;
    public String loginDevice;
    public String projectCode;

    public LoginParamBean() {
    }

    public LoginParamBean(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getLoginDevice() {
        return loginDevice == null ? "" : loginDevice;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public String getProjectCode() {
        return projectCode == null ? "" : projectCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLoginDevice(String loginDevice) {
        this.loginDevice = loginDevice;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
