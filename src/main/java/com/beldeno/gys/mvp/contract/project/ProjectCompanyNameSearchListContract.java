/*
 * Declares an MVP pairing for searching projects by company name. Its presenter and view methods
 * are named after the SelectListByName beans rather than after the contract itself.
 */
package com.beldeno.gys.mvp.contract.project;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.project.list.SelectListByNameRequestBean;
import com.beldeno.gys.bean.project.list.SelectListByNameResultBean;

public interface ProjectCompanyNameSearchListContract {

    interface View extends BaseView {
        void showSelectListByNameListData(SelectListByNameResultBean data);
    }

    interface Presenter {
        void requestSelectListByName(SelectListByNameRequestBean requestBean);
    }
}
