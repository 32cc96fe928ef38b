/*
 * Message list screen: the presenter loads a page of announcements and can mark all of them as
 * read. Each result goes to its own View method.
 */
package com.tormevex.feature_common.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.messagecenter.MessageListRequestBean;
import com.tormevex.feature_common.bean.messagecenter.MessageListResultBean;
import com.tormevex.feature_common.bean.messagecenter.MessageReadAllResultBean;

//消息列表;
public interface MessageCenterContract {
    interface View extends BaseView{
        void showMessageListData(MessageListResultBean messageListResultBean);
        void showMessageReadAllData(MessageReadAllResultBean messageReadAllResultBean);
    }
    interface Presenter{
        void requestMessageList(MessageListRequestBean messageListRequestBean);
        /**
         * Takes no argument, like the service's readAll POST, which sends neither a body nor a
         * query.
         */
        void requestMessageReadAll();
    }
}
