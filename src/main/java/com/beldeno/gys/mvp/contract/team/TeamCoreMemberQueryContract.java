/*
 * Declares only the core-member query pair: the presenter sends a query request, and the view
 * receives the query result through its single callback.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberQueryRequestBean;

public interface TeamCoreMemberQueryContract {

    interface Presenter {
        void requestTeamCoreMemberQuery(TeamCoreMemberQueryRequestBean teamCoreMemberQueryRequestBean);
    }

    interface View extends BaseView {
        void showTeamCoreMemberQueryData(TeamCoreMemberQueryResultBean teamCoreMemberQueryResultBean);
    }
}
