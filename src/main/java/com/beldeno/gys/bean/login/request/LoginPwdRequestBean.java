/*
 * Write-only password login body; type stays 0 until set, which matches neither of the two
 * identities.
 */
package com.beldeno.gys.bean.login.request;

/**
 * 密码登录请求
 */
public class LoginPwdRequestBean {

    /** 账号（手机号） */
    private String username;
    private String password;
    /** 登录身份：1-企业，2-队伍 */
    private int type;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(int type) {
        this.type = type;
    }
}
