/*
 * Provides the audit-query call for the user centre, returning the service Observable for
 * AuditQueryPresenter to subscribe to.
 */
package com.tormevex.feature_company.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_company.bean.usercenter.AuditQueryRequestBean;
import com.tormevex.feature_company.bean.usercenter.AuditQueryResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.model.base.CompanyBaseModel;

import io.reactivex.Observable;

/**
 *  我的model
 */

public class UserCenterModel extends CompanyBaseModel {
    /**
     * Receives the CompanyApiService that AuditQueryPresenter creates through HttpManager.
     */
    public UserCenterModel(CompanyApiService apiService) {
        super(apiService);
    }

    public Observable<BaseBean<AuditQueryResultBean>> requestAuditQueryList(AuditQueryRequestBean requestBody){
        createRequestBody(requestBody);
        return mApiService.requestAuditQueryList();
    }
}
