/*
 * Read-only login reply holding the token, the user id, permission strings and a remaining-attempt
 * count.
 */
package com.beldeno.gys.bean.login;

import java.util.List;

/**
 * 登录（密码/短信）返回结果；密码错误时不返回 token，而返回剩余可输入次数 num
 */
public class LoginResultBean {

    private String token;
    /** 用户 id */
    private Long id;
    /** 权限标识，如 apptenant:project:all */
    private List<String> permissions;
    /** 剩余的密码输入次数，仅在密码错误时返回，否则为 null */
    private Integer num;

    public String getToken() {
        return token;
    }

    public Long getId() {
        return id;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * A boxed Integer; unboxing a null value into an int would throw, so check it first.
     */
    public Integer getNum() {
        return num;
    }
}
