/*
 * Declares a one-call MVP pair: Presenter takes a ReportRequestBean and View displays the
 * ReportResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.report.ReportRequestBean;
import com.beldeno.gys.bean.report.ReportResultBean;

public interface ReportContract {

    interface View extends BaseView {
        void showReportData(ReportResultBean reportResultBean);
    }

    interface Presenter {
        /**
         * The method is void, so the result is delivered through showReportData.
         */
        void requestReport(ReportRequestBean reportRequestBean);
    }
}
