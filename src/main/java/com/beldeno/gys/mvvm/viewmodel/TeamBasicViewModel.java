/*
 * Extends the base view model to hold one team-info request bean, exposed through a plain getter
 * and setter.
 */
package com.beldeno.gys.mvvm.viewmodel;

import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.mvvm.viewmodel.base.BaseViewModel;

public class TeamBasicViewModel  extends BaseViewModel {
    /**
     * Stays null until setBean is called; the getter returns whatever was last set.
     */
    TeamBasicInfoAddRequestBean bean;

    public TeamBasicInfoAddRequestBean getBean() {
        return bean;
    }

    public void setBean(TeamBasicInfoAddRequestBean bean) {
        this.bean = bean;
    }

}
