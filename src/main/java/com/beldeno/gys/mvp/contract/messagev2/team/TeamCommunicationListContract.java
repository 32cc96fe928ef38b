/*
 * Declares the two halves of an MVP pairing: a presenter that accepts a team communication list
 * request and a view, built on BaseView, that is handed the result bean.
 */
package com.beldeno.gys.mvp.contract.messagev2.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.messagev2.team.TeamCommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamCommunicationListResultBean;

public interface TeamCommunicationListContract {

    interface View extends BaseView {
        void showTeamCommunicationList(TeamCommunicationListResultBean data);
    }

    interface Presenter {
        void requestTeamCommunicationList(TeamCommunicationListRequestBean requestBean);
    }
}
