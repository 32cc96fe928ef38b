/*
 * Defines two calls for the stop-recruitment feedback flow. Each Presenter request has a View
 * callback on BaseView that receives the matching result bean.
 */
package com.tormevex.feature_company.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.teammanage.list.AllTeamListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.AllTeamListResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopResultBean;

public interface StopRecruitFeedbackContract {

    /**
     * The callbacks are named for what they show rather than for the request, so showTeamList is
     * the answer to requestAllTeamList.
     */
    interface View extends BaseView {
        //按项目获取该公司下所有的团队列表
        void showTeamList(AllTeamListResultBean result);
        //终止招募
        void showTeamRecruitStopData(TeamRecruitStopResultBean result);
    }

    interface Presenter {
        //按项目获取该公司下所有的团队列表
        void requestAllTeamList(AllTeamListRequestBean request);
        //终止招募
        void requestTeamRecruitStop(TeamRecruitStopRequestBean request);
    }
}
