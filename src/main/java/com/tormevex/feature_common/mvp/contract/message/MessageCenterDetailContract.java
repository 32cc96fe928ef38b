/*
 * Message detail: the presenter requests one message by id, and the view receives a
 * MessageDetailResultBean through showMessageDetailData.
 */
package com.tormevex.feature_common.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_common.bean.messagecenter.MessageDetailRequestBean;
import com.tormevex.feature_common.bean.messagecenter.MessageDetailResultBean;

//消息详情;
public interface MessageCenterDetailContract {
    interface View extends BaseView{
        void showMessageDetailData(MessageDetailResultBean messageDetailResultBean);
    }
    interface Presenter{
        /**
         * The bean's id corresponds to the service's id query parameter, sent on a POST.
         */
        void requestMessageDetail(MessageDetailRequestBean messageDetailRequestBean);
    }
}
