/*
 * Declares a one-request contract for material types: requestMaterialtType takes a request bean,
 * and the result is shown through showMaterialtTypeData.
 */
package com.tormevex.feature_company.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.ui.activity.type.bean.MaterialTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.MaterialTypeResultBean;

public interface MaterialTypeContract {
    interface View extends BaseView {
        void showMaterialtTypeData(MaterialTypeResultBean materialTypeResultBean);
    }

    interface Presenter {
        void requestMaterialtType(MaterialTypeRequestBean materialTypeRequestBean);
    }
}
