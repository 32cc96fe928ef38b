/*
 * Pairs one preview request, a CompanyBasicInfoPeviewRequestBean, with a View callback on BaseView
 * that receives a CompanyBasicInfoPeviewResultBean for showing the company basic info as a
 * preview.
 */
package com.tormevex.feature_company.mvp.contract.companybasicinfo;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewResultBean;

public interface CompanyBasicInfoPreviewContract {

    interface View extends BaseView {

        void showCompanyBasicInfoPreviewData(CompanyBasicInfoPeviewResultBean result);


    }

    interface Presenter {

        void requestCompanyBasicInfoPreview(CompanyBasicInfoPeviewRequestBean request);

    }
}
