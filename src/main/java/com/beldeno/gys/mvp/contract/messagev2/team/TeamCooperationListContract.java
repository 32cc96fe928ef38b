/*
 * Declares an MVP pairing for the team cooperation list: the presenter accepts the request bean
 * and the view, built on BaseView, is handed the result bean.
 */
package com.beldeno.gys.mvp.contract.messagev2.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.messagev2.team.TeamCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamCooperationListResultBean;

public interface TeamCooperationListContract {

    interface View extends BaseView {
        void showTeamCooperationList(TeamCooperationListResultBean data);
    }

    interface Presenter {
        void requestTeamCooperationList(TeamCooperationListRequestBean requestBean);
    }
}
