/*
 * Shows the core members of a team parsed from the "Bean" JSON argument and keeps one member
 * marked as selected. initData parses the team, hands a one-entry list to a multi-type adapter,
 * then calls refresh with the stored index, so the first load marks the member at index 0. refresh
 * rewrites the selected flag of every person in the parsed team and redraws. TeamCoreMemberAdapter
 * calls refresh through this fragment when a row is tapped, which is why the adapter is given a
 * reference to it.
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
import com.beldeno.gys.ui.fragment.teamintro.adapter.coremember.TeamIntroCoreMemberMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamIntroCoreMemberFragment extends BaseUIFragment {
    TeamIntroResultBean teamIntroResultBean;

    TeamIntroCoreMemberMultiAdapter adapter;

    private RecyclerView recyclerview;
    /**
     * Parsed team kept for refresh; it stays null until initData parses a non-empty argument, and
     * refresh does nothing while it is null.
     */
    TeamIntroResultBean resultData;
    @Override
    public int setLayout() {
        return R.layout.fragment_team_intro_basic_info;
    }

    @Override
    public void initView(View parent) {
        recyclerview = parent.findViewById(R.id.recyclerview);
    }


    /**
     * Index of the selected member, starting at 0; refresh overwrites it and initData passes it
     * on, so a later run of initData keeps the last choice.
     */
    int selectPosition = 0;

    @Override
    public void initData() {
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag + "result--" + result);
        if (StringUtils.isNull(result)) {
            return;
        }
        Gson gson = new Gson();
        resultData = gson.fromJson(result, TeamIntroResultBean.class);
        // An id of 0 returns before the adapter exists, so later refresh calls do nothing even
        // though resultData is set.
        if (resultData.getId() == 0) {
            return;
        }
        List<TeamIntroBasicInfoMultiResultBean> list = new ArrayList<>();
        TeamIntroBasicInfoMultiResultBean bean1 = new TeamIntroBasicInfoMultiResultBean(1, resultData);
        list.add(bean1);

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        adapter = new TeamIntroCoreMemberMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
        adapter.setFragment(this, selectPosition);

        refresh(selectPosition);
    }



    @Override
    public void initListener(View parent) {
    }

    public TeamIntroCoreMemberFragment() {
    }

    public void setTeamIntroResultBean(TeamIntroResultBean teamIntroResultBean) {
        this.teamIntroResultBean = teamIntroResultBean;
    }

    /**
     * Marks exactly one person as selected by index and redraws. Example: with three persons and
     * position 1 the flags become false, true, false. A position outside 0 to size-1 clears every
     * flag. Nothing happens until resultData, its persons list and the adapter all exist.
     */
    public  void  refresh(int position){
        LogUtils.e(mTag+"refresh--position:"+position);
        if (resultData != null && resultData.getPersons() != null && adapter != null) {
            List<TeamIntroResultBean.PersonsBean> persons = resultData.getPersons();
            selectPosition = position;
            for (int i = 0; i < persons.size(); i++) {
                TeamIntroResultBean.PersonsBean personsBean = persons.get(i);
                if (i == selectPosition) {
                    personsBean.setSelected(true);
                } else {
                    personsBean.setSelected(false);
                }
            }
            // The adapter gets the new index before notifyDataSetChanged, so the redraw sees both
            // the updated flags and the index.
            adapter.setFragment(this, selectPosition);
            adapter.notifyDataSetChanged();
        }
    }
}
