/*
 * Declares the MVP pairing for inserting or updating a single team entry of a project.
 */
package com.beldeno.gys.mvp.contract.project.manage.detail;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;

public interface ProjectTeamDetailContract {

    interface View extends BaseView {
        void showProjectInfoTeamInsertData(SimpleResultBean data);
        void showProjectInfoTeamUpdateData(SimpleResultBean data);
    }

    interface Presenter {
        /**
         * Both requests take ProjectInfoBean.WorkInfoListVosBean, the nested element type of
         * ProjectInfoBean, rather than a whole project bean.
         */
        void requestProjectInfoTeamInsert(ProjectInfoBean.WorkInfoListVosBean requestBean);
        void requestProjectInfoTeamUpdate(ProjectInfoBean.WorkInfoListVosBean requestBean);
    }
}
