/*
 * Narrows the basic-info flow to a single insert: the Presenter sends a
 * CompanyBasicInfoInsertRequestBean, and the View, a BaseView, receives the
 * CompanyBasicInfoInsertResultBean that follows.
 */
package com.tormevex.feature_company.mvp.contract.companybasicinfo;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertResultBean;

public interface CompanyBasicInfoInsertContract {

    interface View extends BaseView {

        void showCompanyBasicInfoInsertData(CompanyBasicInfoInsertResultBean result);


    }

    interface Presenter {

        void requestCompanyBasicInfoInsert(CompanyBasicInfoInsertRequestBean request);

    }
}
