package com.tormevex.feature_company.bean.message.messagecenter;

/**
 * Description：消息详情返回BEAN
 */
public class MessageDetailResultBean {
}
