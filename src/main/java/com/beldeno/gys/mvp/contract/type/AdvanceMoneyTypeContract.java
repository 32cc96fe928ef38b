/*
 * Pairs a presenter request for advance-money type options, built from the shared
 * CommonTypeRequestBean, with a BaseView-based callback that receives the CommonTypeResultBean.
 */
package com.beldeno.gys.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.type.common.CommonTypeRequestBean;
import com.beldeno.gys.bean.type.common.CommonTypeResultBean;

public interface AdvanceMoneyTypeContract {

    interface Presenter{
        void requestAdvanceMoneyType(CommonTypeRequestBean requestBean);
    }

    interface View extends BaseView{
        void showAdvanceMoneyTypeData(CommonTypeResultBean resultBean);
    }
}
