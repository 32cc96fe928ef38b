/*
 * Binds each active-recruitment item to a row showing team type, publish time, the first job
 * address, how often it was followed, and wrapping tags. Of its three buttons, publish calls back
 * into TeamRecruitingFragment, while modify and stop each open an activity with the item id.
 * Because publish uses the fragment reference, setFragment must be called before rows are clicked.
 */
package com.tormevex.feature_company.ui.fragment.teammanager.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitingListResultBean;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.FlexboxAdapter;
import com.tormevex.feature_company.ui.activity.teamrequiremanage.TeamRecruitStopActivity;
import com.tormevex.feature_company.ui.activity.teamrequiremanage.insertmodify.TeamRequireInsertModifyActivity;
import com.tormevex.feature_company.ui.fragment.teammanager.TeamRecruitingFragment;

import java.util.ArrayList;
import java.util.List;

public class TeamRecruitingAdapter extends BaseQuickAdapterTag<TeamRecruitingListResultBean.ListBean> {

    /**
     * Used only by the publish button handler and assigned by setFragment.
     */
    TeamRecruitingFragment fragment;

    public void setFragment(TeamRecruitingFragment fragment) {
        this.fragment = fragment;
    }

    public TeamRecruitingAdapter(int layoutResId, List<TeamRecruitingListResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeamRecruitingListResultBean.ListBean item) {

        // Falls back to an empty string when the item has no address; otherwise only the first
        // address's name is shown.
        String location = "";
        List<TeamRecruitingListResultBean.ListBean.JobAddressBean> jobAddress = item.getJobAddress();
        if (jobAddress != null && jobAddress.size() >0){
            location = jobAddress.get(0).getName();
        }


        // The publish time is concatenated onto an empty string, and the follow count is wrapped
        // in fixed prefix and suffix text; a subNum of 5 places "5" between them.
        helper.setText(R.id.tv_name,item.getTeamType())
                .setText(R.id.tv_time,"" + item.getPublishTime())
                .setText(R.id.tv_location,location)
                .setText(R.id.tv_attention_count,"被关注" + item.getSubNum() + "次")
        ;


        //流式布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // The nested tag list wraps tags left to right, aligned to the start of each line.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        // Each tag is shown as its name directly followed by its value, one entry per tag in the
        // original order.
        List<TeamRecruitingListResultBean.ListBean.TagsBean> tags = item.getTags();
        List<String> tagList = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            TeamRecruitingListResultBean.ListBean.TagsBean tagsBean = tags.get(i);
            tagList.add(tagsBean.getName() +  tagsBean.getVal());
        }


        // The layout manager and adapter are replaced on each bind, so tags from a previously
        // bound item do not remain on a recycled row.
        RecyclerView recyclerview_flex = (RecyclerView) helper.getView(R.id.recyclerview);
        recyclerview_flex.setLayoutManager(flexboxLayoutManager);

        FlexboxAdapter flexboxAdapter = new FlexboxAdapter(R.layout.company_item_flexbox_detail_show, tagList);
        recyclerview_flex.setAdapter(flexboxAdapter);

        // The row click has an empty handler; actions are only on the buttons.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        helper.getView(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish request goes through the fragment, which reloads the list once
                // publishing succeeds.
                fragment.getPublishData(item.getId());
            }
        });

        helper.getView(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the insert/modify screen for this item's id.
                TeamRequireInsertModifyActivity.startActivity(mContext,item.getId());
            }
        });

        helper.getView(R.id.tv_stop_recruit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stop-recruitment screen for this item's id rather than sending a
                // request from here.
                TeamRecruitStopActivity.startActivity(mContext,item.getId());
            }
        });
    }
}
