/*
 * Carries the chat id of a company conversation to pin; defaults to 0.
 */
package com.beldeno.gys.bean.messagev2.company;

/**
 * 公司沟通-置顶
 */
public class CompanyCommunicationAddTopRequestBean {
    int chatId;

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }
}
