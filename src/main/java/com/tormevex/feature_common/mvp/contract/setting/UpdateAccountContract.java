/*
 * Pairs the account update request with its view callback: the presenter takes an
 * UpdateAccountRequestBean, and the view receives an UpdateAccountResultBean through
 * showUpdateAccountData.
 */
package com.tormevex.feature_common.mvp.contract.setting;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.setting.UpdateAccountResultBean;
import com.tormevex.feature_common.bean.setting.request.UpdateAccountRequestBean;

public interface UpdateAccountContract {

    interface Presenter {
        void requestUpdateAccount(UpdateAccountRequestBean updateAccountRequestBean);
    }

    interface View extends BaseView {
        void showUpdateAccountData(UpdateAccountResultBean responseBean);
    }
}
