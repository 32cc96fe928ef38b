/*
 * Declares a one-call contract: Presenter takes a TeamTypeRequestBean and View displays the
 * TeamTypeResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.type.TeamTypeRequestBean;
import com.beldeno.gys.bean.type.TeamTypeResultBean;

/**
 * @describe: 租赁机械类型
 */
public interface TeamTypeContract {

    interface View extends BaseView {
        void showTeamTypeData(TeamTypeResultBean teamTypeResultBean);
    }

    interface Presenter {
        /**
         * The method is void, so results arrive only through showTeamTypeData.
         */
        void requestTeamType(TeamTypeRequestBean teamTypeRequestBean);
    }
}
