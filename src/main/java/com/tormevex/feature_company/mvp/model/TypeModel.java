/*
 * Fetches category lists for the company screens and the filter conditions for finding teams. The
 * five type lookups (team, engineering, job year, material, equipment) share one shape: each
 * passes the bean's category code to its own endpoint and returns that endpoint's result bean. The
 * condition lookup instead serialises the whole bean with the inherited createRequestBody. Every
 * method returns the service Observable of a BaseBean-wrapped result and leaves subscribing to the
 * caller, such as LookTeamConditionPresenter.
 */
package com.tormevex.feature_company.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamConditionRequestBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamConditionResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.model.base.CompanyBaseModel;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.EquipmentTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.EquipmentTypeResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.JobYearTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.JobYearTypeResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.MaterialTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.MaterialTypeResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 *  类别model
 */

public class TypeModel extends CompanyBaseModel {
    /**
     * The CompanyApiService passed here is what the lookup methods call through the base model.
     */
    public TypeModel(CompanyApiService apiService) {
        super(apiService);
    }

    /**
     * The category code is the only value handed to the endpoint. The four methods that follow
     * repeat this pattern with their own endpoint and result bean.
     */
    public Observable<BaseBean<TeamTypeResultBean>> requestTeamType(TeamTypeRequestBean requestBody){
        createRequestBody(requestBody);
        return mApiService.requestTeamType(requestBody.getCategoryCode());
    }

    public Observable<BaseBean<EngineeringTypeResultBean>> requestEngineeringType(EngineeringTypeRequestBean requestBody){
        createRequestBody(requestBody);
        return mApiService.requestEngineeringType(requestBody.getCategoryCode());
    }

    public Observable<BaseBean<JobYearTypeResultBean>> requestJobYearType(JobYearTypeRequestBean requestBody){
        createRequestBody(requestBody);
        return mApiService.requestJobYearType(requestBody.getCategoryCode());
    }

    public Observable<BaseBean<MaterialTypeResultBean>> requestMaterialType(MaterialTypeRequestBean requestBody){
        createRequestBody(requestBody);
        return mApiService.requestMaterialType(requestBody.getCategoryCode());
    }

    public Observable<BaseBean<EquipmentTypeResultBean>> requestEquipmentType(EquipmentTypeRequestBean requestBody){
        createRequestBody(requestBody);
        return mApiService.requestEquipmentType(requestBody.getCategoryCode());
    }

    /**
     * Unlike the type lookups, the full condition bean travels as a request body. Filter values
     * therefore need no per-field handling in this method.
     */
    public Observable<BaseBean<LookTeamConditionResultBean>> requestLookTeamCondition(LookTeamConditionRequestBean requestBody){
        RequestBody body = createRequestBody(requestBody);
        return mApiService.requestLookTeamCondition(body);
    }

}
