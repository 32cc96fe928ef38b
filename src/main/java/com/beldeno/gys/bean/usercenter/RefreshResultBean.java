package com.beldeno.gys.bean.usercenter;

/**
 * @description: 刷新
 */
public class RefreshResultBean {
}
