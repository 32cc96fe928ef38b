/*
 * Declares two independent calls, sending an SMS and checking a code. Each call has its own
 * request bean and its own View callback.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.login.CheckCodeResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.CheckCodeRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;

/**
 * @describe: 短信和校验短信
 */
public interface ForgetSmsContract {

    interface View extends BaseView {
        void showSmsData(SmsResultBean smsResultBean);
        void showCheckCodeData(CheckCodeResultBean checkCodeResultBean);
    }

    interface Presenter {
        void requestSms(SmsRequestBean smsRequestBean);
        /**
         * Takes a CheckCodeRequestBean, and nothing in the contract requires requestSms to run
         * first.
         */
        void requestCheckCode(CheckCodeRequestBean checkCodeRequestBean);
    }
}
