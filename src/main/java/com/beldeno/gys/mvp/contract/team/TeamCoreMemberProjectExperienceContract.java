/*
 * Pairs a presenter that adds, updates and queries a team core member's project experience with a
 * view that receives each result. Presenter methods return void, so each outcome reaches the
 * screen only through the view callback named for the same operation.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberProjectExperienceAddResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberProjectExperienceQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberProjectExperienceUpdateResultBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberProjectExperienceAddRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberProjectExperienceQueryRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberProjectExperienceUpdateRequestBean;

public interface TeamCoreMemberProjectExperienceContract {

    interface Presenter {
        /**
         * Each operation has its own request bean and its own result bean, and add, update and
         * query share none of them.
         */
        void requestTeamCoreMemberProjectExperienceAdd(TeamCoreMemberProjectExperienceAddRequestBean teamCoreMemberProjectExperienceAddRequestBean);
        void requestTeamCoreMemberProjectExperienceUpdate(TeamCoreMemberProjectExperienceUpdateRequestBean teamCoreMemberProjectExperienceUpdateRequestBean);
        void requestTeamCoreMemberProjectExperienceQuery(TeamCoreMemberProjectExperienceQueryRequestBean teamCoreMemberProjectExperienceQueryRequestBean);
    }

    /**
     * A class implementing this view must also implement BaseView's methods, because this
     * interface extends it.
     */
    interface View extends BaseView {
        void showTeamCoreMemberProjectExperienceAddData(TeamCoreMemberProjectExperienceAddResultBean teamCoreMemberProjectExperienceAddResultBean);
        void showTeamCoreMemberProjectExperienceUpdateData(TeamCoreMemberProjectExperienceUpdateResultBean teamCoreMemberProjectExperienceUpdateResultBean);
        void showTeamCoreMemberProjectExperienceQueryData(TeamCoreMemberProjectExperienceQueryResultBean teamCoreMemberProjectExperienceQueryResultBean);
    }
}
