/*
 * Has the same shape as the business contract, but for companies: one pair loads the
 * followed-company list and another cancels a company follow, each with its own request and result
 * beans.
 */
package com.beldeno.gys.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.company.CompanyAttentionCancelRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyRequestBean;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyResultBean;

public interface AttentionCompanyContract {

    interface View extends BaseView {
        void showAttentionCompanyData(AttentionCompanyResultBean result);
        void showCompanyAttentionCancelData(CompanyAttentionCancelResultBean result);
    }

    interface Presenter {
        void requestAttentionCompany(AttentionCompanyRequestBean body);
        /**
         * Matches showCompanyAttentionCancelData through CompanyAttentionCancelResultBean.
         */
        void requestCompanyAttentionCancel(CompanyAttentionCancelRequestBean body);
    }

}
