/*
 * Lists a team's projects in a vertical RecyclerView, one adapter entry for each item in the
 * project list of the team parsed from the "Bean" JSON argument. initView must run before
 * initData, because initData attaches the layout manager and adapter to the view found there.
 */
package com.beldeno.gys.ui.fragment.teamintro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.google.gson.Gson;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.teamintro.adapter.project.TeamIntroProjectAdapter;

import java.util.List;

public class TeamIntroProjectExperienceFragment extends BaseUIFragment {

    TeamIntroResultBean teamIntroResultBean;
    private RecyclerView rv_project_experience;


    public TeamIntroProjectExperienceFragment() {
    }

    public void setTeamIntroResultBean(TeamIntroResultBean teamIntroResultBean) {
        this.teamIntroResultBean = teamIntroResultBean;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_team_intro_project_experience;
    }

    @Override
    public void initView(View parent) {
        rv_project_experience = parent.findViewById(R.id.rv_project_experience);
    }

    @Override
    public void initData() {
        String result = getArguments().getString("Bean");

        LogUtils.e(mTag+"result--"+result);
        // An empty argument, or a team id of 0 below, returns early and leaves the list with no
        // adapter, so nothing is shown.
        if(StringUtils.isNull(result)){
            return;
        }
        Gson gson = new Gson();
        TeamIntroResultBean resultData = gson.fromJson(result, TeamIntroResultBean.class);
        if (resultData.getId() == 0) {
            return;
        }

        // The parsed project list goes to the adapter as is, with no copy, sorting or filtering.
        List<TeamIntroResultBean.TeamProjectsBean> teamProjects = resultData.getTeamProjects();
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_project_experience.setLayoutManager(lm);
        TeamIntroProjectAdapter adapter = new TeamIntroProjectAdapter(R.layout.item_team_intro_project_experience, teamProjects);
        rv_project_experience.setAdapter(adapter);


    }

    @Override
    public void initListener(View parent) {
    }


}
