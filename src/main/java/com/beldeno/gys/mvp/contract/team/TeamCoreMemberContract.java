/*
 * Pairs a presenter that adds, updates, queries and deletes a team's core members with a view that
 * gets one callback per operation. Each operation has its own request and result type, and since
 * presenter methods return void, a result reaches the screen only through the view method of the
 * same operation.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberAddResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberDeleteResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberUpdateResultBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberAddRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberDeleteRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberQueryRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberUpdateRequestBean;

public interface TeamCoreMemberContract {

    interface Presenter {
        void requestTeamCoreMemberAdd(TeamCoreMemberAddRequestBean teamCoreMemberAddRequestBean);
        void requestTeamCoreMemberUpdate(TeamCoreMemberUpdateRequestBean teamCoreMemberUpdateRequestBean);
        /**
         * This query method has the same signature as the one in TeamCoreMemberQueryContract, and
         * so does its view callback, so one class can implement both contracts with a single
         * method for each.
         */
        void requestTeamCoreMemberQuery(TeamCoreMemberQueryRequestBean teamCoreMemberQueryRequestBean);
        void requestTeamCoreMemberDelete(TeamCoreMemberDeleteRequestBean teamCoreMemberDeleteRequestBean);
    }

    interface View extends BaseView {
        void showTeamCoreMemberAddData(TeamCoreMemberAddResultBean teamCoreMemberAddResultBean);
        void showTeamCoreMemberUpdateData(TeamCoreMemberUpdateResultBean teamCoreMemberUpdateResultBean);
        void showTeamCoreMemberQueryData(TeamCoreMemberQueryResultBean teamCoreMemberQueryResultBean);
        void showTeamCoreMemberDeleteData(TeamCoreMemberDeleteResultBean teamCoreMemberDeleteResultBean);
    }
}
