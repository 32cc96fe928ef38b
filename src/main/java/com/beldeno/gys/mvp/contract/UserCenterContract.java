/*
 * Declares the user center contract with four calls: loading user data, updating team status,
 * updating team areas and refreshing team info. Each request has a matching View callback that
 * takes its own result bean, and the interfaces fix no call order.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.usercenter.RefreshResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamAreaResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamStatusResultBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.bean.usercenter.request.RefreshRequestBean;
import com.beldeno.gys.bean.usercenter.request.UpdateTeamAreaRequestBean;
import com.beldeno.gys.bean.usercenter.request.UpdateTeamStatusRequestBean;

import java.util.List;

/**
 * @describe: 个人中心
 */
public interface UserCenterContract {
    interface View extends BaseView {
        void showUserCenterData(UserCenterResultBean userCenterResultBean);
        void showUpdateTeamStatusData(UpdateTeamStatusResultBean updateTeamStatusResultBean);
        void showUpdateTeamAreaData(UpdateTeamAreaResultBean updateTeamAreaResultBean);
        void showRefreshTeamInfoData(RefreshResultBean refreshResultBean);

    }

    interface Presenter {
        void requestUserCenter(SimpleRequestBean SimpleRequestBean);
        void requestUpdateTeamStatus(UpdateTeamStatusRequestBean updateTeamStatusRequestBean);
        /**
         * Unlike the other requests, this one takes a List of UpdateTeamAreaRequestBean, so
         * several areas go in one call. Its callback, showUpdateTeamAreaData, still takes a single
         * UpdateTeamAreaResultBean.
         */
        void requestUpdateTeamArea(List<UpdateTeamAreaRequestBean> updateTeamAreaRequestBeanList);
        void requestRefreshTeamInfo(RefreshRequestBean refreshRequestBean);
    }
}
