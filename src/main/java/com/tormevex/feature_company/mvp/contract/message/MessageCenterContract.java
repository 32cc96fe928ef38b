/*
 * Declares the view and presenter sides of the message center. A paged list request feeds
 * showMessageListData, and a parameterless read-all request feeds showMessageReadAllData.
 */
package com.tormevex.feature_company.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.message.messagecenter.MessageListRequestBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageListResultBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageReadAllResultBean;

public interface MessageCenterContract {
    interface View extends BaseView {
        void showMessageListData(MessageListResultBean listResultBean);
        void showMessageReadAllData(MessageReadAllResultBean messageReadAllResultBean);
    }

    interface Presenter {
        void requestMessageList(MessageListRequestBean listRequestBean);
        /**
         * Takes no argument, so it acts on all messages rather than on a chosen list or page.
         */
        void requestMessageReadAll();
    }
}
