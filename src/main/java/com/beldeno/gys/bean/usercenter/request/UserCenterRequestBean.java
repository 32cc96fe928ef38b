package com.beldeno.gys.bean.usercenter.request;

/**
 * @用户主页信息
 */
public class UserCenterRequestBean {
}
