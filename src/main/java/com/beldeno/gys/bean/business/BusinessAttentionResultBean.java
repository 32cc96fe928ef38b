package com.beldeno.gys.bean.business;

/**
 * 关注业务结果（无内容）
 */
public class BusinessAttentionResultBean {
}
