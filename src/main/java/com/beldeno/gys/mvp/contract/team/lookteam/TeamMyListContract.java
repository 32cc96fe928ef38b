/*
 * Pairs a presenter request that takes a TeamMyListRequestBean for the user's own labour teams
 * with a view callback. That callback extends BaseView and receives the TeamMyListResultBean.
 */
package com.beldeno.gys.mvp.contract.team.lookteam;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListRequestBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListResultBean;

public interface TeamMyListContract {

    interface Presenter{
        /**
         * 请求我的劳务队伍列表数据
         * @param requestBean
         */
        void requestTeamMyList(TeamMyListRequestBean requestBean);
    }
    interface View extends BaseView {
        /**
         * 显示我的劳务队伍列表数据
         * @param resultBean
         */
        void showTeamMyListData(TeamMyListResultBean resultBean);
    }
}
