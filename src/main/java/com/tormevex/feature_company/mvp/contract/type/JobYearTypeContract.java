/*
 * Declares a one-request contract for job-year types: the request bean goes in, and the matching
 * result is shown through showJobYearTypeData.
 */
package com.tormevex.feature_company.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.ui.activity.type.bean.JobYearTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.JobYearTypeResultBean;

public interface JobYearTypeContract {
    interface View extends BaseView {
        void showJobYearTypeData(JobYearTypeResultBean jobYearResultBean);
    }

    interface Presenter {
        void requestJobYearType(JobYearTypeRequestBean jobYearRequestBean);
    }
}
