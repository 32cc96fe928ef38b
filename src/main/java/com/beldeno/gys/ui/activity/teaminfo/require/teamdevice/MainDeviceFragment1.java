/*
 * Shows the equipment requirements of a work item as a two-column grid, grouping third-level
 * entries by category id. initData parses the "Bean" argument into a WorkInfoListVosBean and
 * unwraps an optional top-level node. It then round-trips the tree through Gson JSON to
 * reinterpret it as TeamIntroResultBean equipment beans. Next it takes the node at curPosition,
 * collects the distinct category ids of that node's children, and builds one bean per id that
 * holds every child with that id. The grouped beans and the id list, kept in the same order, go to
 * MainDeviceListAdapter together with curPosition.
 */
package com.beldeno.gys.ui.activity.teaminfo.require.teamdevice;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class MainDeviceFragment1 extends BaseUIFragment {
    RecyclerView recyclerview;
    /**
     * Index of the second-level node to show. It is never changed from 0 here, and it is also
     * passed to the adapter.
     */
    int curPosition = 0;


    public MainDeviceFragment1() {
    }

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
        // Needs a "Bean" argument with a non-empty equipmentsTree. On an empty tree, get(0) throws
        // IndexOutOfBoundsException.
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag + "result--" + result);
        Gson gson = new Gson();
        ProjectInfoBean.WorkInfoListVosBean resultData = gson.fromJson(result, ProjectInfoBean.WorkInfoListVosBean.class);
        List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX> equipmentsTree;
        String equipmentsTreeStr;
        // When the first node's name matches this fixed label, that node's children become the
        // list. Otherwise the whole tree is used as it is.
        if ("自带设备要求".equals(resultData.getEquipmentsTree().get(0).getCategoryName())) {
            equipmentsTree = resultData.getEquipmentsTree().get(0).getChildren();
            // Serializing and then re-parsing maps fields by JSON name, which turns ChildrenBeanX
            // or EquipmentsTreeBean objects into TeamEquipmentsBean objects. Fields with no
            // matching name are dropped.
            equipmentsTreeStr = gson.toJson(equipmentsTree);
        } else {
            List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTree1 = resultData.getEquipmentsTree();
            equipmentsTreeStr = gson.toJson(equipmentsTree1);
        }
        LogUtils.e(mTag + "equipmentsTreeStr--" + equipmentsTreeStr);
        Type type = new TypeToken<List<TeamIntroResultBean.TeamEquipmentsBean>>() {
        }.getType();
        List<TeamIntroResultBean.TeamEquipmentsBean> teamEquipments = gson.fromJson(equipmentsTreeStr, type);
        LogUtils.e(mTag + "teamEquipments--" + teamEquipments);
        //获取二级数据
        TeamIntroResultBean.TeamEquipmentsBean teamEquipmentsBean = teamEquipments.get(curPosition);
        LogUtils.e(mTag + "teamEquipmentsBean--name:" + teamEquipmentsBean.getCategoryName());
        //获取三级数据
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> childrenList = teamEquipmentsBean.getChildren();
        LogUtils.e(mTag + "childrenList--name:" + (childrenList.isEmpty() ? "" : childrenList.get(0).getCategoryName()));
        //要与二级共业的四级数据
        List<Integer> idSetList = new ArrayList<>();
        //1.找出二级与当前三级相关的四级
        List<Integer> idList = new ArrayList<>();
        // An empty childrenList yields no ids, which produces an empty grid.
        for (int i = 0; i < childrenList.size(); i++) {
            idList.add(childrenList.get(i).getCategoryId());
        }
        //2.把他们的categoryId全部放入Set中,集合元素不能重复
        HashSet<Integer> idSet = new HashSet<>(idList);
        LogUtils.e(mTag + "idSet--" + idSet);
        for (Integer tmp : idSet) {
            idSetList.add(tmp);
        }
        LogUtils.e(mTag + "idSetList--" + idSetList.size());
        //构建要返回的新的Bean数据
        List<TeamIntroResultBean.TeamEquipmentsBean> equipmentsBeanList = new ArrayList<>();
        for (int i = 0; i < idSetList.size(); i++) {
            int id = idSetList.get(i);
            LogUtils.e(mTag + "idSetList--id:" + id);
            //和他有相同categoryId的所有四级数据
            TeamIntroResultBean.TeamEquipmentsBean equipmentsBean = new TeamIntroResultBean.TeamEquipmentsBean();
            List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> modelList = new ArrayList<>();
            // Example: children ids [5, 7, 5] give groups 5 and 7. For 5, modelList ends as
            // [child0, child2], and the name is child2's because each match overwrites the name.
            // For 7, the group is [child1].
            for (int c = 0; c < childrenList.size(); c++) {
                int categoryId = childrenList.get(c).getCategoryId();
                LogUtils.e(mTag + "c:" + c + "  当前categoryId:" + categoryId);
                if (id == categoryId) {
                    List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> twoLevelBeans = new ArrayList<>();
                    twoLevelBeans.add(childrenList.get(c));
                    // This one-element list is replaced at the last iteration by modelList, so the
                    // final children are all the matches.
                    equipmentsBean.setChildren(twoLevelBeans);
                    LogUtils.e(mTag + "CategoryName--" + childrenList.get(c).getCategoryName());
                    equipmentsBean.setCategoryName(childrenList.get(c).getCategoryName());
                    modelList.add(childrenList.get(c));
                }
                // Runs on the last child whether or not it matched, and replaces the children with
                // the full group list.
                if (c == childrenList.size() - 1) {
                    equipmentsBean.setChildren(modelList);
                }
            }
            LogUtils.e(mTag + "添加equipmentsBean--" + equipmentsBean.toString());
            equipmentsBeanList.add(equipmentsBean);
        }
        LogUtils.e(mTag + "equipmentsBeanList--" + equipmentsBeanList.size());
        LogUtils.e(mTag + "equipmentsBeanList--" + equipmentsBeanList.toString());
        for (int i = 0; i < equipmentsBeanList.size(); i++) {
            // get(0) finds an element because every id came from some child, so each group holds
            // at least one entry.
            LogUtils.e(mTag + "equipmentsBeanList--子元素：" + equipmentsBeanList.get(i).getChildren().get(0).getCategoryName());
        }
        //下面开始构建adapter
        GridLayoutManager lm = new GridLayoutManager(mContext, 2);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        MainDeviceListAdapter adapter = new MainDeviceListAdapter(R.layout.item_main_device_team_intro_require_rv, equipmentsBeanList);
        recyclerview.setAdapter(adapter);
        adapter.setCurPosition(curPosition);
        // Gives the adapter the grouped ids in the same order as equipmentsBeanList.
        adapter.setIdList(idSetList);
    }

    @Override
    public void initListener(final View view) {

    }


}
