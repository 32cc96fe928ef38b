/*
 * Pairs one presenter call that sends an intro request with one view callback that receives the
 * intro result. The method names match those in TeamDetailInfoModifyContract, but the parameter
 * types differ.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroRequestBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

public interface TeamIntroContract {

    interface Presenter {
        void requestTeamDetailInfoQuery(TeamIntroRequestBean teamIntroRequestBean);
    }

    interface View extends BaseView {
        void showTeamDetailInfoQueryData(TeamIntroResultBean teamIntroResultBean);
    }
}
