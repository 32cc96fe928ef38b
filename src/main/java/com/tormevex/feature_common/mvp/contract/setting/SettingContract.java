/*
 * Declares the pairing for exit and logout: the presenter takes an ExitRequestBean or a
 * LogoutRequestBean, and the view receives the matching result bean.
 */
package com.tormevex.feature_common.mvp.contract.setting;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.setting.ExitResultBean;
import com.tormevex.feature_common.bean.setting.LogoutResultBean;
import com.tormevex.feature_common.bean.setting.request.ExitRequestBean;
import com.tormevex.feature_common.bean.setting.request.LogoutRequestBean;

public interface SettingContract {

    interface Presenter {

        void requestExit(ExitRequestBean exitRequestBean);

        void requestLogout(LogoutRequestBean logoutRequestBean);
    }

    /**
     * Each show method takes the result bean that belongs to the presenter request of the same
     * name, so exit and logout results reach separate callbacks.
     */
    interface View extends BaseView {
        void showExitData(ExitResultBean responseBean);
        void showLogoutData(LogoutResultBean responseBean);
    }
}
