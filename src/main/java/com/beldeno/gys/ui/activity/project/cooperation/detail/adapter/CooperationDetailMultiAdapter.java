/*
 * Lays out the cooperation detail as a list of two row kinds keyed by item type: type 1 draws the
 * project header, and type 2 draws a nested horizontal list of work teams. Both rows read the same
 * CooperationDetailResultBean. The header opens ProjectDetailActivity on tap, and the team row
 * hands the teams to CooperaionTeamAdapter with its button row turned off.
 */
package com.beldeno.gys.ui.activity.project.cooperation.detail.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.utils.StringUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailMultiResultBean;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailResultBean;
import com.beldeno.gys.ui.activity.project.detail.ProjectDetailActivity;
import com.beldeno.gys.ui.fragment.teamintro.TeamIntroBasicInfoFragment;

import java.util.List;

public class CooperationDetailMultiAdapter extends BaseMultiItemQuickAdapterTag<CooperationDetailMultiResultBean> {
    /**
     * Used by the header's click handler; the team row's layout manager takes mContext from the
     * base adapter instead.
     */
    Context context;
    List<CooperationDetailMultiResultBean> list;
    TeamIntroBasicInfoFragment fragment;


    public void setFragment(TeamIntroBasicInfoFragment fragment) {
        this.fragment = fragment;
    }

    public CooperationDetailMultiAdapter(Context context, List<CooperationDetailMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        // These numbers must match the types CooperationDetailActivity gives each item, because
        // the item type picks which layout is inflated.
        addItemType(1, R.layout.item_rv_multi_cooperation_detail_type1);
        addItemType(2, R.layout.item_rv_multi_cooperation_detail_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CooperationDetailMultiResultBean item) {
        // Branching on the holder's view type keeps the binding in step with the layout inflated
        // for that holder.
        switch (helper.getItemViewType()) {
            case 1:
                final CooperationDetailResultBean headerBean = item.getResultBean();
                // getProjectAddress() is dereferenced, so the header expects an address; start and
                // end times pass through StringUtils.replaceLineToPoint before they are joined
                // with " - ".
                helper.setText(R.id.tv_project_name, headerBean.getProjectName())
                        .setText(R.id.tv_location, "工程地址：" + headerBean.getProjectAddress().getName())
                        .setText(R.id.tv_time, "项目工期：" + StringUtils.replaceLineToPoint(headerBean.getStartTime()) + " - " + StringUtils.replaceLineToPoint(headerBean.getEndTime()));
                helper.getView(R.id.item_project).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the project by the projectId from the result bean, not by the id
                        // the activity was started with.
                        ProjectDetailActivity.startActivity(context, headerBean.getProjectId());
                    }
                });
                break;
            case 2:
                final CooperationDetailResultBean resultBean = item.getResultBean();
                final List<CooperationDetailResultBean.WorkTeamsBean> workTeams = resultBean.getWorkTeams();
                // With no teams, the whole team section is removed from layout instead of showing
                // an empty strip.
                if (workTeams != null && workTeams.size() > 0) {
                    RecyclerView recyclerview_team_cooperation = helper.getView(R.id.recyclerview_team_cooperation);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(RecyclerView.HORIZONTAL);
                    recyclerview_team_cooperation.setLayoutManager(lm);
                    // A new nested adapter and layout manager are created each time this row is
                    // bound.
                    CooperaionTeamAdapter adapter = new CooperaionTeamAdapter(R.layout.item_project_info_modify_team, workTeams);
                    recyclerview_team_cooperation.setAdapter(adapter);
                    adapter.setShowBtnView(false);
                } else {
                    helper.setGone(R.id.item_team_cooperation, false);
                }
                break;
        }
    }
}
