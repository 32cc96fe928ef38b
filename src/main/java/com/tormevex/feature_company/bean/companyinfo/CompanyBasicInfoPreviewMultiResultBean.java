/*
 * Pairs a preview result with a view type so a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library can choose a header or a detail layout through
 * getItemType.
 */
package com.tormevex.feature_company.bean.companyinfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CompanyBasicInfoPreviewMultiResultBean implements MultiItemEntity {

  public static final int ITEM_HEADER = 1;
  public static final int ITEM_DETAIL = 2;

  int itemType;
  CompanyBasicInfoPeviewResultBean detailBean;

  @Override
  public int getItemType() {
    return itemType;
  }

  /**
   * The type is not checked against ITEM_HEADER or ITEM_DETAIL, so any int passed in is returned
   * unchanged by getItemType.
   */
  public CompanyBasicInfoPreviewMultiResultBean(int itemType,
      CompanyBasicInfoPeviewResultBean detailBean) {
    this.itemType = itemType;
    this.detailBean = detailBean;
  }

  public CompanyBasicInfoPeviewResultBean getDetailBean() {
    return detailBean;
  }
}
