/*
 * Shows the first child category (index 0) under the first node of a TeamRequireDetailResultBean
 * equipment tree as a vertical list, with that category's entries grouped by categoryId. initView
 * binds the RecyclerView. initData parses the "Bean" JSON argument, groups the chosen category's
 * children into new ChildrenBean objects and passes them with the distinct ids to
 * TeamRequireDetailMainDeviceThreeListAdapter. Unlike the MainDeviceFragment classes, there is no
 * name check and no conversion to another bean type; groups and their members share one type.
 */
package com.beldeno.gys.ui.activity.lookteam.maindevice;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.LogUtils;
import com.google.gson.Gson;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailResultBean;
import com.beldeno.gys.ui.activity.lookteam.maindevice.adapter.TeamRequireDetailMainDeviceThreeListAdapter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class OriginMainDeviceFragment1 extends BaseUIFragment {

    RecyclerView recyclerview;
    /**
     * Index of the child category to show; it is also handed to the adapter.
     */
    int curPosition = 0;

    public int setLayout() {
        return R.layout.fragment_main_device;
    }

    public void initListener(View view) {
    }

    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
    }

    public void initData() {

        String result = getArguments().getString("Bean");
        LogUtils.e(mTag + "result--"+result);
        Gson gson = new Gson();
        // The "Bean" argument must hold a TeamRequireDetailResultBean as JSON.
        TeamRequireDetailResultBean resultData = gson.fromJson(result, TeamRequireDetailResultBean.class);
        // Always uses the first top-level node's children, so the tree must be non-empty and that
        // node needs an entry at curPosition.
        List<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX> teamEquipments = resultData.getEquipmentsTree().get(0).getChildren();
        TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX teamEquipmentsBean = teamEquipments.get(curPosition);
        List<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean> childrenList = teamEquipmentsBean.getChildren();

        List<Integer> idSetList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < childrenList.size(); i++) {
            idList.add(childrenList.get(i).getCategoryId());
        }
        // Reduces the ids to distinct values in HashSet iteration order, so [7, 9, 7] becomes 7
        // and 9.
        HashSet<Integer> idSet = new HashSet<>(idList);
        LogUtils.e(mTag + "idSet--"+idSet);

        for (Integer tmp : idSet) {
            idSetList.add(tmp);
        }
        LogUtils.e(mTag + "idSetList--"+idSetList.size());

        //按categoryId分组
        List<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean> equipmentsBeanList = new ArrayList<>();
        // Builds one group per distinct id from all matching children in input order, named after
        // the last match; [7, 9, 7] gives group 7 with [c0, c2] and group 9 with [c1].
        for (int i = 0; i < idSetList.size(); i++) {
            int id = idSetList.get(i);
            LogUtils.e(mTag + "idSetList--id:"+id);
            TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean equipmentsBean = new TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean();
            List<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean> modelList = new ArrayList<>();
            for (int c = 0; c < childrenList.size(); c++) {
                int categoryId = childrenList.get(c).getCategoryId();
                LogUtils.e(mTag +"c:"+c+ "  当前categoryId:"+categoryId);
                if (id == categoryId) {
                    List<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean> twoLevelBeans = new ArrayList<>();
                    twoLevelBeans.add(childrenList.get(c));
                    equipmentsBean.setChildren(twoLevelBeans);
                    equipmentsBean.setCategoryName(childrenList.get(c).getCategoryName());
                    modelList.add(childrenList.get(c));
                }
                // Runs on the last index whether or not it matched, replacing the one-element list
                // set above with every match.
                if (c == childrenList.size() - 1) {
                    equipmentsBean.setChildren(modelList);
                }
            }
            LogUtils.e(mTag + "添加equipmentsBean--"+equipmentsBean.toString());
            equipmentsBeanList.add(equipmentsBean);
        }
        LogUtils.e(mTag + "equipmentsBeanList--"+equipmentsBeanList.size());

        LogUtils.e(mTag + "equipmentsBeanList--"+equipmentsBeanList.toString());

        // Single-column vertical list, unlike the two-column grid in the MainDeviceFragment
        // classes.
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(lm);
        TeamRequireDetailMainDeviceThreeListAdapter adapter = new TeamRequireDetailMainDeviceThreeListAdapter(R.layout.item_main_device_team_intro_rv, equipmentsBeanList);
        recyclerview.setAdapter(adapter);
        // Groups and ids share order, so the adapter can pair group i with idSetList.get(i).
        adapter.setCurPosition(curPosition);
        adapter.setIdList(idSetList);

    }

}
