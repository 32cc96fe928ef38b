/*
 * Defines the full company basic-info screen: query the stored info, run a check-and-commit step,
 * and update it. The View, a BaseView, receives the query result and a SimpleResultBean outcome
 * for each of the two writes.
 */
package com.tormevex.feature_company.mvp.contract.companybasicinfo;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoCheckCommitRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.lib_gys.bean.SimpleResultBean;

public interface CompanyBasicInfoAllContract {

    interface View extends BaseView {


        void showCompanyBasicInfoQueryData(CompanyBasicInfoQueryResultBean result);

        void showCompanyBasicInfoCheckCommitData(SimpleResultBean result);

        void showCompanyBasicInfoUpdateData(SimpleResultBean result);


    }

    interface Presenter {

        void requestCompanyBasicInfoQuery(CompanyBasicInfoQueryRequestBean request);

        void requestCompanyBasicInfoCheckCommit(CompanyBasicInfoCheckCommitRequestBean request);

        /**
         * Update takes a CompanyBasicInfoInsertRequestBean, the same type that CompanyCacheService
         * saves, so a cached bean fits as the update body.
         */
        void requestCompanyBasicInfoUpdate(CompanyBasicInfoInsertRequestBean request);


    }
}
