/*
 * Pairs a presenter that requests the project cooperation list with a view that receives the list
 * result bean.
 */
package com.beldeno.gys.mvp.contract.messagev2.project;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.messagev2.project.ProjectCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCooperationListResultBean;

public interface ProjectCooperationListContract {

    interface View extends BaseView {
        void showProjectCooperationList(ProjectCooperationListResultBean result);
    }

    interface Presenter {
        void requestProjectCooperationList(ProjectCooperationListRequestBean body);
    }

}
