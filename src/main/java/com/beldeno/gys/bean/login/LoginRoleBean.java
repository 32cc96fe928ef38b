/*
 * Immutable pair of role code and label for the identity dropdown; the codes match the type values
 * carried by the login and register requests.
 */
package com.beldeno.gys.bean.login;

/**
 * 登录/注册身份下拉项（0-未选择，1-企业，2-队伍）
 */
public class LoginRoleBean {

    private int role;
    private String roleName;

    public LoginRoleBean(int role, String roleName) {
        this.role = role;
        this.roleName = roleName;
    }

    public int getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }
}
