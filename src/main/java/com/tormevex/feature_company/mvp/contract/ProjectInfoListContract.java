/*
 * Pairs requestProjectInfoList, which takes a ProjectInfoListRequestBean, with a View callback on
 * BaseView that receives the ProjectInfoListResultBean for the project list.
 */
package com.tormevex.feature_company.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoListRequestBean;

public interface ProjectInfoListContract {

    interface View extends BaseView {
        void showProjectInfoListData(ProjectInfoListResultBean result);
    }

    interface Presenter {

        void requestProjectInfoList(ProjectInfoListRequestBean request);
    }
}
