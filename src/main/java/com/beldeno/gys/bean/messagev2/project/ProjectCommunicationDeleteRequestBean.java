/*
 * Carries the chat id of a project conversation to delete; defaults to 0.
 */
package com.beldeno.gys.bean.messagev2.project;

/**
 * 项目沟通-删除
 */
public class ProjectCommunicationDeleteRequestBean {
    int chatId;

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }
}
