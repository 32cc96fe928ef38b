/*
 * Pairs a presenter that starts add, query, update and submit-for-audit calls on a team's basic
 * info with a view that receives each outcome. Presenter methods return void, so results reach the
 * screen only through the matching view callback.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoSubmitAuditResultBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoQueryRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoSubmitAuditRequestBean;

public interface TeamBasicInfoContract {

    interface Presenter {
        void requestTeamBasicInfoAdd(TeamBasicInfoAddRequestBean teamBasicInfoAddRequestBean);
        void requestTeamBasicInfoQuery(TeamBasicInfoQueryRequestBean teamBasicInfoQueryRequestBean);
        /**
         * Update reuses the add request type, and its result arrives as the add result type.
         */
        void requestTeamBasicInfoUpdate(TeamBasicInfoAddRequestBean teamBasicInfoAddRequestBean);
        void requestTeamBasicInfoSubmitAudit(TeamBasicInfoSubmitAuditRequestBean teamBasicInfoSubmitAuditRequestBean);
    }

    interface View extends BaseView {
        void showTeamBasicInfoAddData(TeamBasicInfoAddResultBean teamBasicInfoAddResultBean);
        /**
         * The query outcome arrives as the add/update request bean, so a loaded record already has
         * the shape the update call takes.
         */
        void showTeamBasicInfoQueryData(TeamBasicInfoAddRequestBean teamBasicInfoAddRequestBean);
        void showTeamBasicInfoUpdateData(TeamBasicInfoAddResultBean teamBasicInfoAddResultBean);
        void showTeamBasicInfoSubmitAuditData(TeamBasicInfoSubmitAuditResultBean teamBasicInfoSubmitAuditResultBean);
    }
}
