package com.beldeno.gys.bean.login;

/*
 * 功能描述: 验证短信对象
 */
public class SmsResultBean {
}
