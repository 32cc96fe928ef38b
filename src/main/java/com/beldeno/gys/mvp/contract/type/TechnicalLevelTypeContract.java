/*
 * Pairs a presenter request for technical level options, taking a TechnicalLevelRequestBean, with
 * a view callback extending BaseView that receives the TechnicalLevelResultBean.
 */
package com.beldeno.gys.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.type.technicallevel.TechnicalLevelRequestBean;
import com.beldeno.gys.bean.type.technicallevel.TechnicalLevelResultBean;

public interface TechnicalLevelTypeContract {

    interface Presenter{
        void requestTechnicalLevelType(TechnicalLevelRequestBean requestBean);
    }

    interface View extends BaseView{
        void showTechnicalLevelTypeData(TechnicalLevelResultBean resultBean);
    }
}
