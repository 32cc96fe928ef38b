/*
 * Links a presenter request that takes an EquipmentTypeRequestBean to a view callback, extended
 * from BaseView, that receives the EquipmentTypeResultBean for equipment type options.
 */
package com.beldeno.gys.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.type.device.EquipmentTypeRequestBean;
import com.beldeno.gys.bean.type.device.EquipmentTypeResultBean;

public interface EquipmentTypeContract {

    interface Presenter{
        void requestEquipmentType(EquipmentTypeRequestBean requestBean);
    }

    interface View extends BaseView{
        void showEquipmentTypeData(EquipmentTypeResultBean resultBean);
    }
}
