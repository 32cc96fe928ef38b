/*
 * Declares the view and presenter sides of the attention-me screen. Each presenter request pairs,
 * by result type, with one view method: the count request with showAttentionMeCountData and the
 * list request with showAttentionMeListData.
 */
package com.tormevex.feature_company.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.message.AttentionMeCountResultBean;
import com.tormevex.feature_company.bean.message.AttentionMeRequestBean;
import com.tormevex.feature_company.bean.message.AttentionMeResultBean;

public interface AttentionMeContract {
    interface View extends BaseView {
        void showAttentionMeCountData(AttentionMeCountResultBean countResultBean);
        void showAttentionMeListData(AttentionMeResultBean attentionMeResultBean);
    }

    interface Presenter {
        /**
         * Unlike the list request, this one takes no bean, so the count cannot be filtered or
         * paged.
         */
        void requestAttentionMeCount();
        void requestAttentionMeList(AttentionMeRequestBean attentionMeRequestBean);
    }
}
