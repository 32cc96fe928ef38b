/*
 * Declares the MVP pairing for unpublished projects in management: it loads the shared management
 * list and can delete a project.
 */
package com.beldeno.gys.mvp.contract.project.manage;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectBtnRequestBean;

public interface ProjectManageUnpublishedListContract {

    interface View extends BaseView {
        void showProjectManageListData(ProjectManageListResultBean data);
        void showProjectDeleteData(SimpleResultBean data);
    }

    interface Presenter {
        void requestProjectManageList(ProjectManageListRequestBean requestBean);
        /**
         * Delete uses the same ProjectBtnRequestBean as the published and stop-recruit contracts,
         * so one button request shape serves every management list.
         */
        void requestProjectDelete(ProjectBtnRequestBean requestBean);
    }
}
