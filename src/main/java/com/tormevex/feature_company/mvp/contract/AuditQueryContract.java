/*
 * Declares the audit-query pair: the Presenter takes an AuditQueryRequestBean, and the View, a
 * BaseView, receives the AuditQueryResultBean list data.
 */
package com.tormevex.feature_company.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.usercenter.AuditQueryRequestBean;
import com.tormevex.feature_company.bean.usercenter.AuditQueryResultBean;

public interface AuditQueryContract {

    interface View extends BaseView {
        void showAuditQueryListData(AuditQueryResultBean result);
    }

    interface Presenter {
        void requestAuditQuery(AuditQueryRequestBean request);
    }
}
