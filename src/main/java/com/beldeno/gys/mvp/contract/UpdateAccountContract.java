/*
 * Declares a one-call contract: Presenter submits an UpdateAccountRequestBean and View shows the
 * UpdateAccountResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.setting.UpdateAccountResultBean;
import com.beldeno.gys.bean.setting.request.UpdateAccountRequestBean;

/**
 * @describe: 更新账户
 */
public interface UpdateAccountContract {

    interface View extends BaseView {
        /**
         * This is the only callback here beyond BaseView's own members.
         */
        void showUpdateAccountData(UpdateAccountResultBean updateAccountResultBean);
    }

    interface Presenter {
        void requestUpdateAccount(UpdateAccountRequestBean updateAccountRequestBean);
    }
}
