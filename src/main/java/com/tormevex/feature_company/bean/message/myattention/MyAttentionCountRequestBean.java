package com.tormevex.feature_company.bean.message.myattention;

/**
 * Description：查询-我关注的团队数量reQUEST
 */
public class MyAttentionCountRequestBean {
}
