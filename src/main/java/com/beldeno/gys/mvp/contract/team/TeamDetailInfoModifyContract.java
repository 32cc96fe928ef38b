/*
 * Pairs a presenter that adds, updates and queries a team's detail info with a view that gets each
 * result. Presenter methods return void, so each outcome reaches the screen only through the view
 * method of the same operation.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teaminfo.TeamDetailInfoAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDetailInfoQueryResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDetailInfoUpdateResultBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDetailInfoAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDetailInfoQueryRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDetailInfoUpdateRequestBean;

public interface TeamDetailInfoModifyContract {

    interface Presenter {
        /**
         * Unlike the basic-info contract, add and update here use distinct request and result
         * types.
         */
        void requestTeamDetailInfoAdd(TeamDetailInfoAddRequestBean teamDetailInfoAddRequestBean);
        void requestTeamDetailInfoUpdate(TeamDetailInfoUpdateRequestBean teamDetailInfoUpdateRequestBean);
        void requestTeamDetailInfoQuery(TeamDetailInfoQueryRequestBean teamDetailInfoQueryRequestBean);
    }

    interface View extends BaseView {
        void showTeamDetailInfoAddData(TeamDetailInfoAddResultBean teamDetailInfoAddResultBean);
        void showTeamDetailInfoUpdateData(TeamDetailInfoUpdateResultBean teamDetailInfoUpdateResultBean);
        void showTeamDetailInfoQueryData(TeamDetailInfoQueryResultBean teamDetailInfoQueryResultBean);
    }
}
