/*
 * Renders a list of teams in which the text being searched for is highlighted. Each tap hands the
 * tapped team to the owning TeamRecruitStopActivity. Set mActivity before any row can be clicked,
 * and set searchContent before the list is refreshed, because convert reads both fields each time
 * it binds a row.
 */
package com.tormevex.feature_company.ui.activity.teamrequiremanage;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.teammanage.list.AllTeamListResultBean;

import java.util.List;

class AllTeamSearchAdapter extends BaseQuickAdapterTag<AllTeamListResultBean.ListBean> {

    TeamRecruitStopActivity mActivity;

    public void setmActivity(TeamRecruitStopActivity mActivity) {
        this.mActivity = mActivity;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    String searchContent;

    public AllTeamSearchAdapter(int layoutResId, List<AllTeamListResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllTeamListResultBean.ListBean item) {


        // With no search text the name is shown plain. Otherwise matcherSearchTitle colours the
        // matches in appThemeColor. Because of the "" + concatenation, a null team name is shown
        // as the text "null".
        if (StringUtils.isNull(searchContent)) {
            helper.setText(R.id.tv, item.getTeamName());

        } else {
            TextView view = helper.getView(R.id.tv);
            SpannableString text = UIUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.appThemeColor), "" + item.getTeamName(),
                    searchContent);
            view.setText(text);
        }

        // The listener captures this row's item, so setTeam receives the exact bean that was bound
        // here.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.setTeam(item);
            }
        });


    }
}
