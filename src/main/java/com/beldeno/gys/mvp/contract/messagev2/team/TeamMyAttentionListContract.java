/*
 * Declares an MVP pairing for the team "my attention" list, plus a second request and display pair
 * for cancelling attention.
 */
package com.beldeno.gys.mvp.contract.messagev2.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.messagev2.team.TeamMyAttentionListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamMyAttentionListResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelResultBean;

public interface TeamMyAttentionListContract {

    interface View extends BaseView {
        void showTeamMyAttentionList(TeamMyAttentionListResultBean data);
        /**
         * Cancellation results use a bean from the teaminfo.detail package, so this view shares
         * that result type with the team-detail screens rather than owning it.
         */
        void showTeamAttentionCancelData(TeamAttentionCancelResultBean data);
    }

    interface Presenter {
        void requestTeamMyAttentionList(TeamMyAttentionListRequestBean requestBean);
        void requestTeamAttentionCancel(TeamAttentionCancelRequestBean requestBean);
    }
}
