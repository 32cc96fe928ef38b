/*
 * Declares the view and presenter sides of a detail screen with three independent calls: loading a
 * publish detail, adding an attention and cancelling it. Each Presenter request method takes its
 * own request bean, and View has one show method per result bean. The interfaces fix no call
 * order.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.business.BusinessAttentionCancelRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelResultBean;
import com.beldeno.gys.bean.business.BusinessAttentionRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionResultBean;
import com.beldeno.gys.bean.business.BusinessDetailResultBean;
import com.beldeno.gys.bean.business.PublishDetailRequestBean;

/**
 * @describe: 匹配发布招标详情
 */
public interface BusinessDetailContract {
    interface View extends BaseView {
        void showPublishDetailData(BusinessDetailResultBean businessDetailResultBean);
        void showBusinessAttentionData(BusinessAttentionResultBean businessAttentionResultBean);
        void showBusinessAttentionCancelData(BusinessAttentionCancelResultBean businessAttentionCancelResultBean);
    }

    /**
     * Implementations decide which View callback each request feeds, because nothing in these
     * interfaces binds them.
     */
    interface Presenter {
        void requestPublishDetail(PublishDetailRequestBean publishDetailRequestBean);
        void requestBusinessAttention(BusinessAttentionRequestBean businessAttentionRequestBean);
        void requestBusinessAttentionCancel(BusinessAttentionCancelRequestBean businessAttentionCancelRequestBean);
    }
}
