/*
 * Carries one category code as the only parameter of the common type query.
 */
package com.beldeno.gys.bean.type.common;

/**
 * 通用类型查询请求
 */
public class CommonTypeRequestBean {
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
