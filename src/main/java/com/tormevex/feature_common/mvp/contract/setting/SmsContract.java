/*
 * Pairs one SMS request on the presenter with one view callback; SmsPresenter implements the
 * presenter side and passes each SmsResultBean it gets to showSmsData.
 */
package com.tormevex.feature_common.mvp.contract.setting;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;

public interface SmsContract {

    interface Presenter {
        void requestSms(SmsRequestBean requestBean);
    }

    interface View extends BaseView {
        void showSmsData(SmsResultBean responseBean);
    }
}
