package com.beldeno.gys.bean.company;

/**
 * 关注企业结果（无内容）
 */
public class CompanyAttentionResultBean {
}
