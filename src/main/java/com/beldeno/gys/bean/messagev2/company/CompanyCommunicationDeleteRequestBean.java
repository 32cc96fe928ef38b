/*
 * Carries the chat id of a company conversation to delete; defaults to 0.
 */
package com.beldeno.gys.bean.messagev2.company;

/**
 * 公司沟通-删除
 */
public class CompanyCommunicationDeleteRequestBean {
    int chatId;

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }
}
