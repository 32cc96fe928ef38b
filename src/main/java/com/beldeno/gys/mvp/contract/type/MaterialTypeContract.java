/*
 * Pairs a presenter request for material type options, taking a MaterialTypeRequestBean, with a
 * BaseView-based view callback that receives the MaterialTypeResultBean.
 */
package com.beldeno.gys.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.type.material.MaterialTypeRequestBean;
import com.beldeno.gys.bean.type.material.MaterialTypeResultBean;

public interface MaterialTypeContract {
    interface Presenter{
        void requestMaterialtType(MaterialTypeRequestBean requestBean);
    }

    interface View extends BaseView{
        void showMaterialtTypeData(MaterialTypeResultBean resultBean);
    }
}
