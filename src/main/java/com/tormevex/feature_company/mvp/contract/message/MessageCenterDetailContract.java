/*
 * Declares a one-request contract: requestMessageDetail takes a detail request bean, and its
 * detail result is shown through showMessageDetailData.
 */
package com.tormevex.feature_company.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.message.messagecenter.MessageDetailRequestBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageDetailResultBean;

public interface MessageCenterDetailContract {
    interface View extends BaseView {
        void showMessageDetailData(MessageDetailResultBean messageDetailResultBean);
    }

    interface Presenter {
        void requestMessageDetail(MessageDetailRequestBean messageDetailRequestBean);
    }
}
