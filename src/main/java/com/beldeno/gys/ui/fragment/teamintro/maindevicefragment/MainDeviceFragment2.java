/*
 * Lists the second second-level equipment category, taken from Gson-parsed team intro JSON in the
 * "Bean" argument. initData selects child curPosition of the first top-level entry and groups its
 * children by categoryId into one new ChildrenBeanXX per distinct id. The groups and the distinct
 * ids, in matching order, go to TeamIntroMainDeviceThreeListAdapter. initView must assign
 * recyclerview before initData uses it.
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
import java.util.Iterator;
import java.util.List;

public class MainDeviceFragment2 extends BaseUIFragment {
    RecyclerView recyclerview;
    /**
     * Picks index 1, so the first entry's children list needs at least two elements or get throws.
     */
    int curPosition=1;
    @Override
    public int setLayout() {
        return R.layout.fragment_main_device;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        // Throws if the fragment was created without an arguments bundle.
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag+"result--"+result);
        Gson gson = new Gson();
        TeamIntroResultBean resultData = gson.fromJson(result, TeamIntroResultBean.class);
        //一级分类
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> teamEquipments = resultData.getTeamEquipments().get(0).getChildren();
        //二级分类
        TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX teamEquipmentsBean = teamEquipments.get(curPosition);
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> childrenList = teamEquipmentsBean.getChildren();
        //三级支持设备集合
        List<Integer> idSetList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        for(int i=0;i<childrenList.size();i++){
            idList.add(childrenList.get(i).getCategoryId());
        }
        //重数组去重
        HashSet<Integer> idSet = new HashSet<>(idList);
        LogUtils.e(mTag+"idSet--"+idSet);
        Iterator iterator = idSet.iterator();
        while (iterator.hasNext()){
            idSetList.add((Integer) iterator.next());
        }

        LogUtils.e(mTag+"idSetList--"+idSetList.size());
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> equipmentsBeanList = new ArrayList<>();
        for(int i=0;i<idSetList.size();i++){
            // Example: ids [3,3,8] give distinct ids {3,8}; id 3 gathers children 0 and 1, id 8
            // gathers child 2.
            int id = idSetList.get(i);
            LogUtils.e(mTag+"idSetList--id:"+id);
            TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX equipmentsBean = new TeamIntroResultBean.TeamEquipmentsBean.
                    ChildrenBeanXXX.ChildrenBeanXX();
            List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> modelList = new ArrayList<>();
            for(int c=0;c<childrenList.size();c++){
                int categoryId = childrenList.get(c).getCategoryId();
                LogUtils.e(mTag+"c:"+c+"  当前categoryId:"+categoryId);
                // Every match overwrites the name, so the last matching child names the group.
                if(id==categoryId){
                    List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> twoLevelBeans = new ArrayList<>();
                    twoLevelBeans.add(childrenList.get(c));
                    equipmentsBean.setChildren(twoLevelBeans);
                    equipmentsBean.setCategoryName(childrenList.get(c).getCategoryName());
                    modelList.add(childrenList.get(c));
                }
                // The last pass replaces the group's children with modelList, so every child
                // sharing the id ends up in the group; an empty childrenList builds no groups.
                if(c==childrenList.size() -1){
                    equipmentsBean.setChildren(modelList);
                }
            }
            LogUtils.e(mTag+"添加equipmentsBean--"+equipmentsBean.toString());
            equipmentsBeanList.add(equipmentsBean);
        }
        LogUtils.e(mTag+"equipmentsBeanList--"+equipmentsBeanList.size());
        LogUtils.e(mTag+"equipmentsBeanList--"+equipmentsBeanList.toString());
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        // Groups and idSetList share index order because both come from iterating idSetList.
        TeamIntroMainDeviceThreeListAdapter adapter = new TeamIntroMainDeviceThreeListAdapter(R.layout.item_main_device_team_intro_rv, equipmentsBeanList);
        recyclerview.setAdapter(adapter);
        adapter.setCurPosition(curPosition);
        adapter.setIdList(idSetList);
    }

    @Override
    public void initListener(View view) {

    }
}
