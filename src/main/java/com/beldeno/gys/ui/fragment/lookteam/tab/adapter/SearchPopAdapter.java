/*
 * Binds search-suggestion rows: each row shows an item's title, styled through
 * UIUtils.matcherSearchTitle with the app theme colour whenever a search string is set, and a
 * click on the row only writes the title to the log.
 */
package com.beldeno.gys.ui.fragment.lookteam.tab.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.list.SearchPopResultBean;

import java.util.List;

public class SearchPopAdapter extends BaseQuickAdapterTag<SearchPopResultBean.ListBean> {
    /**
     * Read on every bind, so after setSearchContent the list must be rebound before rows already
     * on screen pick up the new styling.
     */
    String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public SearchPopAdapter(@LayoutRes int layoutResId, @Nullable List<SearchPopResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchPopResultBean.ListBean item) {
        // A null or empty search string, as StringUtils.isNull judges it, shows the raw title and
        // builds no span.
        if (StringUtils.isNull(searchContent)) {
            helper.setText(R.id.tv, item.getTitle());
        } else {
            TextView view = helper.getView(R.id.tv);
            // The "" prefix turns a null title into the text "null" instead of handing null to the
            // matcher.
            SpannableString text = UIUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.appThemeColor), "" + item.getTitle(),
                    searchContent);
            view.setText(text);
        }

        helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
            @NoDoubleClick
            @Override
            public void onClick(View view) {
                LogUtils.e(mTag + item.getTitle());
            }
        });
    }
}
