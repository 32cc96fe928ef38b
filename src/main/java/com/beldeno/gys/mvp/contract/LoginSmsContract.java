/*
 * Declares an SMS login contract with three calls: requesting an SMS, logging in with a
 * LoginSmsRequestBean and loading user center data from a SimpleRequestBean. View has one callback
 * for each result bean, and the contract itself sets no order between the calls.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.login.LoginResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.LoginSmsRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;

/**
 * @describe: 登录,获取短信
 */
public interface LoginSmsContract {

    interface View extends BaseView {
        void showLoginSmsData(LoginResultBean loginSmsResultBean);
        void showSmsData(SmsResultBean smsResultBean);
        void showUserCenterData(UserCenterResultBean userCenterResultBean);
    }

    interface Presenter {
        void requestLoginSms(LoginSmsRequestBean loginSmsRequestBean);
        void requestSms(SmsRequestBean smsRequestBean);
        void requestUserCenter(SimpleRequestBean simpleRequestBean);
    }
}
