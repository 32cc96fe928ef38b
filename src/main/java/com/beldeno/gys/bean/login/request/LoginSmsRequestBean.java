/*
 * Write-only SMS login body holding the phone number and the code sent to it; both start as null.
 */
package com.beldeno.gys.bean.login.request;

/**
 * 短信验证码登录请求
 */
public class LoginSmsRequestBean {

    private String phone;
    /** 短信验证码 */
    private String codeNum;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }
}
