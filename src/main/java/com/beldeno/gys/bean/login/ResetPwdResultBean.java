package com.beldeno.gys.bean.login;

/*
 * 功能描述: 重设密码结果对象
 */
public class ResetPwdResultBean {
}
