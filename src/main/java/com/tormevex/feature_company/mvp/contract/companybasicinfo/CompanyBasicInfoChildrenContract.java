/*
 * Defines the calls a company basic-info sub-page uses: fetch the company nature, insert the info,
 * query it, and update it. Each Presenter request has a View callback on BaseView. Insert returns
 * a CompanyBasicInfoInsertResultBean, while update returns a SimpleResultBean.
 */
package com.tormevex.feature_company.mvp.contract.companybasicinfo;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyNatureRequestBean;
import com.tormevex.lib_gys.bean.SimpleResultBean;

public interface CompanyBasicInfoChildrenContract {

    interface View extends BaseView {

        /**
         * The nature response is typed as CompanyBasicInfoInsertRequestBean, the same bean that
         * insert and update send, not the CompanyNatureResultBean used by CompanyNatureContract.
         */
        void showCompanyNatureData(CompanyBasicInfoInsertRequestBean result);

        void showCompanyBasicInfoInsertData(CompanyBasicInfoInsertResultBean result);

        void showCompanyBasicInfoQueryData(CompanyBasicInfoQueryResultBean result);

        void showCompanyBasicInfoUpdateData(SimpleResultBean result);


    }

    interface Presenter {

        void requestCompanyNature(CompanyNatureRequestBean request);

        void requestCompanyBasicInfoInsert(CompanyBasicInfoInsertRequestBean request);

        void requestCompanyBasicInfoQuery(CompanyBasicInfoQueryRequestBean request);

        void requestCompanyBasicInfoUpdate(CompanyBasicInfoInsertRequestBean request);


    }
}
