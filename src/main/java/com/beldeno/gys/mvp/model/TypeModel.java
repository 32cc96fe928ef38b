/*
 * Fetches the dictionary lists used to fill choices: common types, team types, years in the trade,
 * and material, equipment and technical-level types. It also fetches business and company
 * conditions and the conditions for searching teams. Each method returns the ApiService Observable
 * unchanged. The lookups keyed by a code pass one field: getCategoryCode() for most, and
 * getDictCode() for technical level. requestBusinessCondition, requestCompanyCondition and
 * requestLookTeamCondition pass the body built by createRequestBody instead.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.bean.type.CompanyConditionResultBean;
import com.beldeno.gys.bean.type.TeamTypeRequestBean;
import com.beldeno.gys.bean.type.TeamTypeResultBean;
import com.beldeno.gys.bean.type.common.CommonTypeRequestBean;
import com.beldeno.gys.bean.type.common.CommonTypeResultBean;
import com.beldeno.gys.bean.type.device.EquipmentTypeRequestBean;
import com.beldeno.gys.bean.type.device.EquipmentTypeResultBean;
import com.beldeno.gys.bean.type.jobyear.JobYearTypeRequestBean;
import com.beldeno.gys.bean.type.jobyear.JobYearTypeResultBean;
import com.beldeno.gys.bean.type.lookteam.LookTeamConditionRequestBean;
import com.beldeno.gys.bean.type.lookteam.LookTeamConditionResultBean;
import com.beldeno.gys.bean.type.material.MaterialTypeRequestBean;
import com.beldeno.gys.bean.type.material.MaterialTypeResultBean;
import com.beldeno.gys.bean.type.technicallevel.TechnicalLevelRequestBean;
import com.beldeno.gys.bean.type.technicallevel.TechnicalLevelResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * describe :
 * 各种类型 字典接口 (Model)
 */

public class TypeModel extends BaseModel {

    /**
     * The service goes up to BaseModel, and every method below calls through the inherited
     * mApiService.
     */
    public TypeModel(ApiService mApiService) {
        super(mApiService);
    }

    /**
     * 通用类型查询
     */
    public Observable<BaseBean<CommonTypeResultBean>> requestCommonType(CommonTypeRequestBean bean) {
        RequestBody requestBody = createRequestBody(bean);
        // The category code alone picks which dictionary list comes back.
        return mApiService.requestCommonType(bean.getCategoryCode());
    }

    /**
     * 团队类型查询
     */
    public Observable<BaseBean<TeamTypeResultBean>> requestTeamType(TeamTypeRequestBean bean) {
        RequestBody requestBody = createRequestBody(bean);
        // Team types are fetched by category code, the same way as the common types.
        return mApiService.requestTeamType(bean.getCategoryCode());
    }

    /**
     * 经营条件类型查询
     */
    public Observable<BaseBean<BusinessConditionResultBean>> requestBusinessCondition(SimpleRequestBean bean) {
        RequestBody requestBody = createRequestBody(bean);
        // Business conditions take a SimpleRequestBean and pass its body, with no code.
        return mApiService.requestBusinessCondition(requestBody);
    }

    /**
     * 团队企业情况
     */
    public Observable<BaseBean<CompanyConditionResultBean>> requestCompanyCondition(SimpleRequestBean bean) {
        RequestBody requestBody = createRequestBody(bean);
        // Company conditions use the same SimpleRequestBean and body pattern as business
        // conditions.
        return mApiService.requestCompanyCondition(requestBody);
    }

    /**
     * 从业年份查询
     */
    public Observable<BaseBean<JobYearTypeResultBean>> requestJobYearType(JobYearTypeRequestBean bean) {
        RequestBody requestBody = createRequestBody(bean);
        // Years in the trade are keyed by category code.
        return mApiService.requestJobYearType(bean.getCategoryCode());
    }

    /**
     * 材料类型查询
     */
    public Observable<BaseBean<MaterialTypeResultBean>> requestMaterialType(MaterialTypeRequestBean bean) {
        RequestBody requestBody = createRequestBody(bean);
        // Material types are fetched by their own bean's category code.
        return mApiService.requestMaterialType(bean.getCategoryCode());
    }

    /**
     * 设备材料类型查询
     */
    public Observable<BaseBean<EquipmentTypeResultBean>> requestEquipmentType(EquipmentTypeRequestBean bean) {
        RequestBody requestBody = createRequestBody(bean);
        // Equipment types are keyed by category code as well.
        return mApiService.requestEquipmentType(bean.getCategoryCode());
    }

    /**
     * 技术等级查询
     */
    public Observable<BaseBean<TechnicalLevelResultBean>> requestTechnicalLevelType(TechnicalLevelRequestBean bean) {
        RequestBody requestBody = createRequestBody(bean);
        // Technical level is the one lookup keyed by getDictCode() rather than getCategoryCode().
        return mApiService.requestTechnicalLevelType(bean.getDictCode());
    }

    /**
     * 查看团队条件
     */
    public Observable<BaseBean<LookTeamConditionResultBean>> requestLookTeamCondition(LookTeamConditionRequestBean bean) {
        RequestBody requestBody = createRequestBody(bean);
        // The search conditions for looking up teams are requested with a body built from the
        // bean.
        return mApiService.requestLookTeamCondition(requestBody);
    }

}
