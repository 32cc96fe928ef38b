/*
 * Carries the chat id of a project conversation to pin; defaults to 0.
 */
package com.beldeno.gys.bean.messagev2.project;

/**
 * 项目沟通-置顶
 */
public class ProjectCommunicationAddTopRequestBean {
    int chatId;

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }
}
