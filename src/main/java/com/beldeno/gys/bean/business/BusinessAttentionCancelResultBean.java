package com.beldeno.gys.bean.business;

/**
 * 取消关注业务结果（无内容）
 */
public class BusinessAttentionCancelResultBean {
}
