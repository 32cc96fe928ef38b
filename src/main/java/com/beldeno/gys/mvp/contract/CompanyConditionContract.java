/*
 * Declares a one-call MVP pair in which Presenter takes a SimpleRequestBean and View displays a
 * CompanyConditionResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.type.CompanyConditionResultBean;

/**
 * @describe: 匹配招标公司类型
 */
public interface CompanyConditionContract {

    interface View extends BaseView {
        void showCompanyConditionData(CompanyConditionResultBean companyConditionResultBean);
    }

    interface Presenter {
        /**
         * Shares its SimpleRequestBean parameter type with BusinessConditionContract.Presenter.
         */
        void requestCompanyCondition(SimpleRequestBean simpleRequestBean);
    }
}
