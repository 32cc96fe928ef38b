/*
 * Write-only password-change body carrying the phone number, the SMS code, the current password
 * and the new one; each field stays null until its setter runs.
 */
package com.beldeno.gys.bean.login.request;

/**
 * 修改密码请求
 */
public class ModifyPwdRequestBean {

    private String phone;
    /** 短信验证码 */
    private String code;
    private String currentPassword;
    private String newPassword;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
