/*
 * Pairs a BaseView that shows the audit query result with a presenter that starts the query; each
 * side has one method.
 */
package com.tormevex.feature_common.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.AuditQueryRequestBean;
import com.tormevex.feature_common.bean.AuditQueryResultBean;

//待审核企业查询
public interface AuditQueryContract {
    interface View extends BaseView{
        void showAuditQueryListData(AuditQueryResultBean auditQueryResultBean);
    }
    interface Presenter{
        /**
         * Its argument is an empty bean, and the service's queryList call takes no parameters.
         */
        void requestAuditQuery(AuditQueryRequestBean auditQueryRequestBean);
    }
}
