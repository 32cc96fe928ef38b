/*
 * Pairs a company-nature request, a CompanyNatureRequestBean, with a View callback on BaseView
 * that receives a CompanyNatureResultBean. CompanyBasicInfoChildrenContract takes the same request
 * but returns a different type.
 */
package com.tormevex.feature_company.mvp.contract.companybasicinfo;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.companyinfo.CompanyNatureRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyNatureResultBean;

public interface CompanyNatureContract {


    interface View extends BaseView {

        void showCompanyNatureData(CompanyNatureResultBean result);
    }

    interface Presenter {

        void requestCompanyNature(CompanyNatureRequestBean request);

    }
}
