/*
 * Defines one request and one callback for look-team conditions: requestLookTeamCondition takes
 * the request bean, and the View, which extends BaseView, is handed the matching
 * LookTeamConditionResultBean.
 */
package com.tormevex.feature_company.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.lookteam.LookTeamConditionRequestBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamConditionResultBean;

public interface LookTeamConditionContract {
    interface View extends BaseView {
        void showLookTeamConditionListData(LookTeamConditionResultBean result);
    }

    interface Presenter {
        void requestLookTeamCondition(LookTeamConditionRequestBean request);
    }
}
