/*
 * Declares an MVP pairing for the team cooperation project list. Its request and result beans come
 * from the messagev2.cooperation package rather than the team package used by the neighbouring
 * team contracts.
 */
package com.beldeno.gys.mvp.contract.messagev2.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.messagev2.cooperation.TeamCooperationProjectListRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.TeamCooperationProjectListResultBean;

public interface TeamCooperationProjectListContract {

    interface View extends BaseView {
        void showTeamCooperationProjectList(TeamCooperationProjectListResultBean data);
    }

    interface Presenter {
        void requestTeamCooperationProjectList(TeamCooperationProjectListRequestBean requestBean);
    }
}
