/*
 * Turns a look-team request bean into a body with the inherited createRequestBody and returns the
 * service's Observable unsubscribed.
 */
package com.tormevex.feature_company.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamRequestBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.model.base.CompanyBaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class LookTeamListModel extends CompanyBaseModel {

    public LookTeamListModel(CompanyApiService mApiService) {
        super(mApiService);
    }

    /**
     * Sends the entire bean as the request body, so every field set on the bean goes to the
     * service.
     */
    public Observable<BaseBean<LookTeamResultBean>> requestLookTeam(LookTeamRequestBean lookTeamRequestBean){
        RequestBody requestBody = createRequestBody(lookTeamRequestBean);
        return mApiService.requestLookTeam(requestBody);
    }
}
