/*
 * Shows a list of certification categories that can be switched on and off. Each row displays the
 * category name, with a check mark and blue text when the item is selected and dark grey text when
 * it is not. Tapping a row flips that bean's select flag, so selection state lives in the data
 * beans and several rows can be selected at once.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.CompanyCertificationTypeResultBean;

import java.util.List;

public class CompanyCertificationAdapter extends BaseQuickAdapterTag<CompanyCertificationTypeResultBean.ListBean> {

    public CompanyCertificationAdapter(int layoutResId, List<CompanyCertificationTypeResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyCertificationTypeResultBean.ListBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        if (item.isSelect()) {
            helper.setVisible(R.id.iv_gou, true);
            helper.setText(R.id.tv_name, item.getCategoryName());
            UIUtils.setTextColor(tv_name, "#4179EF");
        } else {
            helper.setVisible(R.id.iv_gou, false);
            helper.setText(R.id.tv_name, item.getCategoryName());
            UIUtils.setTextColor(tv_name, "#323233");
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelect(!item.isSelect());
                // Rebinding every row makes the check mark and text colour follow the flipped
                // flag; callers read the result back from the beans' isSelect.
                notifyDataSetChanged();

            }
        });
    }
}
