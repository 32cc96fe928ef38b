/*
 * Holds the suggestion entry type for the search pop-up; each entry exposes just its title.
 */
package com.beldeno.gys.bean.project.list;

/**
 * 搜索联想弹窗数据
 */
public class SearchPopResultBean {

    /**
     * 联想项
     */
    public static class ListBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
