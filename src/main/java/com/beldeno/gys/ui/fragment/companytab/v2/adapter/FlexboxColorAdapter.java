/*
 * Shows each string as a chip whose background drawable and text colour cycle through three styles
 * by adapter position. The company detail adapter uses it for the qualification chips.
 */
package com.beldeno.gys.ui.fragment.companytab.v2.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;

import java.util.List;

public class FlexboxColorAdapter extends BaseQuickAdapterTag<String> {
    public FlexboxColorAdapter(int layoutResId, List<String> data) {
        super(layoutResId,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Position modulo 3 picks the style. For example, positions 0, 3 and 6 use the first pair,
        // and position 4 uses the second. Any non-negative position matches exactly one branch.
        int position = helper.getPosition();
        TextView tv = helper.getView(R.id.tv);
        //按位置轮换三种颜色
        if (position%3==0){
            UIUtils.setBackground(tv, R.drawable.shape_corner_solid_f5f9ff_stroke_c9dbff_blue);
            UIUtils.setTextColor(tv,"#4179EF");
        }else if (position%3==1){
            UIUtils.setBackground(tv,R.drawable.shape_corner_solid_f9fcf7_stroke_c9e4ba_green);
            UIUtils.setTextColor(tv,"#87B170");
        }else if (position%3==2){
            UIUtils.setBackground(tv,R.drawable.shape_corner_solid_fbf5ec_stroke_fae1c2_orange);
            UIUtils.setTextColor(tv,"#ECAA59");
        }

        // Concatenating with an empty string gives setText a String.
        helper.setText(R.id.tv,""+item);
    }
}
