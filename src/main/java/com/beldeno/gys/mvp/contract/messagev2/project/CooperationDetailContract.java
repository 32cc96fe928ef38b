/*
 * Pairs a presenter that requests one cooperation's detail with a view that receives the detail
 * result bean.
 */
package com.beldeno.gys.mvp.contract.messagev2.project;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailResultBean;

public interface CooperationDetailContract {

    interface View extends BaseView {
        void showCooperationDetailData(CooperationDetailResultBean result);
    }

    interface Presenter {
        void requestCooperationDetail(CooperationDetailRequestBean requestBean);
    }

}
