/*
 * Declares three chat-list operations: load, delete a chat and add to top. Each presenter method
 * takes its own request bean and has its own view callback.
 */
package com.beldeno.gys.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.message.CommunicationAddTopRequestBean;
import com.beldeno.gys.bean.message.CommunicationDeleteRequestBean;
import com.beldeno.gys.bean.message.CommunicationRequestBean;
import com.beldeno.gys.bean.message.CommunicationResultBean;

public interface CommunicationContract {

    interface View extends BaseView {
        void showCommunicationData(CommunicationResultBean result);

        /**
         * Delete and add-top both report a SimpleResultBean, so the view tells them apart only by
         * which of the two methods is called.
         */
        void showCommunicationDeleteChatData(SimpleResultBean result);

        void showCommunicationAddTopData(SimpleResultBean result);
    }

    interface Presenter {
        void requestCommunication(CommunicationRequestBean body);

        void requestCommunicationDeleteChat(CommunicationDeleteRequestBean body);

        void requestCommunicationAddTop(CommunicationAddTopRequestBean body);
    }

}
