/*
 * Defines the recruiting-team list: the Presenter loads the teams currently recruiting and
 * publishes a look-team entry, and the View, a BaseView, receives each result bean.
 */
package com.tormevex.feature_company.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamPublishRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamPublishResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitingListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitingListResultBean;

public interface TeamRecruitingListContract {

    interface View extends BaseView {
        //招聘中团队列表
        void showTeamRecruitingList(TeamRecruitingListResultBean result);

        void showLookTeamPublishData(LookTeamPublishResultBean result);
    }

    interface Presenter {
        //招聘中团队列表
        void requestTeamRecruitingList(TeamRecruitingListRequestBean request);

        /**
         * Publishing sends a LookTeamPublishRequestBean, and its outcome comes back through
         * showLookTeamPublishData, separately from the list callback.
         */
        void requestLookTeamPublish(LookTeamPublishRequestBean request);
    }
}
