package com.beldeno.gys.bean.business;

/**
 * 页面表格的单元格
 */
public class TableInfo {

    private String content;
    /** 占用的行数 */
    private Integer rows;
    private boolean isHead;
    /** 是否是最后一列 */
    private boolean isLastColumn;
    /** 是否是最后一行 */
    private boolean isLastRow;

    public TableInfo(String content, Integer rows, boolean isHead, boolean isLastColumn, boolean isLastRow) {
        this.content = content;
        this.rows = rows;
        this.isHead = isHead;
        this.isLastColumn = isLastColumn;
        this.isLastRow = isLastRow;
    }

    public String getContent() {
        return content;
    }

    public Integer getRows() {
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public boolean isHead() {
        return isHead;
    }

    public boolean isLastColumn() {
        return isLastColumn;
    }
}
