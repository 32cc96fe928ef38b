/*
 * Pairs a presenter that requests a company's cooperation projects with a view that receives them.
 * Both beans come from the cooperation bean package rather than the company one.
 */
package com.beldeno.gys.mvp.contract.messagev2.company;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.messagev2.cooperation.CompanyCooperationProjectListRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.CompanyCooperationProjectListResultBean;

public interface CompanyCooperationProjectListContract {

    interface View extends BaseView {
        void showCompanyCooperationProjectList(CompanyCooperationProjectListResultBean result);
    }

    interface Presenter {
        void requestCompanyCooperationProjectList(CompanyCooperationProjectListRequestBean body);
    }

}
