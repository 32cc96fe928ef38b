/*
 * Declares the MVP pairing for a project detail screen, which fetches the detail and also lets the
 * user follow a project, unfollow it and insert a communication entry.
 */
package com.beldeno.gys.mvp.contract.project;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionCancelRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationInsertRequestBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailRequestBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailResultBean;

public interface ProjectDetailContract {

    interface View extends BaseView {
        void showProjectDetailData(ProjectDetailResultBean data);

        /**
         * The follow, unfollow and communication-insert outcomes all arrive as the shared
         * SimpleResultBean, so an implementation tells them apart only by which show method is
         * invoked, never by the data type.
         */
        void showProjectAttentionData(SimpleResultBean data);

        void showProjectAttentionCancelData(SimpleResultBean data);

        void showProjectCommunicationInsertData(SimpleResultBean data);
    }

    interface Presenter {
        /**
         * Only the detail fetch has its own request and result bean types; each of the three
         * action requests has a separate request bean type.
         */
        void requestProjectDetail(ProjectDetailRequestBean requestBean);

        void requestProjectAttention(ProjectAttentionRequestBean requestBean);

        void requestProjectAttentionCancel(ProjectAttentionCancelRequestBean requestBean);

        void requestProjectCommunicationInsert(ProjectCommunicationInsertRequestBean requestBean);
    }
}
