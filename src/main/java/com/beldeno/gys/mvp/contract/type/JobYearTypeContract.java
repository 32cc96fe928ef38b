/*
 * Joins a presenter request for job-year type options, taking a JobYearTypeRequestBean, to a
 * BaseView-based view callback that receives the JobYearTypeResultBean.
 */
package com.beldeno.gys.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.type.jobyear.JobYearTypeRequestBean;
import com.beldeno.gys.bean.type.jobyear.JobYearTypeResultBean;

public interface JobYearTypeContract {
    interface Presenter{
        void requestJobYearType(JobYearTypeRequestBean requestBean);
    }

    interface View extends BaseView{
        void showJobYearTypeData(JobYearTypeResultBean resultBean);
    }
}
