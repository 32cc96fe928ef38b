/*
 * Read-only page and total; changing the company record class changes these records too.
 */
package com.beldeno.gys.bean.messagev2.cooperation;

import java.util.List;

/**
 * 与某队伍合作过的项目列表（分页），记录同企业合作项目列表
 */
public class TeamCooperationProjectListResultBean {

    private List<CompanyCooperationProjectListResultBean.RecordsBean> records;
    /**
     * Zero when absent.
     */
    private int total;

    public List<CompanyCooperationProjectListResultBean.RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
