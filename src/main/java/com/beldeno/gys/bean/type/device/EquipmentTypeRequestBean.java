/*
 * Carries the category code that a device type query sends; it stays null until setCategoryCode is
 * called.
 */
package com.beldeno.gys.bean.type.device;

/**
 * 设备类型查询请求
 */
public class EquipmentTypeRequestBean {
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
