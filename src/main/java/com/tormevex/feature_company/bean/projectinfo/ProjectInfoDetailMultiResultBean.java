/*
 * Wraps either a project detail or a business-list entry together with a view type for a
 * multi-type list. Each constructor fills one payload and leaves the other null, so a caller reads
 * the getter that matches getItemType.
 */
package com.tormevex.feature_company.bean.projectinfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description：项目信息多布局
 */
public class ProjectInfoDetailMultiResultBean implements MultiItemEntity {

  public static final int ITEM_HEADER = 1;
  public static final int ITEM_LIST = 2;

  int itemType;
  ProjectInfoDetailBusinessListResultBean businessListResultBean;
  ProjectInfoDetailResultBean detailResultBean;

  @Override
  public int getItemType() {
    return itemType;
  }

  /**
   * Sets only the business-list payload, so getDetailResultBean returns null for this item.
   */
  public ProjectInfoDetailMultiResultBean(int itemType,
      ProjectInfoDetailBusinessListResultBean businessListResultBean) {
    this.itemType = itemType;
    this.businessListResultBean = businessListResultBean;
  }

  /**
   * Sets only the detail payload, so getBusinessListResultBean returns null. A bare null argument
   * would match both constructors and fail to compile without a cast.
   */
  public ProjectInfoDetailMultiResultBean(int itemType,
      ProjectInfoDetailResultBean detailResultBean) {
    this.itemType = itemType;
    this.detailResultBean = detailResultBean;
  }

  public ProjectInfoDetailBusinessListResultBean getBusinessListResultBean() {
    return businessListResultBean;
  }

  public ProjectInfoDetailResultBean getDetailResultBean() {
    return detailResultBean;
  }
}
