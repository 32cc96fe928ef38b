/*
 * Builds a two-column grid of device categories from a project's work-info JSON passed in the
 * "Bean" argument. initView binds the RecyclerView. initData then parses the JSON, picks the
 * top-level equipment entry at curPosition, groups that entry's children by categoryId, and hands
 * the groups and the distinct ids to MainDeviceListAdapter. initListener is empty, so this
 * fragment adds no click handling to the grid.
 */
package com.beldeno.gys.ui.activity.teaminfo.require.teamdevice;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.ui.activity.teaminfo.require.teamdevice.adapter.MainDeviceListAdapter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MainDeviceFragment2 extends BaseUIFragment {

    RecyclerView recyclerview;
    /**
     * Index into the converted equipment list: 1 selects the second entry, and the same value is
     * later given to the adapter.
     */
    int curPosition = 1;
    @Override
    public int setLayout() {
        return R.layout.fragment_main_device;
    }

    @Override
    public void initView(View view) {
        // recyclerview is read at the end of initData, so this binding must happen before initData
        // runs.
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        // The arguments must carry the JSON under "Bean". Without them getArguments() or the
        // parsed result is null and the steps below throw.
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag + "result--" + result);
        // 解析数据 拆分二级设备
        Gson gson = new Gson();
        ProjectInfoBean.WorkInfoListVosBean resultData = gson.fromJson(result, ProjectInfoBean.WorkInfoListVosBean.class);

        // 只取二级的children
        String equipmentsTreeStr;
        // When the first tree node has exactly this category name, that node's children are used
        // instead of the whole tree. Either way the tree needs at least one node for get(0).
        if ("自带设备要求".equals(resultData.getEquipmentsTree().get(0).getCategoryName())) {
            List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX> equipmentsTree = resultData.getEquipmentsTree().get(0).getChildren();
            equipmentsTreeStr = gson.toJson(equipmentsTree);
        } else {
            List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTree = resultData.getEquipmentsTree();
            equipmentsTreeStr = gson.toJson(equipmentsTree);
        }
        LogUtils.e(mTag + "equipmentsTreeStr--" + equipmentsTreeStr);
        // Serialising and re-parsing converts the project beans into
        // TeamIntroResultBean.TeamEquipmentsBean by matching JSON field names. By Gson's default,
        // fields the target type lacks are ignored.
        Type type = new TypeToken<List<TeamIntroResultBean.TeamEquipmentsBean>>() {
        }.getType();
        List<TeamIntroResultBean.TeamEquipmentsBean> teamEquipments = gson.fromJson(equipmentsTreeStr, type);
        LogUtils.e(mTag + "teamEquipments--" + teamEquipments);
        // teamEquipments must hold at least curPosition + 1 entries (two here), or get throws
        // IndexOutOfBoundsException.
        TeamIntroResultBean.TeamEquipmentsBean teamEquipmentsBean = teamEquipments.get(curPosition);  // 默认第二个
        LogUtils.e(mTag + "teamEquipmentsBean--" + "name:" + teamEquipmentsBean.getCategoryName());
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> childrenList = teamEquipmentsBean.getChildren();
        // An empty childrenList logs an empty name instead of calling get(0).
        LogUtils.e(mTag + "childrenList--" + "name:" + (childrenList.isEmpty() ? "" : childrenList.get(0).getCategoryName()));

        List<Integer> idSetList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < childrenList.size(); i++) {
            int categoryId = childrenList.get(i).getCategoryId();
            idList.add(categoryId);
        }
        // The HashSet drops repeated ids. idSetList then follows the set's iteration order, not
        // the order in childrenList. If childrenList is empty, both lists stay empty and the grid
        // gets no items.
        HashSet<Integer> idSet = new HashSet<>(idList);
        LogUtils.e(mTag + "idSet--" + idSet);    // 去重ID
        for (Integer tmp : idSet) {
            idSetList.add(tmp);
        }
        LogUtils.e(mTag + "idSetList--" + idSetList.size());

        List<TeamIntroResultBean.TeamEquipmentsBean> equipmentsBeanList = new ArrayList<>();
        // Builds one group per distinct id. Example: children with ids [5, 7, 5] give two groups;
        // the group for 5 ends with children [child0, child2] and child2's name, and the group for
        // 7 with [child1].
        for (int i = 0; i < idSetList.size(); i++) {
            int id = idSetList.get(i);
            LogUtils.e(mTag + "idSetList--" + "id:" + id);
            TeamIntroResultBean.TeamEquipmentsBean equipmentsBean = new TeamIntroResultBean.TeamEquipmentsBean();
            List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> modelList = new ArrayList<>();
            for (int c = 0; c < childrenList.size(); c++) {  // 循环一级数据
                int categoryId = childrenList.get(c).getCategoryId();
                LogUtils.e(mTag + "c:" + c + "  " + "当前categoryId:" + categoryId);
                if (id == categoryId) {
                    List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> twoLevelBeans = new ArrayList<>();
                    twoLevelBeans.add(childrenList.get(c));
                    // Every match replaces children with a one-item list and the name with this
                    // child's name, so the last matching child's name wins. The one-item list is
                    // overwritten at the final index.
                    equipmentsBean.setChildren(twoLevelBeans);
                    LogUtils.e(mTag + "CategoryName--" + childrenList.get(c).getCategoryName());
                    equipmentsBean.setCategoryName(childrenList.get(c).getCategoryName());
                    modelList.add(childrenList.get(c));
                }
                // At the last index the group's children become all matches gathered in modelList.
                // Each id came from childrenList, so every group gets at least one child.
                if (c == childrenList.size() - 1) {  // 最后一次赋值
                    equipmentsBean.setChildren(modelList);
                }
            }
            LogUtils.e(mTag + "添加equipmentsBean--" + equipmentsBean.toString());
            equipmentsBeanList.add(equipmentsBean);
        }
        LogUtils.e(mTag + "equipmentsBeanList--" + equipmentsBeanList.size());
        LogUtils.e(mTag + "equipmentsBeanList--" + equipmentsBeanList.toString());
        // get(0) cannot meet an empty list here, because each group was built from an id that
        // occurs in childrenList.
        for (int i = 0; i < equipmentsBeanList.size(); i++) {
            LogUtils.e(mTag + "equipmentsBeanList--" + "子元素：" + equipmentsBeanList.get(i).getChildren().get(0).getCategoryName());
        }
        //Adapter
        GridLayoutManager lm = new GridLayoutManager(mContext, 2);
        lm.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(lm);
        MainDeviceListAdapter adapter = new MainDeviceListAdapter(R.layout.item_main_device_team_intro_require_rv, equipmentsBeanList);
        recyclerview.setAdapter(adapter);
        // equipmentsBeanList was filled in idSetList order, so position i in the adapter's list
        // corresponds to idSetList.get(i).
        adapter.setCurPosition(curPosition);
        adapter.setIdList(idSetList);

    }

    @Override
    public void initListener(View view) {

    }



}
