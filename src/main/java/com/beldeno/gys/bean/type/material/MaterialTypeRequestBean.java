/*
 * Carries the category code that a material type query sends; it stays null until setCategoryCode
 * is called.
 */
package com.beldeno.gys.bean.type.material;

/**
 * 材料类型查询请求
 */
public class MaterialTypeRequestBean {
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
