/*
 * Defines three calls for the list of teams whose recruitment has stopped: load that list, delete
 * a team, and restart recruitment. The Presenter sends a dedicated request bean for each one. The
 * View, a BaseView, receives a dedicated result bean through its own show method.
 */
package com.tormevex.feature_company.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamDeleteRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamDeleteResultBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamRestartRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamRestartResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopListResultBean;

public interface TeamRecruitStopListContract {

    interface View extends BaseView {
        //已终止招募团队列表
        void showTeamRecruitStopList(TeamRecruitStopListResultBean result);
        //删除团队
        void showLookTeamDeletetData(LookTeamDeleteResultBean result);
        //招募重启
        void showLookTeamRestartData(LookTeamRestartResultBean result);
    }

    /**
     * Delete and restart use LookTeam-prefixed beans, while the list uses TeamRecruitStopList
     * beans, and each result is delivered through its own callback.
     */
    interface Presenter {
        //已终止招募团队列表
        void requestTeamRecruitStopList(TeamRecruitStopListRequestBean request);
        //删除团队
        void requestLookTeamDelete(LookTeamDeleteRequestBean request);
        //招募重启
        void requestLookTeamRestart(LookTeamRestartRequestBean request);
    }
}
