/*
 * Declares loading one message's detail and marking a message read, each with its own request and
 * result beans and a matching view callback.
 */
package com.beldeno.gys.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.message.messagecenter.MessageDetailRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageDetailResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadResultBean;

public interface MessageCenterDetailContract {

    interface View extends BaseView {
        void showMessageDetailData(MessageDetailResultBean result);

        void showMessageReadData(MessageReadResultBean result);
    }

    interface Presenter {
        void requestMessageDetail(MessageDetailRequestBean body);

        /**
         * Is separate from requestMessageDetail, so loading a detail and marking it read are two
         * distinct calls in this contract.
         */
        void requestMessageRead(MessageReadRequestBean body);
    }

}
