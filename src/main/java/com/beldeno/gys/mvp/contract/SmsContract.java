/*
 * Declares the bare SMS round trip: Presenter takes an SmsRequestBean and View shows the
 * SmsResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;

/**
 * @describe: 短信
 */
public interface SmsContract {

    interface View extends BaseView {
        /**
         * Has the same signature as the SMS callbacks in several other contracts.
         */
        void showSmsData(SmsResultBean smsResultBean);
    }

    interface Presenter {
        void requestSms(SmsRequestBean smsRequestBean);
    }
}
