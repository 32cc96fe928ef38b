/*
 * Describes one cell of a page table: its text, a row count, and flags for header, last column and
 * last row. Values come in through the constructor or the setters. Nothing here derives them from
 * each other, so keeping the flags consistent is up to whoever builds the cells.
 */
package com.tormevex.feature_company.bean;

/**
 * Description：页面表格
 */
public class TableInfo {

  private String content;
  /**
   * A boxed Integer, so it may be null; unboxing a null into an int would throw a
   * NullPointerException.
   */
  private Integer rows;
  private boolean isHead;
  /**
   * 是否是最后一列
   */
  private boolean isLastColumn;
  /**
   * 是否是最后一行
   */
  private boolean isLastRow;

  /**
   * All five values are stored as given, with no defaults or checks applied.
   */
  public TableInfo(String content, Integer rows,boolean isHead, boolean isLastColumn, boolean isLastRow) {
    this.content = content;
    this.rows = rows;
    this.isHead = isHead;
    this.isLastColumn = isLastColumn;
    this.isLastRow = isLastRow;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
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

  public void setHead(boolean head) {
    isHead = head;
  }

  public boolean isLastColumn() {
    return isLastColumn;
  }

  /**
   * Changes only the last-column flag; isLastRow is left untouched.
   */
  public void setLastColumn(boolean lastRow) {
    isLastColumn = lastRow;
  }

  public boolean isLastRow() {
    return isLastRow;
  }

  public void setLastRow(boolean lastRow) {
    isLastRow = lastRow;
  }
}
