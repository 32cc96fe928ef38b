/*
 * Shows the sixth equipment category (index 5) of a work-info equipment tree in a two-column grid,
 * grouping its entries by categoryId. initView binds the RecyclerView. initData parses the "Bean"
 * argument JSON, selects the category list, converts it via Gson into TeamIntroResultBean beans,
 * groups the chosen category's children and passes the groups with their distinct ids to
 * MainDeviceListAdapter. initView must run before initData, since initData uses the recyclerview
 * field that initView assigns.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MainDeviceFragment6 extends BaseUIFragment {

    RecyclerView recyclerview;
    /**
     * Which converted category this fragment shows; the adapter gets the same value.
     */
    int curPosition = 5;

    public int setLayout() {
        return R.layout.fragment_main_device;
    }

    public void initListener(View view) {
    }

    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
    }

    public void initData() {

        // Needs a "Bean" argument with a WorkInfoListVosBean in JSON form; every later step
        // derives from it.
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag + "result--"+result);

        Gson gson = new Gson();
        ProjectInfoBean.WorkInfoListVosBean resultData = gson.fromJson(result, ProjectInfoBean.WorkInfoListVosBean.class);
        //判断两种情况
        String equipmentsTreeStr;
        // If the first node's name is "自带设备要求", the list of categories is that node's children;
        // otherwise it is the top-level list. get(0) needs a non-empty tree.
        if ("自带设备要求".equals(resultData.getEquipmentsTree().get(0).getCategoryName())){
            List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX> equipmentsTree = resultData.getEquipmentsTree().get(0).getChildren();
            equipmentsTreeStr = gson.toJson(equipmentsTree);
        }else {
            List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTree = resultData.getEquipmentsTree();
            equipmentsTreeStr = gson.toJson(equipmentsTree);
        }

        LogUtils.e(mTag + "equipmentsTreeStr--"+equipmentsTreeStr);

        // The JSON round trip copies fields with matching names into TeamEquipmentsBean objects;
        // Gson ignores names that have no field.
        Type type = new TypeToken<List<TeamIntroResultBean.TeamEquipmentsBean>>() {
        }.getType();
        List<TeamIntroResultBean.TeamEquipmentsBean> teamEquipments = gson.fromJson(equipmentsTreeStr, type);
        LogUtils.e(mTag + "teamEquipments--"+teamEquipments);
        // The converted list must have six or more entries for index 5.
        TeamIntroResultBean.TeamEquipmentsBean teamEquipmentsBean = teamEquipments.get(curPosition);
        LogUtils.e(mTag + "teamEquipmentsBean--name:"+teamEquipmentsBean.getCategoryName());

        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> childrenList = teamEquipmentsBean.getChildren();
        // When there are no children, an empty string is logged and get(0) is not called.
        LogUtils.e(mTag + "childrenList--name:"+(childrenList.isEmpty() ? "" : childrenList.get(0).getCategoryName()));

        // Holds the distinct categoryIds in HashSet iteration order; [7, 9, 7] reduces to the two
        // ids 7 and 9.
        List<Integer> idSetList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < childrenList.size(); i++) {
            idList.add(childrenList.get(i).getCategoryId());
        }
        HashSet<Integer> idSet = new HashSet<>(idList);
        LogUtils.e(mTag + "idSet--"+idSet);

        for (Integer tmp : idSet) {
            idSetList.add(tmp);
        }
        LogUtils.e(mTag + "idSetList--"+idSetList.size());

        //按categoryId分组
        List<TeamIntroResultBean.TeamEquipmentsBean> equipmentsBeanList = new ArrayList<>();
        // For each distinct id, gathers the matching children in input order and takes the name of
        // the last match. For [7, 9, 7], group 7 gets [c0, c2] named like c2, and group 9 gets
        // [c1].
        for (int i = 0; i < idSetList.size(); i++) {
            int id = idSetList.get(i);
            LogUtils.e(mTag + "idSetList--id:"+id);
            TeamIntroResultBean.TeamEquipmentsBean equipmentsBean = new TeamIntroResultBean.TeamEquipmentsBean();
            List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> modelList = new ArrayList<>();
            for (int c = 0; c < childrenList.size(); c++) {
                int categoryId = childrenList.get(c).getCategoryId();
                LogUtils.e(mTag +"c:"+c+ "  当前categoryId:"+categoryId);
                if (id == categoryId) {
                    List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> twoLevelBeans = new ArrayList<>();
                    twoLevelBeans.add(childrenList.get(c));
                    // Overwritten on the last pass of c by modelList, so this one-element list
                    // does not remain.
                    equipmentsBean.setChildren(twoLevelBeans);
                    LogUtils.e(mTag + "CategoryName--" + childrenList.get(c).getCategoryName());
                    equipmentsBean.setCategoryName(childrenList.get(c).getCategoryName());
                    modelList.add(childrenList.get(c));
                }
                // Executes on the final index even without a match, so the group keeps every
                // match.
                if (c == childrenList.size() - 1) {
                    equipmentsBean.setChildren(modelList);
                }
            }
            LogUtils.e(mTag + "添加equipmentsBean--"+equipmentsBean.toString());
            equipmentsBeanList.add(equipmentsBean);
        }
        // Group order matches idSetList order; with no children, the list stays empty.
        LogUtils.e(mTag + "equipmentsBeanList--"+equipmentsBeanList.size());

        LogUtils.e(mTag + "equipmentsBeanList--"+equipmentsBeanList.toString());

        for (int i = 0; i < equipmentsBeanList.size(); i++) {
            // get(0) is always present, since every group has at least the child its id came from.
            LogUtils.e(mTag + "equipmentsBeanList--子元素："+equipmentsBeanList.get(i).getChildren().get(0).getCategoryName());
        }

        GridLayoutManager lm = new GridLayoutManager(mContext,2);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(lm);
        MainDeviceListAdapter adapter = new MainDeviceListAdapter(R.layout.item_main_device_team_intro_require_rv, equipmentsBeanList);
        recyclerview.setAdapter(adapter);
        // The adapter gets the category index and the distinct ids, ordered like the groups.
        adapter.setCurPosition(curPosition);
        adapter.setIdList(idSetList);

    }

}
