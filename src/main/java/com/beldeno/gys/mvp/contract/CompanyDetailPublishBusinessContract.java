/*
 * Declares a one-call MVP pair: Presenter takes a CompanyDetailPublishBusinessRequestBean and View
 * receives a CompanyDetailPublishBusinessResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessRequestBean;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessResultBean;

/**
 * @describe: 匹配发布招标公司相关招标
 */
public interface CompanyDetailPublishBusinessContract {
    /**
     * Extends BaseView, so an implementation must supply BaseView's members as well as the single
     * display callback below.
     */
    interface View extends BaseView {
        void showCompanyDetailPublishBusinessData(CompanyDetailPublishBusinessResultBean companyDetailPublishBusinessResultBean);
    }

    interface Presenter {
        void requestCompanyDetailPublishBusiness(CompanyDetailPublishBusinessRequestBean companyDetailPublishBusinessRequestBean);
    }
}
