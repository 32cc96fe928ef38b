/*
 * Read-only holder of one message's title, content and send time; with no setters, its fields are
 * set only by reflective filling, such as a JSON parser.
 */
package com.beldeno.gys.bean.message.messagecenter;

/**
 * 消息详情
 */
public class MessageDetailResultBean {

    private String title;
    private String msgContent;
    private String sendTime;

    public String getTitle() {
        return title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getSendTime() {
        return sendTime;
    }
}
