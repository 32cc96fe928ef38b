/*
 * Declares an MVP pairing for the project management list, using the same request and result beans
 * that the published, stop-recruit and unpublished list contracts reuse.
 */
package com.beldeno.gys.mvp.contract.project.manage;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.project.manage.ProjectManageListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;

public interface ProjectManageListContract {

    interface View extends BaseView {
        void showProjectManageListData(ProjectManageListResultBean data);
    }

    interface Presenter {
        void requestProjectManageList(ProjectManageListRequestBean requestBean);
    }
}
