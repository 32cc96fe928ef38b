/*
 * Password reset with one presenter request and one view callback carrying ResetPwdResultBean,
 * matching the service's /member/resetPwd POST.
 */
package com.tormevex.feature_common.mvp.contract.login;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.login.ResetPwdResultBean;
import com.tormevex.feature_common.bean.login.request.ResetPwdRequestBean;

//重置密码
public interface ResetPwdContract {
    interface View extends BaseView {
        void showResetPwdData(ResetPwdResultBean resetPwdResultBean);
    }

    interface Presenter {
        void requestResetPwd(ResetPwdRequestBean resetPwdRequestBean);
    }
}
