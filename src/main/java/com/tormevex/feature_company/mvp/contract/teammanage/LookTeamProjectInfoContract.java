/*
 * Declares a single insert request for look-team project info. Its
 * LookTeamProjectInfoInsertResultBean outcome is delivered to showLookTeamProjectInfoInsertData.
 */
package com.tormevex.feature_company.mvp.contract.teammanage;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamProjectInfoInsertResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamProjectInfoInsertRequestBean;

public interface LookTeamProjectInfoContract {
    interface View extends BaseView {
        void showLookTeamProjectInfoInsertData(LookTeamProjectInfoInsertResultBean lookTeamProjectInfoInsertResultBean);
    }

    interface Presenter {
        void requestLookTeamProjectInfoInsert(LookTeamProjectInfoInsertRequestBean lookTeamProjectInfoInsertRequestBean);
    }
}
