/*
 * Pairs a presenter that inserts a team communication entry with a view that receives the outcome.
 * The result comes as the generic SimpleResultBean rather than an operation-specific type.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamCommunicationInsertRequestBean;

public interface TeamDetailChatContract {

    interface Presenter {
        void requestTeamCommunicationInsert(TeamCommunicationInsertRequestBean teamCommunicationInsertRequestBean);
    }

    interface View extends BaseView {
        void showTeamCommunicationInsertData(SimpleResultBean simpleResultBean);
    }
}
