/*
 * Defines the two halves used to load the full labour team list: the presenter side accepts a
 * TeamAllListRequestBean, and the view side, which also inherits BaseView, receives the matching
 * TeamAllListResultBean.
 */
package com.beldeno.gys.mvp.contract.team.lookteam;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListRequestBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListResultBean;

public interface TeamAllListContract {
    interface Presenter{
        /**
         * 请求所有的劳务队伍列表数据
         * @param requestBean
         */
        void requestTeamAllList(TeamAllListRequestBean requestBean);
    }

    interface View extends BaseView{
        /**
         * 显示所有的劳务队伍列表数据
         * @param resultBean
         */
        void showTeamAllListData(TeamAllListResultBean resultBean);
    }
}
