/*
 * Pairs a presenter request for maximum-money type options with a BaseView-based callback. Like
 * AdvanceMoneyTypeContract, it uses the shared CommonTypeRequestBean and CommonTypeResultBean.
 */
package com.beldeno.gys.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.type.common.CommonTypeRequestBean;
import com.beldeno.gys.bean.type.common.CommonTypeResultBean;

public interface MaxMoneyTypeContract {
    interface Presenter{
        void requestMaxMoneyType(CommonTypeRequestBean requestBean);
    }

    interface View extends BaseView{
        void showMaxMoneyTypeData(CommonTypeResultBean resultBean);
    }
}
