/*
 * Pairs a phone number with the SMS code typed for it so the two can be checked together; both
 * start as null.
 */
package com.beldeno.gys.bean.login.request;

/**
 * 校验短信验证码请求（忘记密码第二步）
 */
public class CheckCodeRequestBean {

    private String code;
    private String phone;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
