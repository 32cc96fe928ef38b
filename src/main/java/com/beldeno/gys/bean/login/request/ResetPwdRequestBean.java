/*
 * Write-only body for the final reset step, holding only the phone number and the new password.
 */
package com.beldeno.gys.bean.login.request;

/**
 * 忘记密码-重置密码请求（未登录）
 */
public class ResetPwdRequestBean {

    private String phone;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
