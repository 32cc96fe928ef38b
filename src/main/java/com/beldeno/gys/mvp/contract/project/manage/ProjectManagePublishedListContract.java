/*
 * Declares the MVP pairing for published projects in management: it loads the shared management
 * list and supports closing, counting teams and refreshing a project.
 */
package com.beldeno.gys.mvp.contract.project.manage;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectBtnRequestBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectTeamNumResultBean;

public interface ProjectManagePublishedListContract {

    interface View extends BaseView {
        void showProjectManageListData(ProjectManageListResultBean data);
        void showProjectCloseData(SimpleResultBean data);
        void showProjectTeamNumData(ProjectTeamNumResultBean data);
        void showProjectRefreshData(SimpleResultBean data);
    }

    interface Presenter {
        void requestProjectManageList(ProjectManageListRequestBean requestBean);
        /**
         * Close, team count and refresh all take the same ProjectBtnRequestBean. Only the team
         * count gets a dedicated result type, ProjectTeamNumResultBean; close and refresh both
         * report a SimpleResultBean.
         */
        void requestProjectClose(ProjectBtnRequestBean requestBean);
        void requestProjectTeamNum(ProjectBtnRequestBean requestBean);
        void requestProjectRefresh(ProjectBtnRequestBean requestBean);
    }
}
