/*
 * Holds only the basic-info query: the Presenter takes a CompanyBasicInfoQueryRequestBean, and the
 * View, a BaseView, receives a CompanyBasicInfoQueryResultBean, the same pair the All and Children
 * contracts declare.
 */
package com.tormevex.feature_company.mvp.contract.companybasicinfo;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;

public interface CompanyBasicInfoQueryContract {

    interface View extends BaseView {


        void showCompanyBasicInfoQueryData(CompanyBasicInfoQueryResultBean result);

    }

    interface Presenter {

        void requestCompanyBasicInfoQuery(CompanyBasicInfoQueryRequestBean request);

    }
}
