/*
 * Declares loading the followed-project list along with following and unfollowing a project. Each
 * request bean is answered through its own view callback.
 */
package com.beldeno.gys.mvp.contract.messagev2.project;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionCancelRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectMyAttentionListRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectMyAttentionListResultBean;

public interface ProjectMyAttentionListContract {

    interface View extends BaseView {
        void showProjectMyAttentionList(ProjectMyAttentionListResultBean result);

        /**
         * Follow and unfollow both return SimpleResultBean, so the view tells them apart only by
         * which of these two callbacks fires.
         */
        void showProjectAttentionData(SimpleResultBean data);

        void showProjectAttentionCancelData(SimpleResultBean data);
    }

    interface Presenter {
        void requestProjectMyAttentionList(ProjectMyAttentionListRequestBean body);

        void requestProjectAttention(ProjectAttentionRequestBean body);

        void requestProjectAttentionCancel(ProjectAttentionCancelRequestBean body);
    }

}
