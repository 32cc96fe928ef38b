/*
 * Carries the technical level dictionary as a flat list. Each item has an id and display text read
 * from the reply, plus a select flag that only the screen changes through setSelect.
 */
package com.beldeno.gys.bean.type.technicallevel;

import java.util.List;

/**
 * 技术等级（字典项）查询结果（接口返回数组，由 HTTP 层包装为 {"list": [...]}）
 */
public class TechnicalLevelResultBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 字典项：id 与显示文字 itemText；select 仅用于界面选择状态
     */
    public static class ListBean {
        private int id;
        private String itemText;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getItemText() {
            return itemText;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
