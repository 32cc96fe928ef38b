/*
 * Declares a one-call MVP pair: Presenter takes a CompanyProjectListRequestBean and View displays
 * the CompanyProjectListResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.company.CompanyProjectListRequestBean;
import com.beldeno.gys.bean.company.CompanyProjectListResultBean;

public interface CompanyDetailProjectListContract {
    interface View extends BaseView {
        void showCompanyDetailProjectListData(CompanyProjectListResultBean companyProjectListResultBean);
    }

    interface Presenter {
        /**
         * Because the method is void, the result arrives through showCompanyDetailProjectListData
         * rather than as a return value.
         */
        void requestCompanyDetailProjectList(CompanyProjectListRequestBean companyProjectListRequestBean);
    }
}
