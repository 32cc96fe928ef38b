/*
 * Turns company basic-info request beans into calls on CompanyApiService and returns the resulting
 * Observables. It covers nature lookup, insert, update, query, check-commit, preview and
 * certification-type lookup. Whole-bean writes are converted with the inherited createRequestBody
 * and sent as a request body. Other calls pass a single field from the bean, such as the id,
 * company name or category code. Every method returns its Observable without subscribing, so
 * threading and subscription are left to the caller.
 */
package com.tormevex.feature_company.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_company.bean.CompanyCertificationTypeRequestBean;
import com.tormevex.feature_company.bean.CompanyCertificationTypeResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoCheckCommitRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyNatureRequestBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.model.base.CompanyBaseModel;
import com.tormevex.lib_gys.bean.SimpleResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Holds no state of its own; every call goes through the mApiService reference inherited from
 * CompanyBaseModel.
 */
public class CompanyBasicInfoModel extends CompanyBaseModel {

    /**
     * The service must be given here, because every request method reads mApiService.
     */
    public CompanyBasicInfoModel(CompanyApiService mApiService) {
        super(mApiService);
    }

    /**
     * Sends only the company name. The response is typed as a CompanyBasicInfoInsertRequestBean,
     * the same type that insert and update take, so the looked-up data can fill the insert form
     * directly.
     */
    public Observable<BaseBean<CompanyBasicInfoInsertRequestBean>> requestCompanyNature(CompanyNatureRequestBean mCompanyNatureRequestBean){
        return mApiService.requestCompanyNature(mCompanyNatureRequestBean.getCompanyName());
    }

    /**
     * Sends the whole bean as a body built by createRequestBody, unlike the lookups, which pass
     * single fields.
     */
    public Observable<BaseBean<CompanyBasicInfoInsertResultBean>> requestCompanyBasicInfoInsert(CompanyBasicInfoInsertRequestBean companyBasicInfoInsertRequestBean){
        RequestBody requestBody = createRequestBody(companyBasicInfoInsertRequestBean);
        return mApiService.requestCompanyBasicInfoInsert(requestBody);
    }

    /**
     * Only the category code reaches the service call.
     */
    public Observable<BaseBean<CompanyCertificationTypeResultBean>> requestCompanyCertificationType(CompanyCertificationTypeRequestBean companyCertificationTypeRequestBean){
        RequestBody requestBody = createRequestBody(companyCertificationTypeRequestBean);
        return mApiService.requestCompanyCertificationType(companyCertificationTypeRequestBean.getCategoryCode());
    }

    /**
     * Returns the service's query Observable; the service method takes no arguments.
     */
    public Observable<BaseBean<CompanyBasicInfoQueryResultBean>> requestCompanyBasicInfoQuery(CompanyBasicInfoQueryRequestBean companyBasicInfoQueryRequestBean){
        RequestBody requestBody = createRequestBody(companyBasicInfoQueryRequestBean);
        return mApiService.requestCompanyBasicInfoQuery();
    }

    /**
     * Takes the same bean type as insert, so one filled form can be inserted the first time and
     * updated afterwards. The body is built the same way as for insert.
     */
    public Observable<BaseBean<SimpleResultBean>> requestCompanyBasicInfoUpdate(CompanyBasicInfoInsertRequestBean companyBasicInfoInsertRequestBean){
        RequestBody requestBody = createRequestBody(companyBasicInfoInsertRequestBean);
        return mApiService.requestCompanyBasicInfoUpdate(requestBody);
    }

    /**
     * Only the bean's id is passed to the service. The outcome comes back as a generic
     * SimpleResultBean.
     */
    public Observable<BaseBean<SimpleResultBean>> requestCompanyBasicInfoCheckCommit(CompanyBasicInfoCheckCommitRequestBean companyBasicInfoCheckCommitRequestBean){
        RequestBody requestBody = createRequestBody(companyBasicInfoCheckCommitRequestBean);
        return mApiService.requestCompanyBasicInfoCheckCommit(companyBasicInfoCheckCommitRequestBean.getId());
    }

    /**
     * Only the bean's id is passed to the service to fetch the preview.
     */
    public Observable<BaseBean<CompanyBasicInfoPeviewResultBean>> requestCompanyBasicInfoPreview(CompanyBasicInfoPeviewRequestBean basicInfoPeviewRequestBean){
        RequestBody requestBody = createRequestBody(basicInfoPeviewRequestBean);
        return mApiService.requestCompanyBasicInfoPreview(basicInfoPeviewRequestBean.getId());
    }
}
