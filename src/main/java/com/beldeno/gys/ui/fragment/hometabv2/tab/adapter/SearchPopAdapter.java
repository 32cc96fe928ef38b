/*
 * Lists suggestion strings, highlights the current search text in each, and hands a tapped string
 * back to the owning ProjectFragment. setSearchContent only affects rows bound after it is called.
 * setFragment must have been called before any row is tapped.
 */
package com.beldeno.gys.ui.fragment.hometabv2.tab.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.fragment.hometabv2.ProjectFragment;

import java.util.List;

public class SearchPopAdapter extends BaseQuickAdapterTag<String> {

    public void setFragment(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    ProjectFragment fragment;

    String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public SearchPopAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        LogUtils.e(mTag + item);

        //搜索词汇高亮
        if (StringUtils.isNull(searchContent)) {
            helper.setText(R.id.tv, item);
        } else {
            TextView view = (TextView) helper.getView(R.id.tv);
            SpannableString text = UIUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.appThemeColor), "" + item, searchContent);
            view.setText(text);
        }


        helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            @NoDoubleClick
            public void onClick(View view) {
                LogUtils.e(mTag + item);
                // item is captured as final per bind, so each row passes its own string to the
                // fragment.
                fragment.setSearchContent(item);
            }
        });
    }
}
