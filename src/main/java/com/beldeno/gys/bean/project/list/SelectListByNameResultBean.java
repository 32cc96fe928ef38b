/*
 * Exposes the suggested names as one list, which stays null if the wrapped response lacks it.
 */
package com.beldeno.gys.bean.project.list;

import java.util.List;

/**
 * 按名称联想搜索结果（接口返回字符串数组，由 HTTP 层包装为 {"list": [...]}）
 */
public class SelectListByNameResultBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
