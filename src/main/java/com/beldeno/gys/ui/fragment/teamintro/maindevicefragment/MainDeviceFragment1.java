/*
 * Shows one second-level equipment category, taken from team intro JSON passed in the "Bean"
 * argument, as a vertical list of grouped entries. initData parses the JSON with Gson, takes the
 * first top-level equipment entry and picks its child at index curPosition. It then groups that
 * child's own children by categoryId into new ChildrenBeanXX beans, one per distinct id. The
 * grouped list and the distinct id list, in the same order, go to
 * TeamIntroMainDeviceThreeListAdapter. initData uses recyclerview, so initView must have run
 * first.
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

public class MainDeviceFragment1 extends BaseUIFragment {
    RecyclerView recyclerview;
    /**
     * Index into the first entry's children; 0 picks the first second-level category, so that list
     * needs at least one element or get throws.
     */
    int curPosition=0;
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
        // Needs an arguments bundle holding the "Bean" JSON string; with no bundle at all, this
        // line throws.
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag+"result--"+result);
        Gson gson = new Gson();
        TeamIntroResultBean resultData = gson.fromJson(result, TeamIntroResultBean.class);
        //一级分类
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> teamEquipments = resultData.getTeamEquipments().get(0).getChildren();
        //二级分类
        TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX teamEquipmentsBean = teamEquipments.get(curPosition);
        LogUtils.e(mTag+"一级分类名字--"+teamEquipmentsBean.getCategoryName());
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> childrenList = teamEquipmentsBean.getChildren();
        for(int i=0;i<childrenList.size();i++){
            LogUtils.e(mTag+"子分类名字--"+childrenList.get(i).getCategoryName());
        }
        //三级支持设备集合
        List<Integer> idSetList = new ArrayList<>();
        /**
         * 1、重数组去重
         * *循环childrenList遍历 提取其中的categoryId
         * 2、循环childrenList遍历 按categoryId组成集合
         * 3、把新组成的集合添加到三级支持设备集合
         * */
        //*循环childrenList遍历 提取其中的categoryId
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
        //循环遍历 组成ChildrenBeanXX集合
        for(int i=0;i<idSetList.size();i++){
            // Example: ids [5,7,5] give distinct ids {5,7}; for 5 the inner loop collects children
            // 0 and 2, for 7 only child 1, so two groups result.
            int id = idSetList.get(i);
            LogUtils.e(mTag+"idSetList--id:"+id);
            TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX equipmentsBean = new TeamIntroResultBean.TeamEquipmentsBean.
                    ChildrenBeanXXX.ChildrenBeanXX();
            List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> modelList = new ArrayList<>();
            //循环遍历  childrenList 找出其中对应的categoryId
            for(int c=0;c<childrenList.size();c++){
                int categoryId = childrenList.get(c).getCategoryId();
                LogUtils.e(mTag+"c:"+c+"  当前categoryId:"+categoryId);
                // The name is overwritten on each match, so a group carries the name of its last
                // matching child.
                if(id==categoryId){
                    List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> twoLevelBeans = new ArrayList<>();
                    twoLevelBeans.add(childrenList.get(c));
                    equipmentsBean.setChildren(twoLevelBeans);
                    equipmentsBean.setCategoryName(childrenList.get(c).getCategoryName());
                    modelList.add(childrenList.get(c));
                }
                // On the final pass the group's children become modelList, replacing any one-item
                // list set above, so each group ends with every child of its id.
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
            // Group i here and id i in idSetList come from the same loop index, so both lists
            // passed to the adapter share one order.
            TeamIntroMainDeviceThreeListAdapter adapter = new TeamIntroMainDeviceThreeListAdapter(R.layout.item_main_device_team_intro_rv, equipmentsBeanList);
            recyclerview.setAdapter(adapter);
            adapter.setCurPosition(curPosition);
            adapter.setIdList(idSetList);
    }

    @Override
    public void initListener(View view) {

    }
}
