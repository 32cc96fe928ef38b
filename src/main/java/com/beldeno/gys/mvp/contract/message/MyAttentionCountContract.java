/*
 * Declares a single request with no argument for the follow count, along with the view callback
 * that receives its result bean.
 */
package com.beldeno.gys.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.message.myattention.AttentionCountResultBean;

public interface MyAttentionCountContract {

    interface View extends BaseView {
        void showMyAttentionCountData(AttentionCountResultBean result);
    }

    interface Presenter {
        void requestMyAttentionCount();
    }

}
