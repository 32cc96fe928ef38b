/*
 * Declares three independent account actions: logout, exit and account role switching. Each action
 * has its own request bean in Presenter and its own result callback in View. Nothing in the
 * interfaces links a request to its callback or orders the calls.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.setting.CutAccountRoleResultBean;
import com.beldeno.gys.bean.setting.ExitResultBean;
import com.beldeno.gys.bean.setting.LogoutResultBean;
import com.beldeno.gys.bean.setting.request.CutAccountRoleRequestBean;
import com.beldeno.gys.bean.setting.request.ExitRequestBean;
import com.beldeno.gys.bean.setting.request.LogoutRequestBean;

/**
 * @describe: 退出登录
 */
public interface SettingContract {
    interface View extends BaseView {
        void showLogoutData(LogoutResultBean logoutResultBean);
        void showExitData(ExitResultBean exitResultBean);
        void showCutAccountRoleData(CutAccountRoleResultBean cutAccountRoleResultBean);
    }

    interface Presenter {
        void requestLogout(LogoutRequestBean logoutRequestBean);
        void requestExit(ExitRequestBean exitRequestBean);
        /**
         * Takes a CutAccountRoleRequestBean, and its result comes back through
         * showCutAccountRoleData.
         */
        void requestCutAccountRole(CutAccountRoleRequestBean cutAccountRoleRequestBean);
    }
}
