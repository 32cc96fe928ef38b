/*
 * Declares a one-request contract for engineering types: the request bean goes in, and the result
 * bean is shown through showEngineeringtTypeData.
 */
package com.tormevex.feature_company.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeResultBean;

public interface EngineeringTypeContract {
    interface View extends BaseView {
        void showEngineeringtTypeData(EngineeringTypeResultBean engineeringTypeResultBean);
    }

    interface Presenter {
        void requestEngineeringtType(EngineeringTypeRequestBean engineeringTypeRequestBean);
    }
}
