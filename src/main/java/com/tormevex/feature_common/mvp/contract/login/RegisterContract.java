/*
 * Registration flow: requestSms fetches a verification code and requestRegister submits the
 * account. The replies reach showSmsData and showRegisterData.
 */
package com.tormevex.feature_common.mvp.contract.login;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.login.RegisterResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.RegisterRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;

//注册;
public interface RegisterContract {
    interface View extends BaseView {
        void showRegisterData(RegisterResultBean registerResultBean);

        void showSmsData(SmsResultBean smsResultBean);
    }

    interface Presenter {
        /**
         * Its service counterpart, requestRegister, posts to /member/register with a prebuilt
         * request body.
         */
        void requestRegister(RegisterRequestBean registerRequestBean);

        void requestSms(SmsRequestBean smsRequestBean);
    }
}
