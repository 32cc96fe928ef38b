/*
 * Reads a work-info bean passed as JSON in the fragment arguments, picks the equipment category at
 * index 4, regroups that category's children by categoryId, and shows the groups in a two-column
 * vertical grid. The base fragment supplies mContext and mTag and calls setLayout, initView,
 * initData and initListener. initView must assign recyclerview before initData runs, because
 * initData sets the layout manager and adapter on it. The tree is converted from ProjectInfoBean
 * types to TeamIntroResultBean types by serializing it to JSON and parsing it back, so data
 * carries over only through JSON field names the two shapes share.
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

/**
 * @Package: com.beldeno.gys.ui.activity.teaminfo.require.teamdevice
 * @ClassName: MainDeviceFragment5
 * @Description: 主要设备fragment
 */
public class MainDeviceFragment5 extends BaseUIFragment {
    /**
     * Assigned in initView; null until then.
     */
    RecyclerView recyclerview;

    /**
     * Zero-based index into the converted top-level list; if that list has five or fewer entries,
     * get(curPosition) throws IndexOutOfBoundsException. The same value is handed to the adapter.
     */
    int curPosition = 4;//父级标题栏位置(index)

    @Override
    public int setLayout() {

        return R.layout.fragment_main_device;
    }


    @Override
    public void initView(View mRootView) {
        recyclerview = mRootView.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        // If the "Bean" string is missing, Gson returns null for it and the getEquipmentsTree()
        // call below throws.
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag + "result--" + result);
        Gson gson = new Gson();
        ProjectInfoBean.WorkInfoListVosBean resultData = gson.fromJson(result, ProjectInfoBean.WorkInfoListVosBean.class);
        String EquipmentsTreeStr;
        //判断首项是否为自带设备要求(是：忽略一层标题；否：保留分组标题)
        if ("自带设备要求".equals(resultData.getEquipmentsTree().get(0).getCategoryName())) {
            // When the first entry carries the self-brought-equipment name, its children become
            // the top level, so curPosition counts inside that entry rather than across the whole
            // tree. An empty tree already throws at get(0) in the test above.
            List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX> equipmentsTree = resultData.getEquipmentsTree().get(0).getChildren();
            EquipmentsTreeStr = gson.toJson(equipmentsTree);
        } else {
            List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTree = resultData.getEquipmentsTree();
            EquipmentsTreeStr = gson.toJson(equipmentsTree);
        }
        LogUtils.e(mTag + "equipmentsTreeStr--" + EquipmentsTreeStr);
        //TeamIntroResultBean.TeamEquipmentsBean与同一工班项目需求类型相同
        Type type = new TypeToken<List<TeamIntroResultBean.TeamEquipmentsBean>>() {
        }.getType();
        // This JSON round trip turns the list from either branch into TeamEquipmentsBean objects;
        // Gson ignores JSON fields that have no matching field.
        List<TeamIntroResultBean.TeamEquipmentsBean> teamEquipments = gson.fromJson(EquipmentsTreeStr, type);
        LogUtils.e(mTag + "teamEquipments--" + teamEquipments);
        //1、父级：按curPosition取对应分类
        TeamIntroResultBean.TeamEquipmentsBean teamEquipmentsBean = teamEquipments.get(curPosition);
        LogUtils.e(mTag + "teamEquipmentsBean--name:" + teamEquipmentsBean.getCategoryName());

        //2、子级列表
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> childrenList = teamEquipmentsBean.getChildren();

        // A category without children logs an empty name instead of calling get(0).
        LogUtils.e(mTag + "childrenList--name:" + (childrenList.isEmpty() ? "" : childrenList.get(0).getCategoryName()));

        //3、遍历二级，收集每个二级的categoryId,去除重复id
        List<Integer> idSetList = new ArrayList<Integer>();
        // Raw ids in child order, duplicates kept.
        List<Integer> idList = new ArrayList<Integer>();
        for (int i = 0; i < childrenList.size(); i++) {
            idList.add(childrenList.get(i).getCategoryId());
        }
        // The HashSet drops duplicate ids. idSetList then follows the set's iteration order, not
        // the order the children appear, and that order sets the order of groups on screen.
        HashSet<Integer> idSet = new HashSet<Integer>(idList);
        LogUtils.e(mTag + "idSet--" + idSet);
        for (Integer id : idSet) {
            idSetList.add(id);//去除重复
        }
        LogUtils.e(mTag + "idSetList--" + idSetList.size());

        //4、idSetList集合Id个数遍历，相同id的相加for循环，其childrenList子集添加到同一个子集List，父层按idSetList顺序赋值
        List<TeamIntroResultBean.TeamEquipmentsBean> equipmentsBeanList = new ArrayList<TeamIntroResultBean.TeamEquipmentsBean>();
        // Builds one bean per distinct id. Example: child ids [7, 9, 7] give group 7 with [child0,
        // child2] and group 9 with [child1]. Group 7 takes child2's name, because each match
        // overwrites the name. An empty childrenList gives no groups and an empty grid.
        for (int i = 0; i < idSetList.size(); i++) {
            int id = idSetList.get(i);
            LogUtils.e(mTag + "idSetList--id:" + id);
            TeamIntroResultBean.TeamEquipmentsBean equipmentsBean = new TeamIntroResultBean.TeamEquipmentsBean();
            List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> modelList = new ArrayList<>();
            for (int c = 0; c < childrenList.size(); c++) {
                int categoryId = childrenList.get(c).getCategoryId();
                LogUtils.e(mTag + "c:" + c + "  当前categoryId:" + categoryId);
                if (id == categoryId) {
                    //相同id的相加for循环，其childrenList子集添加到同一个子集List，父层按idSetList顺序赋值：
                    List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> twoLevelBeans = new ArrayList<>();
                    twoLevelBeans.add(childrenList.get(c));
                    // This one-element list lasts only until the last pass of c, where modelList
                    // replaces it.
                    equipmentsBean.setChildren(twoLevelBeans);
                    LogUtils.e(mTag + "CategoryName--" + childrenList.get(c).getCategoryName());
                    equipmentsBean.setCategoryName(childrenList.get(c).getCategoryName());
                    modelList.add(childrenList.get(c));
                }
                // True once per id, on the final child, so each group ends up with every matching
                // child in original order. Every id comes from a child, so each group has at least
                // one child, and the get(0) in the logging loop below cannot fail.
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
            LogUtils.e(mTag + "equipmentsBeanList--子元素：" + equipmentsBeanList.get(i).getChildren().get(0).getCategoryName());
        }

        // Two columns, with items filled row by row from the top.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);
        MainDeviceListAdapter mainDeviceAdapter = new MainDeviceListAdapter(R.layout.item_main_device_team_intro_require_rv, equipmentsBeanList);
        recyclerview.setAdapter(mainDeviceAdapter);
        // idSetList lines up index for index with equipmentsBeanList, since groups were built in
        // idSetList order.
        mainDeviceAdapter.setCurPosition(curPosition);
        mainDeviceAdapter.setIdList(idSetList);

    }

    @Override
    public void initListener(View mRootView) {

    }


}
