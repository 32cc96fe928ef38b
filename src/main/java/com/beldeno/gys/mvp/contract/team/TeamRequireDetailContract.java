/*
 * Pairs one presenter call that requests a TeamRequireDetail record with one view callback that
 * receives it. The presenter method returns nothing, so the view method is the only path by which
 * the result arrives.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailRequestBean;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailResultBean;

public interface TeamRequireDetailContract {

    interface Presenter {
        void requestTeamRequireDetail(TeamRequireDetailRequestBean teamRequireDetailRequestBean);
    }

    interface View extends BaseView {
        void showTeamRequireDetailData(TeamRequireDetailResultBean teamRequireDetailResultBean);
    }
}
