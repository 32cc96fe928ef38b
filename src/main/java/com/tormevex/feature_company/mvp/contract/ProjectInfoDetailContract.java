/*
 * Defines three request and response pairs for a project detail screen: load the detail, load its
 * business list, and delete it. Each Presenter method takes its own request bean. The View, a
 * BaseView, gets the matching result bean through the show method with the same stem.
 */
package com.tormevex.feature_company.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailBusinessListResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailDeleteResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailBusinessListRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailDeleteRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;

public interface ProjectInfoDetailContract {

    interface View extends BaseView {
        void showProjectInfoDetail(ProjectInfoDetailResultBean result);

        void showProjectInfoDetailBusinessList(ProjectInfoDetailBusinessListResultBean result);

        void showProjectInfoDetailDelete(ProjectInfoDetailDeleteResultBean result);
    }

    interface Presenter {

        void requestProjectInfoDetail(ProjectInfoDetailRequestBean request);

        void requestProjectInfoDetailBusinessList(ProjectInfoDetailBusinessListRequestBean request);

        /**
         * Delete uses its own request bean instead of ProjectInfoDetailRequestBean, and its
         * outcome arrives separately through showProjectInfoDetailDelete.
         */
        void requestProjectInfoDetailDelete(ProjectInfoDetailDeleteRequestBean request);
    }
}
