/*
 * Declares a password change contract with two calls: requesting an SMS and submitting a
 * ModifyPwdRequestBean. View has one show method per result bean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.login.ModifyPwdResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.ModifyPwdRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;

/**
 * @describe: 修改密码
 */
public interface ModifyPwdContract {

    interface View extends BaseView {
        void showModifyPwdData(ModifyPwdResultBean modifyPwdResultBean);
        /**
         * Has the same signature as SmsContract.View.showSmsData, though this interface does not
         * extend SmsContract.View.
         */
        void showSmsData(SmsResultBean smsResultBean);
    }

    interface Presenter {
        void requestModifyPwd(ModifyPwdRequestBean modifyPwdRequestBean);
        void requestSms(SmsRequestBean smsRequestBean);
    }
}
