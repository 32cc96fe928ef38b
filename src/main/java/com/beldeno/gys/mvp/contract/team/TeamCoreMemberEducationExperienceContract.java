/*
 * Pairs a presenter that adds, updates and queries a team core member's education experience with
 * a view that receives each result. Presenter methods return void, so outcomes reach the screen
 * only through the view method of the same operation. The contract has the same shape as the
 * project-experience contract.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberEducationExperienceAddResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberEducationExperienceQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberEducationExperienceUpdateResultBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberEducationExperienceAddRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberEducationExperienceQueryRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberEducationExperienceUpdateRequestBean;

public interface TeamCoreMemberEducationExperienceContract {

    interface Presenter {
        /**
         * Add and update take separate request types here, unlike the basic-info contract, where
         * update reuses the add bean.
         */
        void requestTeamCoreMemberEducationExperienceAdd(TeamCoreMemberEducationExperienceAddRequestBean teamCoreMemberEducationExperienceAddRequestBean);
        void requestTeamCoreMemberEducationExperienceUpdate(TeamCoreMemberEducationExperienceUpdateRequestBean teamCoreMemberEducationExperienceUpdateRequestBean);
        void requestTeamCoreMemberEducationExperienceQuery(TeamCoreMemberEducationExperienceQueryRequestBean teamCoreMemberEducationExperienceQueryRequestBean);
    }

    interface View extends BaseView {
        /**
         * Each callback takes the result bean of its own operation, so a screen can tell an add
         * outcome from an update outcome by which method fires.
         */
        void showTeamCoreMemberEducationExperienceAddData(TeamCoreMemberEducationExperienceAddResultBean teamCoreMemberEducationExperienceAddResultBean);
        void showTeamCoreMemberEducationExperienceUpdateData(TeamCoreMemberEducationExperienceUpdateResultBean teamCoreMemberEducationExperienceUpdateResultBean);
        void showTeamCoreMemberEducationExperienceQueryData(TeamCoreMemberEducationExperienceQueryResultBean teamCoreMemberEducationExperienceQueryResultBean);
    }
}
