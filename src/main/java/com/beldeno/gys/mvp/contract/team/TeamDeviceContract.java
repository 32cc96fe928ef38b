/*
 * Pairs a presenter that adds, updates and queries a team's device records with a view that
 * receives each result. Presenter methods return void, so the outcome of each call arrives only
 * through the view callback of the same operation.
 */
package com.beldeno.gys.mvp.contract.team;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.teaminfo.TeamDeviceAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDeviceQueryResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDeviceUpdateResultBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDeviceAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDeviceQueryRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDeviceUpdateRequestBean;

public interface TeamDeviceContract {

    interface Presenter {
        /**
         * Each operation has its own request and result bean, and the three are not
         * interchangeable.
         */
        void requestTeamDeviceAdd(TeamDeviceAddRequestBean teamDeviceAddRequestBean);
        void requestTeamDeviceUpdate(TeamDeviceUpdateRequestBean teamDeviceUpdateRequestBean);
        void requestTeamDeviceQuery(TeamDeviceQueryRequestBean teamDeviceQueryRequestBean);
    }

    interface View extends BaseView {
        void showTeamDeviceAddData(TeamDeviceAddResultBean teamDeviceAddResultBean);
        void showTeamDeviceUpdateData(TeamDeviceUpdateResultBean teamDeviceUpdateResultBean);
        void showTeamDeviceQueryData(TeamDeviceQueryResultBean teamDeviceQueryResultBean);
    }
}
