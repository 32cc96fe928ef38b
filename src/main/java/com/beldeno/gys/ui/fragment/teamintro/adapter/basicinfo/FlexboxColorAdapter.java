/*
 * Renders each string as a tag in a TextView and cycles through three background and text-colour
 * pairs by row position, so neighbouring tags differ.
 */
package com.beldeno.gys.ui.fragment.teamintro.adapter.basicinfo;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;

import java.util.List;

public  class FlexboxColorAdapter extends BaseQuickAdapterTag<String> {
    public FlexboxColorAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getPosition();
        TextView tv = helper.getView(R.id.tv);
        // The style follows position modulo 3: positions 0, 3 and 6 take the first pair, 1, 4 and
        // 7 the second, and 2, 5 and 8 the third.
        if (position % 3 == 0) {
            UIUtils.setBackground(tv, R.drawable.shape_corner_solid_f5f9ff_stroke_c9dbff_blue);
            UIUtils.setTextColor(tv, "#4179EF");
        } else if (position % 3 == 1) {
            UIUtils.setBackground(tv, R.drawable.shape_corner_solid_f9fcf7_stroke_c9e4ba_green);
            UIUtils.setTextColor(tv, "#87B170");
        } else if (position % 3 == 2) {
            UIUtils.setBackground(tv, R.drawable.shape_corner_solid_fbf5ec_stroke_fae1c2_orange);
            UIUtils.setTextColor(tv, "#ECAA59");
        }
        // Prefixing an empty string turns a null item into the text "null" instead of passing null
        // to setText.
        helper.setText(R.id.tv, "" + item);
    }
}
