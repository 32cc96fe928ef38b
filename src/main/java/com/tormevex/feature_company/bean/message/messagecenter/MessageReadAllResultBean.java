package com.tormevex.feature_company.bean.message.messagecenter;

/**
 * Description：消息全部已读返回BEAN
 */
public class MessageReadAllResultBean {
}
