package com.tormevex.feature_company.bean.message.messagecenter;

/**
 * Description：消息中心列表返回BEAN
 */
public class MessageListResultBean {
}
