/*
 * Holds the code and new phone number strings for an account update. Setters store values as
 * given, including null, while each getter turns null into an empty string, so callers never get
 * null back.
 */
package com.beldeno.gys.bean.setting.request;

/**
 * 更新账号(手机号码)
 */
public class UpdateAccountRequestBean {

    private String code;
    private String newPhone;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNewPhone() {
        return newPhone == null ? "" : newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    /***说明
     *
     *
     *
     * | 参数名   | jsonKey | 数据类型 | 请求/返回 | 示例 | 描述| 异常处理 |
     * | -------- | ------- | -------- | --------- | ---- | ---- | ---- |
     * | 短信验证码|code|string|请求|示例|待定|异常处理|
     *
     * | 新手机号|newPhone|string|请求|示例|待定|异常处理|
     */



}
