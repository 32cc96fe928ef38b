/*
 * Parses the team record passed as a JSON string under the "Bean" argument and shows it in a
 * vertical RecyclerView through a multi-type adapter. setLayout supplies the layout, initView
 * finds the list and initData builds its entries, so initData depends on initView having run
 * first.
 */
package com.beldeno.gys.ui.fragment.teamintro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.google.gson.Gson;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroBasicInfoMultiResultBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.teamintro.adapter.basicinfo.TeamIntroBasicInfoMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamIntroBasicInfoFragment extends BaseUIFragment  {

    TeamIntroResultBean teamIntroResultBean;
    private RecyclerView recyclerview;


    public TeamIntroBasicInfoFragment() {
    }

    public void setTeamIntroResultBean(TeamIntroResultBean teamIntroResultBean) {
        this.teamIntroResultBean = teamIntroResultBean;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_team_intro_basic_info;
    }

    @Override
    public void initView(View parent) {
        recyclerview = parent.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag + "result--" + result);
        // When StringUtils.isNull accepts the argument, the method returns before any layout
        // manager or adapter is attached, so the list stays empty.
        if (StringUtils.isNull(result)) {
            return;
        }
        Gson gson = new Gson();
        TeamIntroResultBean resultData = gson.fromJson(result, TeamIntroResultBean.class);
        // A parsed id of 0 is treated as no team: the JSON was read, but nothing is shown.
        if (resultData.getId() == 0) {
            return;
        }
        // Two entries, tagged 1 and 2, wrap the same parsed team object, so the adapter always
        // receives a two-item list built from one record.
        List<TeamIntroBasicInfoMultiResultBean> list = new ArrayList<>();
        TeamIntroBasicInfoMultiResultBean bean1 = new TeamIntroBasicInfoMultiResultBean(1, resultData);
        TeamIntroBasicInfoMultiResultBean bean2 = new TeamIntroBasicInfoMultiResultBean(2, resultData);
        list.add(bean1);
        list.add(bean2);

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        TeamIntroBasicInfoMultiAdapter adapter = new TeamIntroBasicInfoMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
        adapter.setFragment(this);
    }

    @Override
    public void initListener(View parent) {
    }


}
