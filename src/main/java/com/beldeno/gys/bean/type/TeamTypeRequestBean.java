/*
 * Carries one category code as the only parameter of the team type query.
 */
package com.beldeno.gys.bean.type;

/**
 * 团队类型查询请求
 */
public class TeamTypeRequestBean {
    /**
     * 分类编码
     */
    private String categoryCode;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
