/*
 * Read-only page of followed projects; records use the project-chat type, so each one carries a
 * chat id too.
 */
package com.beldeno.gys.bean.messagev2.project;

import com.beldeno.gys.bean.messagev2.CommunicationListResultBean;
import java.util.List;

/**
 * 我关注的项目列表（分页），记录同项目沟通列表
 */
public class ProjectMyAttentionListResultBean {

    private List<CommunicationListResultBean.RecordsBean> records;

    public List<CommunicationListResultBean.RecordsBean> getRecords() {
        return records;
    }
}
