/*
 * Password login: the view's showLoginPwdData answers the presenter's single request with a
 * LoginResultBean, the same payload type that SMS login returns.
 */
package com.tormevex.feature_common.mvp.contract.login;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.login.LoginResultBean;
import com.tormevex.feature_common.bean.login.request.LoginPwdRequestBean;

//密码登录;
public interface LoginPwdContract {
    interface View extends BaseView {
        void showLoginPwdData(LoginResultBean loginResultBean);
    }

    interface Presenter {
        void requestLoginPwd(LoginPwdRequestBean loginPwdRequestBean);
    }
}
