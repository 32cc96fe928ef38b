/*
 * Binds each project-type name as a tag: every row gets the same orange rounded background and
 * #ECAA59 text colour, set on each bind so recycled views keep the styling.
 */
package com.beldeno.gys.ui.fragment.teamintro.adapter.project;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;

import java.util.List;

public class ProjectTypeFlexboxColorAdapter extends BaseQuickAdapterTag<String> {
    public ProjectTypeFlexboxColorAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getPosition();
        TextView tv = helper.getView(R.id.tv);
        UIUtils.setBackground(tv, R.drawable.shape_corner_solid_fbf5ec_stroke_fae1c2_orange);
        UIUtils.setTextColor(tv, "#ECAA59");

        // Concatenating with an empty string turns a null item into the literal text "null".
        helper.setText(R.id.tv, "" + item);
    }
}
