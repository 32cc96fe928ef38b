/*
 * Tag adapter: each string in the list becomes one tag, shown in the text view tv of the layout
 * given to the constructor.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.tormevex.feature_company.R;

import java.util.List;

/**
 * @Description: 标签适配器（配合 FlexboxLayoutManager 自动换行），每个字符串显示为一个标签；
 * 标签样式由传入的布局决定（如 company_item_flexbox_detail_show），布局中的文字控件 id 为 tv
 */
public class FlexboxAdapter extends BaseQuickAdapterTag<String> {

    public FlexboxAdapter(int layoutResId, List<String> data) {
        // The layout id and the list go to the base adapter unchanged.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 拼接空串：null 显示为 "null"，与其他标签适配器一致
        helper.setText(R.id.tv, "" + item);
    }
}
