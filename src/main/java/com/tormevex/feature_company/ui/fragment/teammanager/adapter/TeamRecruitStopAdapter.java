/*
 * Binds each stopped-recruitment item to a row showing team type, stop time, the first job address
 * and a wrapping list of tags, with restart and delete buttons. The buttons call
 * TeamRecruitStopFragment directly, so setFragment must be called before rows are bound and
 * clicked. Each bind also builds a new nested tag list for the row.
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
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopListResultBean;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.FlexboxAdapter;
import com.tormevex.feature_company.ui.fragment.teammanager.TeamRecruitStopFragment;

import java.util.ArrayList;
import java.util.List;

public class TeamRecruitStopAdapter extends BaseQuickAdapterTag<TeamRecruitStopListResultBean.ListBean> {

    /**
     * Set through setFragment and used only by the restart and delete click handlers.
     */
    TeamRecruitStopFragment fragment;

    public void setFragment(TeamRecruitStopFragment fragment) {
        this.fragment = fragment;
    }

    public TeamRecruitStopAdapter(int layoutResId, List<TeamRecruitStopListResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,final TeamRecruitStopListResultBean.ListBean item) {

        // The location stays empty when there is no address list or it is empty; with two
        // addresses, only the name at index 0 is shown.
        String location = "";
        List<TeamRecruitStopListResultBean.ListBean.JobAddressBean> jobAddress = item.getJobAddress();
        if (jobAddress != null && jobAddress.size() >0){
            location = jobAddress.get(0).getName();
        }


        // Prefixing the stop time with an empty string turns it into text for setText whatever its
        // type.
        helper.setText(R.id.tv_name,item.getTeamType())
                .setText(R.id.tv_time,"" + item.getStopTime())
                .setText(R.id.tv_location,location)
        ;


        //流式布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // Tags flow left to right, wrap onto new lines, start at the left edge and stretch to the
        // line height.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        // Each tag's name and value are joined with no separator; for example, name "A" and value
        // "3" display as "A3".
        List<TeamRecruitStopListResultBean.ListBean.TagsBean> tags = item.getTags();
        List<String> tagList = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            TeamRecruitStopListResultBean.ListBean.TagsBean tagsBean = tags.get(i);
            tagList.add(tagsBean.getName() +  tagsBean.getVal());
        }

        // A new layout manager and FlexboxAdapter are set on every bind, so a recycled row shows
        // only its new item's tags.
        RecyclerView recyclerview_certification = (RecyclerView) helper.getView(R.id.recyclerview);
        recyclerview_certification.setLayoutManager(flexboxLayoutManager);
        FlexboxAdapter flexboxAdapterCert= new FlexboxAdapter(R.layout.company_item_flexbox_detail_show, tagList);
        recyclerview_certification.setAdapter(flexboxAdapterCert);

        // The row itself gets an empty click handler; only the two buttons below take action.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        helper.getView(R.id.tv_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item id to the fragment, which sends it as workId.
                fragment.getRestartData(item.getId());
            }
        });

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the delete request for the item id; the fragment reloads the list on
                // success.
                fragment.getDeleteData(item.getId());
            }
        });

    }
}
