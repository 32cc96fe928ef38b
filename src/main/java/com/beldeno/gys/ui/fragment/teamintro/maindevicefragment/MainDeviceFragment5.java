/*
 * Takes the team-introduction JSON passed under the "Bean" argument and picks the equipment
 * category at index curPosition under the first top-level equipment entry. It regroups that
 * category's items by categoryId and shows one card per group in a vertical list. initData reads
 * recyclerview, which initView assigns, so initView has to run first. Each group is a fresh
 * ChildrenBeanXX wrapper whose children are the matching items.
 * TeamIntroMainDeviceThreeListAdapter draws the cards and nests a
 * TeamIntroMainDeviceThreeItemAdapter for the items.
 */
package com.beldeno.gys.ui.fragment.teamintro.maindevicefragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.LogUtils;
import com.google.gson.Gson;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.adapter.TeamIntroMainDeviceThreeListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 主要仪器
 */
public class MainDeviceFragment5 extends BaseUIFragment {

    /**
     * Assigned in initView, then given its layout manager and adapter in initData.
     */
    RecyclerView recyclerview;
    //当前分类在设备列表中的下标（从0开始）
    int curPosition = 4;

    @Override
    public int setLayout() {
        return R.layout.fragment_main_device;
    }

    @Override
    public void initView(View view) {

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {
        // The parsed result needs a first equipment entry with at least curPosition + 1 children,
        // five here, or get(curPosition) throws IndexOutOfBoundsException.
        String result = getArguments().getString("Bean");

        LogUtils.e(mTag + "result--" + result);

        Gson gson = new Gson();
        TeamIntroResultBean resultData = gson.fromJson(result, TeamIntroResultBean.class);

        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> teamEquipments = resultData.getTeamEquipments().get(0).getChildren();

        TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX teamEquipmentsBean = teamEquipments.get(curPosition);
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> childrenList = teamEquipmentsBean.getChildren();

        List<Integer> idSetList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < childrenList.size(); i++) {
            idList.add(childrenList.get(i).getCategoryId());
        }

        // The set drops duplicate ids, so each category yields exactly one group. Groups follow
        // the set's iteration order, not the order in which ids first appear in childrenList. An
        // empty childrenList gives no groups and an empty list.
        HashSet<Integer> idSet = new HashSet<>(idList);
        LogUtils.e(mTag + "idSet--" + idSet);
        for (Integer str : idSet) {
            idSetList.add(str);
        }
        LogUtils.e(mTag + "idSetList--" + idSetList.size());
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> equipmentsBeanList = new ArrayList<>();
        for (int i = 0; i < idSetList.size(); i++) {
            int id = idSetList.get(i);
            LogUtils.e(mTag + "idSetList--id:" + id);
            TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX equipmentsBean = new TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX();
            List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> modelList = new ArrayList<>();
            for (int c = 0; c < childrenList.size(); c++) {
                int categoryId = childrenList.get(c).getCategoryId();

                LogUtils.e(mTag + "c:" + c + "  当前categoryId:" + categoryId);
                if (id == categoryId) {

                    List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> twoLevelBeans = new ArrayList<>();
                    twoLevelBeans.add(childrenList.get(c));

                    // During the scan the wrapper's children are briefly only the latest match.
                    // Its name is overwritten by each match, so it ends as the last matching
                    // item's name.
                    equipmentsBean.setChildren(twoLevelBeans);
                    equipmentsBean.setCategoryName(childrenList.get(c).getCategoryName());
                    modelList.add(childrenList.get(c));
                }

                // On the last item the children are replaced by every match, in input order.
                // Example: ids [7, 3, 7] give id 7 the children [item0, item2] and the name of
                // item2. Every id came from the list, so no group is empty.
                if (c == childrenList.size() - 1) {
                    equipmentsBean.setChildren(modelList);
                }
            }
            LogUtils.e(mTag + "添加equipmentsBean--" + equipmentsBean.toString());
            equipmentsBeanList.add(equipmentsBean);
        }
        LogUtils.e(mTag + "equipmentsBeanList--" + equipmentsBeanList.size());
        LogUtils.e(mTag + "equipmentsBeanList--" + equipmentsBeanList.toString());

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);

        TeamIntroMainDeviceThreeListAdapter adapter = new TeamIntroMainDeviceThreeListAdapter(R.layout.item_main_device_team_intro_rv, equipmentsBeanList);
        recyclerview.setAdapter(adapter);

        adapter.setCurPosition(curPosition);
        adapter.setIdList(idSetList);
    }

}
