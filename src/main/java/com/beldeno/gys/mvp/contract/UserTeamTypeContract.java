/*
 * Declares a one-call contract: Presenter takes a UserTeamTypeRequestBean and View displays a
 * UserTeamTypeResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.usercenter.UserTeamTypeResultBean;
import com.beldeno.gys.bean.usercenter.request.UserTeamTypeRequestBean;

/**
 * @describe: 团队信息的租赁机械类型列表
 */
public interface UserTeamTypeContract {

    interface View extends BaseView {
        /**
         * Although named as a list callback, it takes one result bean rather than a List.
         */
        void showUserTeamTypeListData(UserTeamTypeResultBean userTeamTypeResultBean);
    }

    interface Presenter {
        void requestUserTeamType(UserTeamTypeRequestBean userTeamTypeRequestBean);
    }
}
