/*
 * Couples a single look-team request, carried by a LookTeamRequestBean, with a View callback on
 * BaseView that receives the LookTeamResultBean.
 */
package com.tormevex.feature_company.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.lookteam.LookTeamRequestBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamResultBean;

public interface LookTeamListContract {


    interface View extends BaseView {

        void showLookTeamData(LookTeamResultBean result);
    }

    interface Presenter {

        void requestLookTeam(LookTeamRequestBean request);

    }


}
