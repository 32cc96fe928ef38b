/*
 * Declares a one-request contract for team types: requestTeamType takes a request bean, and the
 * result is shown through showTeamTypeData.
 */
package com.tormevex.feature_company.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;

public interface TeamTypeContract {
    interface View extends BaseView {
        void showTeamTypeData(TeamTypeResultBean teamTypeResultBean);
    }

    interface Presenter {
        void requestTeamType(TeamTypeRequestBean teamTypeRequestBean);
    }
}
