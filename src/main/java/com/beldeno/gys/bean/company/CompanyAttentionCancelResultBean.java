package com.beldeno.gys.bean.company;

/**
 * 取消关注企业结果（无内容）
 */
public class CompanyAttentionCancelResultBean {
}
