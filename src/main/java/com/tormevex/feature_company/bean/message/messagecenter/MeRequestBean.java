package com.tormevex.feature_company.bean.message.messagecenter;

/**
 * Description：获取当前用户信息请求BEAN
 */
public class MeRequestBean {
}
