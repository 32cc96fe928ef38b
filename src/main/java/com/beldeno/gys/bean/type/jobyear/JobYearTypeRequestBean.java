/*
 * Carries the category code that a job-year type query sends; it stays null until setCategoryCode
 * is called.
 */
package com.beldeno.gys.bean.type.jobyear;

/**
 * 从业年限类型查询请求
 */
public class JobYearTypeRequestBean {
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
