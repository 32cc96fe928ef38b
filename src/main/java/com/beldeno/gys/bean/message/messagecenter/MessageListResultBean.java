/*
 * Carries the message-center response: announcement messages and system messages, each as a list
 * plus its own unread count. Each count is stored apart from its list, so a count need not match
 * the list's size, and nothing here derives one from the other. The nested record types only
 * expose values and have no setters.
 */
package com.beldeno.gys.bean.message.messagecenter;

import java.util.List;

/**
 * 消息中心列表（公告消息与系统消息）
 */
public class MessageListResultBean {

    /** 未读公告消息数 */
    private int anntMsgTotal;
    /**
     * Stays null if the response omits it, so check it before iterating.
     */
    private List<AnntMsgListBean> anntMsgList;
    /** 未读系统消息数 */
    private int sysMsgTotal;
    /**
     * Follows the same null rule as the announcement list.
     */
    private List<SysMsgListBean> sysMsgList;

    public int getAnntMsgTotal() {
        return anntMsgTotal;
    }

    public List<AnntMsgListBean> getAnntMsgList() {
        return anntMsgList;
    }

    public int getSysMsgTotal() {
        return sysMsgTotal;
    }

    public List<SysMsgListBean> getSysMsgList() {
        return sysMsgList;
    }

    /**
     * 公告消息
     */
    public static class AnntMsgListBean {

        private int id;
        private String title;
        private String msgContent;
        private String sendTime;
        /** 0-未读 */
        private int readFlag;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getSendTime() {
            return sendTime;
        }

        public int getReadFlag() {
            return readFlag;
        }
    }

    /**
     * 系统消息
     */
    public static class SysMsgListBean {

        /**
         * Unlike announcements, system messages carry no read flag, so nothing here can mark one
         * as read.
         */
        private int id;
        private String title;
        private String msgContent;
        private String sendTime;

        public int getId() {
            return id;
        }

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
}
