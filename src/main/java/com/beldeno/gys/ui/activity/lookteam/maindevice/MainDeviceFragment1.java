/*
 * Builds a two-column grid of equipment categories from the first entry of a work item's equipment
 * tree. initData parses the "Bean" argument, reshapes the equipment tree into team equipment beans
 * through a JSON round trip, and takes the entry at curPosition. It then groups that entry's
 * children by category id, one group per distinct id, and passes the groups, the distinct ids and
 * curPosition to the adapter. MainDeviceFragment2 and 3 run the same steps for positions 1 and 2.
 */
package com.beldeno.gys.ui.activity.lookteam.maindevice;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.ui.activity.teaminfo.require.teamdevice.adapter.MainDeviceListAdapter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MainDeviceFragment1 extends BaseUIFragment {


    RecyclerView recyclerview;
    /**
     * Index of the tree entry this fragment shows, also handed to the adapter.
     */
    int curPosition = 0;

    @Override
    public int setLayout() {
        return R.layout.fragment_main_device;
    }

    @Override
    public void initView(View parent) {
        // initData uses this view, so initView must have run first.
        recyclerview = parent.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {

        // The fragment must be created with arguments holding the work info as JSON under the key
        // "Bean".
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag + "result--" + result);
        Gson gson = new Gson();
        ProjectInfoBean.WorkInfoListVosBean resultData = gson.fromJson(result, ProjectInfoBean.WorkInfoListVosBean.class);

        String equipmentsTreeStr;
        // The tree needs at least one entry. If the first entry has this literal category name,
        // only its children are used, which drops one level; otherwise the whole tree is used.
        if("自带设备要求".equals(resultData.getEquipmentsTree().get(0).getCategoryName())){
            //只取自带设备要求的children数据
            List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX> equipmentsTree = resultData.getEquipmentsTree().get(0).getChildren();
            equipmentsTreeStr = gson.toJson(equipmentsTree);
        }else{
            //正常取设备要求数据
            List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTree = resultData.getEquipmentsTree();
            equipmentsTreeStr = gson.toJson(equipmentsTree);
        }

        LogUtils.e(mTag + "equipmentsTreeStr--" + equipmentsTreeStr);
        // Gson maps the serialized project beans onto team equipment beans by matching JSON field
        // names; fields that have no match keep their defaults.
        List<TeamIntroResultBean.TeamEquipmentsBean> teamEquipments = gson.fromJson(equipmentsTreeStr
                ,new TypeToken<List<TeamIntroResultBean.TeamEquipmentsBean>>(){}.getType());
        LogUtils.e(mTag + "teamEquipments--" + teamEquipments);
        // The list needs at least 1 entry, or an index exception follows.
        TeamIntroResultBean.TeamEquipmentsBean teamEquipmentsBean = teamEquipments.get(curPosition);
        LogUtils.e(mTag + "teamEquipmentsBean--name:" + teamEquipmentsBean.getCategoryName());
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> childrenList = teamEquipmentsBean.getChildren();
        // Logs an empty name when the chosen entry has no children, rather than reading past the
        // end.
        LogUtils.e(mTag + "childrenList--name:" + (childrenList.isEmpty() ? "" : childrenList.get(0).getCategoryName()));


        List<Integer> idSetList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < childrenList.size(); i++) {
            idList.add(childrenList.get(i).getCategoryId());
        }
        // The set drops duplicate ids. idSetList follows the set's iteration order, not the order
        // the children appeared in.
        HashSet<Integer> idSet = new HashSet<>(idList);
        LogUtils.e(mTag + "idSet--" + idSet);
        for (Integer i : idSet) {
            idSetList.add(i);
        }
        LogUtils.e(mTag + "idSetList--" + idSetList.size());

        List<TeamIntroResultBean.TeamEquipmentsBean> equipmentsBeanList = new ArrayList<>();
        // One bean per distinct id. Example: children with ids 7, 3, 7 give two beans. One holds
        // the single 3 child. The other holds both 7 children and is named after the last 7 child,
        // because each match overwrites the name.
        for (int i = 0; i < idSetList.size(); i++) {
            int id = idSetList.get(i);
            LogUtils.e(mTag + "idSetList--id:" + id);
            TeamIntroResultBean.TeamEquipmentsBean equipmentsBean = new TeamIntroResultBean.TeamEquipmentsBean();
            List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> modelList = new ArrayList<>();
            for (int j = 0; j < childrenList.size(); j++) {
                int categoryId = childrenList.get(j).getCategoryId();
                LogUtils.e(mTag + "c:" + j + "  当前categoryId:" + categoryId);
                if (id == categoryId) {
                    List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> twoLevelBeans = new ArrayList<>();
                    twoLevelBeans.add(childrenList.get(j));
                    equipmentsBean.setChildren(twoLevelBeans);
                    LogUtils.e(mTag + "CategoryName--" + childrenList.get(j).getCategoryName());
                    equipmentsBean.setCategoryName(childrenList.get(j).getCategoryName());
                    modelList.add(childrenList.get(j));
                }
                // At the last j this replaces the single-item list set above, so each bean ends
                // with all children of its id, in their original order.
                if (j == childrenList.size() - 1) {
                    equipmentsBean.setChildren(modelList);
                }
            }
            LogUtils.e(mTag + "添加equipmentsBean--" + equipmentsBean.toString());
            equipmentsBeanList.add(equipmentsBean);
        }

        LogUtils.e(mTag + "equipmentsBeanList--" + equipmentsBeanList.size());
        LogUtils.e(mTag + "equipmentsBeanList--" + equipmentsBeanList.toString());
        for (int i = 0; i < equipmentsBeanList.size(); i++) {
            // get(0) succeeds because every id in the set came from at least one child, so each
            // bean has a child.
            LogUtils.e(mTag + "equipmentsBeanList--子元素：" + equipmentsBeanList.get(i).getChildren().get(0).getCategoryName());
        }


        //设置RecylerView布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);


        MainDeviceListAdapter mainDeviceListAdapter = new MainDeviceListAdapter(R.layout.item_main_device_team_intro_require_rv, equipmentsBeanList);
        recyclerview.setAdapter(mainDeviceListAdapter);
        mainDeviceListAdapter.setCurPosition(curPosition);
        // Distinct ids are in the same order as equipmentsBeanList, so index i of both lists
        // refers to the same group.
        mainDeviceListAdapter.setIdList(idSetList);
    }

    @Override
    public void initListener(View parent) {

    }
}
