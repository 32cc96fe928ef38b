/*
 * Declares a chart request and a list request for read-me data, each answered through its own view
 * method.
 */
package com.beldeno.gys.mvp.contract.message;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.message.readme.ReadMeChartResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeListRequestBean;
import com.beldeno.gys.bean.message.readme.ReadMeListResultBean;

public interface ReadMeContract {

    interface View extends BaseView {
        void showReadMeChartData(ReadMeChartResultBean result);

        void showReadMeList(ReadMeListResultBean data);
    }

    interface Presenter {
        /**
         * Takes the generic SimpleRequestBean rather than a dedicated chart request type.
         */
        void requestReadMeChart(SimpleRequestBean body);

        void requestReadMeList(ReadMeListRequestBean body);
    }

}
