/*
 * Declares the company-side load, delete and add-top chat-list operations, each with a
 * company-specific request bean and a view callback.
 */
package com.beldeno.gys.mvp.contract.messagev2.company;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationAddTopRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationDeleteRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationListResultBean;

public interface CompanyCommunicationContract {

    interface View extends BaseView {
        /**
         * Keeps the method names of the older message contract while taking the company list
         * result type.
         */
        void showCommunicationData(CompanyCommunicationListResultBean result);

        /**
         * Delete and add-top share SimpleResultBean, so the view distinguishes their outcomes by
         * callback name alone.
         */
        void showCommunicationDeleteChatData(SimpleResultBean result);

        void showCommunicationAddTopData(SimpleResultBean result);
    }

    interface Presenter {
        void requestCommunication(CompanyCommunicationListRequestBean body);

        void requestCommunicationDeleteChat(CompanyCommunicationDeleteRequestBean body);

        void requestCommunicationAddTop(CompanyCommunicationAddTopRequestBean body);
    }

}
