/*
 * Holds a single count, focusNum, from a count query; as a primitive int it reads 0 until set.
 */
package com.tormevex.feature_company.bean.message;

/**
 * Description：查询-个人参与团队数量result
 */
public class AttentionMeCountResultBean {

  private int focusNum;

  public int getFocusNum() {
    return focusNum;
  }

  public void setFocusNum(int focusNum) {
    this.focusNum = focusNum;
  }
}
