/*
 * Pairs a presenter request for team lookup conditions, taking a LookTeamConditionRequestBean,
 * with a BaseView-based view callback that receives the LookTeamConditionResultBean as list data.
 */
package com.beldeno.gys.mvp.contract.type;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.type.lookteam.LookTeamConditionRequestBean;
import com.beldeno.gys.bean.type.lookteam.LookTeamConditionResultBean;

public interface LookTeamConditionContract {
    interface Presenter{
        void requestLookTeamCondition(LookTeamConditionRequestBean requestBean);
    }

    interface View extends BaseView{
        void showLookTeamConditionListData(LookTeamConditionResultBean resultBean);
    }
}
