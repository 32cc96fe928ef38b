/*
 * Declares the view and presenter sides of the my-attention screen. It has three requests (list,
 * cancel and count), each paired with one show method that takes the matching result bean.
 */
package com.tormevex.feature_company.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCancelRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCancelResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCountRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCountResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionResultBean;

public interface MyAttentionContract {
    interface View extends BaseView {
        void showMyAttentionListData(MyAttentionResultBean attentionResultBean);
        void showMyAttentionCancelData(MyAttentionCancelResultBean attentionCancelResultBean);
        void showMyAttentionCountData(MyAttentionCountResultBean attentionCountResultBean);
    }

    interface Presenter {
        /**
         * Delivers its result to showMyAttentionListData.
         */
        void requestMyAttention(MyAttentionRequestBean attentionRequestBean);
        /**
         * Delivers its result to showMyAttentionCancelData, which lets the view refresh the list
         * or count after a cancel.
         */
        void requestMyAttentionCancel(MyAttentionCancelRequestBean attentionCancelRequestBean);
        /**
         * Unlike AttentionMeContract's count request, this one takes a request bean.
         */
        void requestMyAttentionCount(MyAttentionCountRequestBean attentionCountRequestBean);
    }
}
