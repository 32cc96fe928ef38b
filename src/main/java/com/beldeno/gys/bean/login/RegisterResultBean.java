package com.beldeno.gys.bean.login;

/*
 * 功能描述: 注册
 */
public class RegisterResultBean {
}
