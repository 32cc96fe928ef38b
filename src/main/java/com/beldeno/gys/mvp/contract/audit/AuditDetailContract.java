/*
 * Pairs a presenter that takes an audit detail request bean with a view that is handed the
 * matching detail result bean.
 */
package com.beldeno.gys.mvp.contract.audit;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.usercenter.audit.AuditDetailRequestBean;
import com.beldeno.gys.bean.usercenter.audit.AuditDetailResultBean;

public interface AuditDetailContract {

    interface View extends BaseView {
        void showAuditDetailData(AuditDetailResultBean result);
    }

    interface Presenter {
        void requestAuditDetail(AuditDetailRequestBean body);
    }

}
