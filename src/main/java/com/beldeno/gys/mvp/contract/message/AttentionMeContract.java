/*
 * Declares a count lookup and a list lookup of attention-me data, and each is answered through its
 * own view method.
 */
package com.beldeno.gys.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.message.AttentionMeCountResultBean;
import com.beldeno.gys.bean.message.AttentionMeRequestBean;
import com.beldeno.gys.bean.message.AttentionMeResultBean;

public interface AttentionMeContract {

    interface View extends BaseView {
        void showAttentionMeCountData(AttentionMeCountResultBean result);

        void showAttentionMeListData(AttentionMeResultBean result);
    }

    interface Presenter {
        /**
         * Takes no request bean, unlike the list call below.
         */
        void requestAttentionMeCount();

        void requestAttentionMeList(AttentionMeRequestBean body);
    }

}
