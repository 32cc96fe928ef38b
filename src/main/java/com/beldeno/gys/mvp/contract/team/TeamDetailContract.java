/*
 * Pairs a presenter that loads a team's detail and sends attention and attention-cancel requests
 * with a view that receives each outcome. Presenter methods return void, so results come back only
 * through the matching view callback.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;

public interface TeamDetailContract {

    interface Presenter {
        void requestTeamDetail(TeamDetailRequestBean teamDetailRequestBean);
        /**
         * Attention and its cancel are separate calls with separate result types, so the view
         * learns which of the two finished from the callback that fires.
         */
        void requestTeamAttention(TeamAttentionRequestBean teamAttentionRequestBean);
        void requestTeamAttentionCancel(TeamAttentionCancelRequestBean teamAttentionCancelRequestBean);
    }

    interface View extends BaseView {
        void showTeamDetailData(TeamDetailResultBean teamDetailResultBean);
        void showTeamAttentionData(TeamAttentionResultBean teamAttentionResultBean);
        void showTeamAttentionCancelData(TeamAttentionCancelResultBean teamAttentionCancelResultBean);
    }
}
