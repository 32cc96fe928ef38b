/*
 * Pairs a Presenter request for company certification types, sent as a
 * CompanyCertificationTypeRequestBean, with a View callback on a BaseView that receives the
 * CompanyCertificationTypeResultBean list.
 */
package com.tormevex.feature_company.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.CompanyCertificationTypeRequestBean;
import com.tormevex.feature_company.bean.CompanyCertificationTypeResultBean;

public interface CompanyCertificationContract {

    interface View extends BaseView {
        void showCompanyCertificationTypeListData(CompanyCertificationTypeResultBean result);
    }

    interface Presenter {
        void requestCompanyCertificationType(CompanyCertificationTypeRequestBean request);
    }
}
