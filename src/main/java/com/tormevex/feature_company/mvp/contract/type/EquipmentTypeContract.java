/*
 * Declares a one-request contract for equipment types: requestEquipmentType takes a request bean,
 * and the matching result is shown through showEquipmentTypeData.
 */
package com.tormevex.feature_company.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.ui.activity.type.bean.EquipmentTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.EquipmentTypeResultBean;

public interface EquipmentTypeContract {
    interface View extends BaseView {
        void showEquipmentTypeData(EquipmentTypeResultBean equipmentTypeResultBean);
    }

    interface Presenter {
        void requestEquipmentType(EquipmentTypeRequestBean equipmentTypeRequestBean);
    }
}
