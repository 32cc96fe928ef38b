/*
 * Declares two request and display pairs for followed businesses: one loads the followed list and
 * one cancels a follow. Each presenter method takes its own request bean, and each result type has
 * its own view method.
 */
package com.beldeno.gys.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.business.BusinessAttentionCancelRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionBusinessRequestBean;
import com.beldeno.gys.bean.message.myattention.AttentionBusinessResultBean;

public interface AttentionBusinessContract {

    interface View extends BaseView {
        void showAttentionBusinessData(AttentionBusinessResultBean result);

        void showBusinessAttentionCancelData(BusinessAttentionCancelResultBean result);
    }

    interface Presenter {
        void requestAttentionBusiness(AttentionBusinessRequestBean body);

        /**
         * Matches showBusinessAttentionCancelData through BusinessAttentionCancelResultBean, kept
         * apart from the list callback.
         */
        void requestBusinessAttentionCancel(BusinessAttentionCancelRequestBean body);
    }

}
