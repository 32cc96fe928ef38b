/*
 * Declares a company search round trip: Presenter sends a CompanySearchRequestBean and View
 * displays the CompanySearchResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.search.CompanySearchRequestBean;
import com.beldeno.gys.bean.search.CompanySearchResultBean;

/**
 * @describe: 工具-查询公司
 */
public interface CompanySearchContract {

    /**
     * BaseView's members come along with this single callback.
     */
    interface View extends BaseView {
        void showCompanySearchData(CompanySearchResultBean companySearchResultBean);
    }

    interface Presenter {
        void requestCompanySearch(CompanySearchRequestBean companySearchRequestBean);
    }
}
