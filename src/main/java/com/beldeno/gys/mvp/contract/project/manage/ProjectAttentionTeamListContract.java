/*
 * Declares an MVP pairing for listing the teams following a project, with the request and result
 * beans taken from the project.manage package.
 */
package com.beldeno.gys.mvp.contract.project.manage;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.project.manage.ProjectAttentionTeamListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectAttentionTeamListResultBean;

public interface ProjectAttentionTeamListContract {

    interface View extends BaseView {
        void showProjectAttentionTeamListData(ProjectAttentionTeamListResultBean data);
    }

    interface Presenter {
        void requestProjectAttentionTeamList(ProjectAttentionTeamListRequestBean requestBean);
    }
}
