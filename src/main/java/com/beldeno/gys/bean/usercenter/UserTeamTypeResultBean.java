/*
 * Lists the team types of the current account, each pairing a category id with its name; neither
 * the list nor its items can be set from outside.
 */
package com.beldeno.gys.bean.usercenter;

import java.util.List;

/**
 * 当前账号的队伍类型（接口返回数组）
 */
public class UserTeamTypeResultBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 队伍类型
     */
    public static class ListBean {

        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
