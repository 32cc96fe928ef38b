package com.tormevex.feature_company.bean.message.messagecenter;

/**
 * Description：消息全部已读
 */
public class MessageReadAllResquestBean {
}
