/*
 * Declares a registration contract with two calls, sending a RegisterRequestBean and requesting an
 * SMS. Each call is answered through its own View callback.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.login.RegisterResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.RegisterRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;

/**
 * @describe: 注册，获取短信
 */
public interface RegisterContract {

    interface View extends BaseView {
        void showRegisterData(RegisterResultBean registerResultBean);
        /**
         * Matches the SMS callback in SmsContract.View by signature only, with no inheritance
         * between the two interfaces.
         */
        void showSmsData(SmsResultBean smsResultBean);
    }

    interface Presenter {
        void requestRegister(RegisterRequestBean registerRequestBean);
        void requestSms(SmsRequestBean smsRequestBean);
    }
}
