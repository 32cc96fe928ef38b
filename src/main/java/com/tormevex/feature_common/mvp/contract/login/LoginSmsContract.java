/*
 * SMS login: the presenter requests a code through requestSms and logs in through requestLoginSms.
 * The replies arrive on showSmsData and showLoginSmsData respectively.
 */
package com.tormevex.feature_common.mvp.contract.login;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.login.LoginResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.LoginSmsRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;

//短信登录;
public interface LoginSmsContract {
    interface View extends BaseView {
        void showLoginSmsData(LoginResultBean loginResultBean);

        void showSmsData(SmsResultBean smsResultBean);

    }

    interface Presenter {
        void requestLoginSms(LoginSmsRequestBean loginSmsRequestBean);

        /**
         * Shares SmsRequestBean and SmsResultBean with the register, forgot-password and
         * modify-password contracts.
         */
        void requestSms(SmsRequestBean smsRequestBean);
    }
}
