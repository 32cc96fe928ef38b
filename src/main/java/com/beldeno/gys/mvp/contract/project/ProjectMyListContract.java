/*
 * Declares an MVP pairing for the current user's project list: the presenter takes the request
 * bean and the view receives the result bean.
 */
package com.beldeno.gys.mvp.contract.project;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.project.list.ProjectMyListRequestBean;
import com.beldeno.gys.bean.project.list.ProjectMyListResultBean;

public interface ProjectMyListContract {

    interface View extends BaseView {
        void showProjectMyListData(ProjectMyListResultBean data);
    }

    interface Presenter {
        void requestProjectMyList(ProjectMyListRequestBean requestBean);
    }
}
