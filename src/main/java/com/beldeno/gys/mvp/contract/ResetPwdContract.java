/*
 * Declares a one-call contract: Presenter submits a ResetPwdRequestBean and View shows the
 * ResetPwdResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.login.ResetPwdResultBean;
import com.beldeno.gys.bean.login.request.ResetPwdRequestBean;

/**
 * @describe: 设置密码
 */
public interface ResetPwdContract {

    interface View extends BaseView {
        /**
         * This is the sole callback besides those inherited from BaseView.
         */
        void showResetPwdData(ResetPwdResultBean resetPwdResultBean);
    }

    interface Presenter {
        void requestResetPwd(ResetPwdRequestBean resetPwdRequestBean);
    }
}
