/*
 * Declares a one-call list contract: Presenter takes a CompanyPublishListRequestBean and View
 * shows a CompanyPublishListResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.home.CompanyPublishListRequestBean;
import com.beldeno.gys.bean.home.CompanyPublishListResultBean;

/**
 * @describe: 匹配发布招标公司
 */
public interface CompanyPublishContract {
    interface View extends BaseView {
        void showCompanyPublishListData(CompanyPublishListResultBean companyPublishListResultBean);
    }

    interface Presenter {
        /**
         * The method is void, so any result must reach the caller through
         * View.showCompanyPublishListData.
         */
        void requestCompanyPublishList(CompanyPublishListRequestBean companyPublishListRequestBean);
    }
}
