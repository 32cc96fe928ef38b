/*
 * One serializable row pairing a device category (id and name) with its parent category (parentId
 * and parentName) and an optional quantity.
 */
package com.tormevex.feature_company.ui.activity.type.bean;

import java.io.Serializable;

/**
 * Description：编辑设备的一行（设备类别与数量）
 */
public class EditDeviceModel implements Serializable {

  private int id;
  private String name;
  private int parentId;
  private String parentName;
  /**
   * 数量，未填时为 null
   */
  private Integer amount;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getParentId() {
    return parentId;
  }

  public void setParentId(int parentId) {
    this.parentId = parentId;
  }

  public String getParentName() {
    return parentName;
  }

  public void setParentName(String parentName) {
    this.parentName = parentName;
  }

  /**
   * Boxed Integer, so assigning the result straight to an int throws NullPointerException when no
   * amount was entered.
   */
  public Integer getAmount() {
    return amount;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

}
