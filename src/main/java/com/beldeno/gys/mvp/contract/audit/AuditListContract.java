/*
 * Pairs a presenter that sends an audit query request bean with a view that receives the audit
 * list result bean.
 */
package com.beldeno.gys.mvp.contract.audit;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.usercenter.audit.AuditListResultBean;
import com.beldeno.gys.bean.usercenter.request.AuditQueryRequestBean;

public interface AuditListContract {

    interface View extends BaseView {
        void showAuditQueryListData(AuditListResultBean result);
    }

    interface Presenter {
        void requestAuditQuery(AuditQueryRequestBean body);
    }

}
