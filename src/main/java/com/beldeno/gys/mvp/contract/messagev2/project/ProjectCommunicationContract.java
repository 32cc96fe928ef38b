/*
 * Declares the project-side load, delete and add-top chat-list operations, each paired with a view
 * callback.
 */
package com.beldeno.gys.mvp.contract.messagev2.project;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.CommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.CommunicationListResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationAddTopRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationDeleteRequestBean;

public interface ProjectCommunicationContract {

    interface View extends BaseView {
        /**
         * Uses the shared messagev2 list beans, while delete and add-top take project-specific
         * request beans.
         */
        void showCommunicationData(CommunicationListResultBean result);

        /**
         * Shares SimpleResultBean with add-top, so only the callback name separates the two
         * outcomes.
         */
        void showCommunicationDeleteChatData(SimpleResultBean result);

        void showCommunicationAddTopData(SimpleResultBean result);
    }

    interface Presenter {
        void requestCommunication(CommunicationListRequestBean body);

        void requestCommunicationDeleteChat(ProjectCommunicationDeleteRequestBean body);

        void requestCommunicationAddTop(ProjectCommunicationAddTopRequestBean body);
    }

}
