/*
 * Declares the MVP pairing for projects that have stopped recruiting. It loads the shared
 * management list and can reopen or delete a project.
 */
package com.beldeno.gys.mvp.contract.project.manage;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectBtnRequestBean;

public interface ProjectManageStopRecruitListContract {

    interface View extends BaseView {
        void showProjectManageListData(ProjectManageListResultBean data);
        void showProjectOpenData(SimpleResultBean data);
        void showProjectDeleteData(SimpleResultBean data);
    }

    interface Presenter {
        void requestProjectManageList(ProjectManageListRequestBean requestBean);
        /**
         * Open and delete share ProjectBtnRequestBean as input and SimpleResultBean as output, so
         * only the method called separates the two actions.
         */
        void requestProjectOpen(ProjectBtnRequestBean requestBean);
        void requestProjectDelete(ProjectBtnRequestBean requestBean);
    }
}
