/*
 * Write-only sign-up body with phone, password, SMS code and identity; it has no getters, and type
 * stays 0 until set, which matches no identity.
 */
package com.beldeno.gys.bean.login.request;

/**
 * 注册请求
 */
public class RegisterRequestBean {

    private String phone;
    private String password;
    /** 短信验证码 */
    private String code;
    /** 注册身份：1-企业，2-队伍 */
    private int type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(int type) {
        this.type = type;
    }
}
