/*
 * Declares the view and presenter sides of the communication list, with its pin-to-top and delete
 * actions. The list request returns a CommunicationResultBean to showCommunicationData. Both
 * actions report through the same SimpleResultBean type.
 */
package com.tormevex.feature_company.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.message.CommunicationAddTopRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationDeleteRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationResultBean;
import com.tormevex.lib_gys.bean.SimpleResultBean;

public interface CommunicationContract {
    interface View extends BaseView {
        void showCommunicationData(CommunicationResultBean communicationResultBean);
        /**
         * Shares its result type with showCommunicationDeleteChatData, so an implementation can
         * only tell the two outcomes apart by which method was called.
         */
        void showCommunicationAddTopData(SimpleResultBean simpleResultBean);
        void showCommunicationDeleteChatData(SimpleResultBean simpleResultBean);
    }

    interface Presenter {
        void requestCommunication(CommunicationRequestBean communicationRequestBean);
        void requestCommunicationAddTop(CommunicationAddTopRequestBean communicationAddTopRequestBean);
        void requestCommunicationDeleteChat(CommunicationDeleteRequestBean communicationDeleteRequestBean);
    }
}
