/*
 * Declares an MVP pairing for the full project list: the presenter takes the list request bean and
 * the view receives the list result bean.
 */
package com.beldeno.gys.mvp.contract.project;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.project.list.ProjectAllListRequestBean;
import com.beldeno.gys.bean.project.list.ProjectAllListResultBean;

public interface ProjectAllListContract {

    interface View extends BaseView {
        void showProjectAllListData(ProjectAllListResultBean data);
    }

    interface Presenter {
        void requestProjectAllList(ProjectAllListRequestBean requestBean);
    }
}
