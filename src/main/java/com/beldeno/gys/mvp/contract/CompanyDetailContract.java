/*
 * Declares the MVP sides of a company detail screen: Presenter loads the detail from a
 * CompanyDetailRequestBean and adds or cancels an attention, each with its own request bean. View
 * has a matching show method for each of the three result beans, and the two sides are joined only
 * by implementations.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.company.CompanyAttentionCancelRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelResultBean;
import com.beldeno.gys.bean.company.CompanyAttentionRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionResultBean;
import com.beldeno.gys.bean.company.CompanyDetailRequestBean;
import com.beldeno.gys.bean.company.CompanyDetailResultBean;

/**
 * @describe: 匹配招标公司详情
 */
public interface CompanyDetailContract {
    interface View extends BaseView {
        void showCompanyDetailData(CompanyDetailResultBean companyDetailResultBean);
        void showCompanyAttentionData(CompanyAttentionResultBean companyAttentionResultBean);
        void showCompanyAttentionCancelData(CompanyAttentionCancelResultBean companyAttentionCancelResultBean);
    }

    /**
     * Follows the same three-call shape as BusinessDetailContract.Presenter, with company beans in
     * place of business ones.
     */
    interface Presenter {
        void requestCompanyDetail(CompanyDetailRequestBean companyDetailRequestBean);
        void requestCompanyAttention(CompanyAttentionRequestBean companyAttentionRequestBean);
        void requestCompanyAttentionCancel(CompanyAttentionCancelRequestBean companyAttentionCancelRequestBean);
    }
}
