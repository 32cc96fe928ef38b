/*
 * Defines query, insert and update calls for editing a project. The View, a BaseView, receives the
 * loaded ProjectInfoDetailResultBean and the outcome of each write.
 */
package com.tormevex.feature_company.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoUpdateResultBean;

public interface ProjectInfoEditContract {

    interface View extends BaseView {
        void showProjectInfoQueryData(ProjectInfoDetailResultBean result);

        void showProjectInfoInsertData(ProjectInfoUpdateResultBean result);

        void showProjectInfoUpdateData(ProjectInfoUpdateResultBean result);
    }

    interface Presenter {

        void requestProjectInfoQuery(ProjectInfoDetailRequestBean request);

        /**
         * Insert and update both send the same ProjectInfoDetailResultBean type that the query
         * returns, and both answer with ProjectInfoUpdateResultBean.
         */
        void requestProjectInfoInsert(ProjectInfoDetailResultBean request);

        void requestProjectInfoUpdate(ProjectInfoDetailResultBean request);
    }
}
