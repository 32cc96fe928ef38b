/*
 * Declares a password login contract that also loads user center data. Presenter takes a
 * LoginPwdRequestBean or a SimpleRequestBean, and View has a callback for each result.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.login.LoginResultBean;
import com.beldeno.gys.bean.login.request.LoginPwdRequestBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;

/**
 * @describe: 密码登陆
 */
public interface LoginPwdContract {

    interface View extends BaseView {
        /**
         * Takes the LoginResultBean type that LoginSmsContract also uses for its login callback.
         */
        void showLoginPwdData(LoginResultBean loginPwdResultBean);
        void showUserCenterData(UserCenterResultBean userCenterResultBean);
    }

    interface Presenter {
        void requestLoginPwd(LoginPwdRequestBean loginPwdRequestBean);
        void requestUserCenter(SimpleRequestBean simpleRequestBean);
    }
}
