/*
 * Wraps the audit query call used by AuditQueryPresenter, returning the service's Observable of
 * BaseBean unsubscribed so that the presenter unwraps and delivers the result.
 */
package com.tormevex.feature_common.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_common.bean.AuditQueryRequestBean;
import com.tormevex.feature_common.bean.AuditQueryResultBean;
import com.tormevex.feature_common.http.CommonApiService;

import io.reactivex.Observable;

public class UserCenterModel extends CommonBaseModel {

    public UserCenterModel(CommonApiService part) {
        super(part);
    }

    /**
     * The service method is called with no arguments, so the returned list does not depend on any
     * value in the bean.
     */
    public Observable<BaseBean<AuditQueryResultBean>> requestAuditQueryList(AuditQueryRequestBean request) {
        createRequestBody(request);
        return mApiService.requestAuditQueryList();
    }
}
