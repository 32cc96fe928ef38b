/*
 * Declares an MVP pair for one lookup: Presenter takes a SimpleRequestBean and View receives a
 * BusinessConditionResultBean through one display callback.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;

/**
 * @describe: 招标匹配招标类型
 */
public interface BusinessConditionContract {

    /**
     * Inherits BaseView's members alongside this single callback.
     */
    interface View extends BaseView {
        void showBusinessConditionData(BusinessConditionResultBean businessConditionResultBean);
    }

    interface Presenter {
        void requestBusinessCondition(SimpleRequestBean simpleRequestBean);
    }
}
