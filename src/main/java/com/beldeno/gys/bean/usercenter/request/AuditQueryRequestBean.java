package com.beldeno.gys.bean.usercenter.request;

/**
 * @审核查询
 */
public class AuditQueryRequestBean {
}
