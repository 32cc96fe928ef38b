/*
 * Write-only request carrying the partial name to suggest for and the search type code.
 */
package com.beldeno.gys.bean.project.list;

/**
 * 按名称联想搜索请求
 */
public class SelectListByNameRequestBean {
    private String name;
    /**
     * 搜索类型
     */
    private int code;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
