/*
 * Declares a single search round trip: Presenter sends a BusinessSearchRequestBean and View shows
 * the BusinessSearchResultBean.
 */
package com.beldeno.gys.mvp.contract;

import com.common.lib_base.mvp.view.BaseView;
import com.beldeno.gys.bean.search.BusinessSearchRequestBean;
import com.beldeno.gys.bean.search.BusinessSearchResultBean;

/**
 * @describe: 匹配发布招标
 */
public interface BusinessSearchContract {

    interface View extends BaseView {
        /**
         * This is the only display callback in this View besides what BaseView declares.
         */
        void showBusinessSearchData(BusinessSearchResultBean businessSearchResultBean);
    }

    interface Presenter {
        void requestBusinessSearch(BusinessSearchRequestBean businessSearchRequestBean);
    }
}
