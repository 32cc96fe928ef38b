/*
 * Code verification when a password is forgotten: the presenter's requestSms asks for a code and
 * requestCheckCode checks it. Each reply comes back through the View method with the matching
 * name.
 */
package com.tormevex.feature_common.mvp.contract.login;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.login.CheckCodeResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.CheckCodeRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;

//输入验证码;
public interface ForgetSmsContract {
    interface View extends BaseView {
        void showSmsData(SmsResultBean smsResultBean);//获取验证码;
        void showCheckCodeData(CheckCodeResultBean checkCodeResultBean);//验证;
    }

    interface Presenter {
        /**
         * Takes only a phone number; the service's sendSms call sends it as a GET query.
         */
        void requestSms(SmsRequestBean smsRequestBean);

        void requestCheckCode(CheckCodeRequestBean checkCodeRequestBean);
    }
}
