/*
 * One page of project-chat records, each tying a chat id to a project's name, address, publish
 * time and status; all fields are read-only.
 */
package com.beldeno.gys.bean.messagev2;

import java.util.List;

/**
 * 项目沟通列表（分页）；我关注的项目列表也用此记录类型
 */
public class CommunicationListResultBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 项目
     */
    public static class RecordsBean {

        /** 会话 id，用于置顶、删除 */
        private int chatId;
        /**
         * Separate from chatId: this one identifies the project, the other the chat.
         */
        private int projectId;
        private String projectName;
        /**
         * A plain string here, while the cooperation detail uses an object for the address.
         */
        private String projectAddress;
        /** 发布时间 */
        private String created;
        /** 项目状态：-1-已关闭，0/1-进行中 */
        private int status;

        public int getChatId() {
            return chatId;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getCreated() {
            return created;
        }

        public int getStatus() {
            return status;
        }
    }
}
