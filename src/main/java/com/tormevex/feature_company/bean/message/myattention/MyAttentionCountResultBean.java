/*
 * Holds the number of followed teams in focusNum; as a primitive int it reads 0 until set.
 */
package com.tormevex.feature_company.bean.message.myattention;

/**
 * Description：查询-我关注的团队数量RESULT
 */
public class MyAttentionCountResultBean {

  private int focusNum;

  public int getFocusNum() {
    return focusNum;
  }

  public void setFocusNum(int focusNum) {
    this.focusNum = focusNum;
  }
}
