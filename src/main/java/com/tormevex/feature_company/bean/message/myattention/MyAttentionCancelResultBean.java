package com.tormevex.feature_company.bean.message.myattention;

/**
 * Description：取消关注result
 */
public class MyAttentionCancelResultBean {
}
