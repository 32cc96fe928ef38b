/*
 * Password change flow that pairs a code request with the change request; each presenter call has
 * a matching View callback that receives its result bean.
 */
package com.tormevex.feature_common.mvp.contract.login;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.login.ModifyPwdResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.ModifyPwdRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;

//修改密码;
public interface ModifyPwdContract {
    interface View extends BaseView {
        void showModifyPwdData(ModifyPwdResultBean modifyPwdResultBean);

        void showSmsData(SmsResultBean smsResultBean);

    }

    interface Presenter {
        /**
         * The matching service method posts to /app/team/updatePwd, not to the login group's
         * /member/resetPwd path.
         */
        void requestModifyPwd(ModifyPwdRequestBean modifyPwdRequestBean);

        void requestSms(SmsRequestBean smsRequestBean);
    }
}
