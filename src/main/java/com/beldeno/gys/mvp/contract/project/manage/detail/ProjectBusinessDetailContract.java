/*
 * Declares the MVP pairing for a project's business detail screen. It queries the project info,
 * edits and publishes it, opens or refreshes the project, and opens, closes or deletes its teams.
 */
package com.beldeno.gys.mvp.contract.project.manage.detail;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoQueryRequestBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectBtnRequestBean;
import com.beldeno.gys.bean.project.manage.team.ProjectTeamCloseRequestBean;

public interface ProjectBusinessDetailContract {

    interface View extends BaseView {
        /**
         * Only the query delivers a ProjectInfoBean; every other view callback receives the shared
         * SimpleResultBean.
         */
        void showProjectInfoQueryData(ProjectInfoBean data);
        void showProjectInfoTeamOpenData(SimpleResultBean data);
        void showProjectInfoTeamCloseData(SimpleResultBean data);
        void showProjectInfoUpdateData(SimpleResultBean data);
        void showProjectInfoPublishData(SimpleResultBean data);
        void showProjectInfoOpenData(SimpleResultBean data);
        void showProjectInfoRefreshData(SimpleResultBean data);
        void showProjectInfoTeamDeleteData(SimpleResultBean data);
    }

    interface Presenter {
        void requestProjectInfoQuery(ProjectInfoQueryRequestBean requestBean);
        /**
         * Team open, project open, refresh and team delete all take ProjectBtnRequestBean, while
         * team close has its own ProjectTeamCloseRequestBean.
         */
        void requestProjectInfoTeamOpen(ProjectBtnRequestBean requestBean);
        void requestProjectInfoTeamClose(ProjectTeamCloseRequestBean requestBean);
        /**
         * Update and publish send a whole ProjectInfoBean, the same type the query returns.
         */
        void requestProjectInfoUpdate(ProjectInfoBean requestBean);
        void requestProjectInfoPublish(ProjectInfoBean requestBean);
        void requestProjectInfoOpen(ProjectBtnRequestBean requestBean);
        void requestProjectInfoRefresh(ProjectBtnRequestBean requestBean);
        void requestProjectInfoTeamDelete(ProjectBtnRequestBean requestBean);
    }
}
