/*
 * Declares the MVP pairing for querying a project's info and for updating, publishing or inserting
 * it.
 */
package com.beldeno.gys.mvp.contract.project;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoQueryRequestBean;

public interface ProjectInfoContract {

    interface View extends BaseView {
        /**
         * ProjectInfoBean is both what a query returns here and what update, publish and insert
         * send, so a queried bean has the same type those write calls take.
         */
        void showProjectInfoQueryData(ProjectInfoBean data);

        void showProjectInfoUpdateData(SimpleResultBean data);

        void showProjectInfoPublishData(SimpleResultBean data);

        void showProjectInfoInsertData(SimpleResultBean data);
    }

    interface Presenter {
        void requestProjectInfoQuery(ProjectInfoQueryRequestBean requestBean);

        void requestProjectInfoUpdate(ProjectInfoBean requestBean);

        void requestProjectInfoPublish(ProjectInfoBean requestBean);

        void requestProjectInfoInsert(ProjectInfoBean requestBean);
    }
}
