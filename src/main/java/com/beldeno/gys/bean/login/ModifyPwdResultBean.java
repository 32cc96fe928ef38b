package com.beldeno.gys.bean.login;

/*
 * 功能描述: 修改密码结果对象
 */
public class ModifyPwdResultBean {
}
