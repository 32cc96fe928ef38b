package com.beldeno.gys.bean.login;

/*
 * 功能描述: 验证短信验证码结果对象
 */
public class CheckCodeResultBean {
}
