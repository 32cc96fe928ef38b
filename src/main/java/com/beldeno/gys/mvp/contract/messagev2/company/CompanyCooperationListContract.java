/*
 * Pairs a presenter that requests the company cooperation list with a view that receives the list
 * result bean.
 */
package com.beldeno.gys.mvp.contract.messagev2.company;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.messagev2.company.CompanyCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCooperationListResultBean;

public interface CompanyCooperationListContract {

    interface View extends BaseView {
        void showCompanyCooperationList(CompanyCooperationListResultBean result);
    }

    interface Presenter {
        void requestCompanyCooperationList(CompanyCooperationListRequestBean body);
    }

}
