/*
 * Declares marking all messages read and fetching the message list, each with a view callback for
 * its result bean.
 */
package com.beldeno.gys.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.message.messagecenter.MessageListRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageListResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadAllResultBean;

public interface MessageCenterContract {

    interface View extends BaseView {
        void showMessageReadAllData(MessageReadAllResultBean result);

        void showMessageListData(MessageListResultBean listResultBean);
    }

    interface Presenter {
        /**
         * Takes no argument, so the caller passes no request body for read-all.
         */
        void requestMessageReadAll();

        void requestMessageList(MessageListRequestBean requestBean);
    }

}
