/*
 * Shows the equipment category at index 3 of a work-info bean, passed as JSON under "Bean", as a
 * vertical single-column list grouped by categoryId. Unlike a filtered variant, the full equipment
 * tree is always used as the top level. The tree is re-parsed into TeamIntroResultBean entries,
 * and the chosen entry's children are merged per distinct id. The groups are then bound to
 * MainDeviceListAdapter with the team-intro item layout. recyclerview must be set by initView
 * before initData runs.
 */
package com.beldeno.gys.ui.activity.teaminfo.require.teamdevice;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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
 * @ClassName: OriginMainDeviceFragment1
 * @Description: 主要设备fragment
 */
public class OriginMainDeviceFragment1 extends BaseUIFragment {
    /**
     * Found in initView and used in initData.
     */
    RecyclerView recyclerview;

    /**
     * Index of the top-level category shown; fewer than four entries makes the get in initData
     * throw IndexOutOfBoundsException.
     */
    int curPosition = 3;

    @Override
    public int setLayout() {

        return R.layout.fragment_main_device;
    }


    @Override
    public void initView(View mRootView) {
        recyclerview=mRootView.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        // A missing "Bean" string makes Gson return null, and getEquipmentsTree() then throws.
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag+"result--"+result);
        Gson gson = new Gson();
        ProjectInfoBean.WorkInfoListVosBean resultData=gson.fromJson(result, ProjectInfoBean.WorkInfoListVosBean.class);

        // The tree is used as is, with no check on its first entry, so index 3 always counts
        // across all top-level groups.
        List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTree=resultData.getEquipmentsTree();
        String EquipmentsTreeStr=gson.toJson(equipmentsTree);
        LogUtils.e(mTag+"equipmentsTreeStr--"+EquipmentsTreeStr);
        //TeamIntroResultBean.TeamEquipmentsBean与同一工班项目需求类型相同
        Type type = new TypeToken<List<TeamIntroResultBean.TeamEquipmentsBean>>(){}.getType();
        // Re-parses the serialized tree as TeamEquipmentsBean objects; JSON fields without a
        // matching field are ignored.
        List<TeamIntroResultBean.TeamEquipmentsBean> teamEquipments = gson.fromJson(EquipmentsTreeStr, type);
        LogUtils.e(mTag+"teamEquipments--"+teamEquipments);
        //1、父级：按curPosition取对应分类
        TeamIntroResultBean.TeamEquipmentsBean  teamEquipmentsBean=teamEquipments.get(curPosition);

        //2、子级列表
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX>  childrenList=teamEquipmentsBean.getChildren();

        //3、遍历二级，收集每个二级的categoryId,去除重复id
        List<Integer> idSetList=new ArrayList<Integer>();
        // Child ids in child order, duplicates included.
        List<Integer> idList=new ArrayList<Integer>();
        for (int i = 0; i < childrenList.size(); i++) {
            idList.add(childrenList.get(i).getCategoryId());
        }
        // The set removes repeats; the iteration order it gives idSetList, not child order, sets
        // the order of the list rows.
        HashSet<Integer> idSet=new HashSet<Integer>(idList);
        LogUtils.e(mTag+"idSet--"+idSet);
        for (Integer id:idSet) {
            idSetList.add(id);//去除重复
        }
        LogUtils.e(mTag+"idSetList--"+idSetList.size());

        //4、idSetList集合Id个数遍历，相同id的相加for循环，其childrenList子集添加到同一个子集List，父层按idSetList顺序赋值
        List<TeamIntroResultBean.TeamEquipmentsBean> equipmentsBeanList=new ArrayList<TeamIntroResultBean.TeamEquipmentsBean>();
        // One bean per distinct id, with children collected from every matching child. Example:
        // ids [5, 2, 5] give bean 5 with child0 and child2, named after child2, and bean 2 with
        // child1. No children means no rows.
        for (int i = 0; i < idSetList.size(); i++) {
            int id=idSetList.get(i);
            LogUtils.e(mTag+"idSetList--id:"+id);
            TeamIntroResultBean.TeamEquipmentsBean equipmentsBean=new TeamIntroResultBean.TeamEquipmentsBean();
            List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> modelList=new ArrayList<>();
            for (int c = 0; c < childrenList.size(); c++) {
                int categoryId=childrenList.get(c).getCategoryId();
                LogUtils.e(mTag+"c:"+c+"  当前categoryId:"+categoryId);
                if(id==categoryId) {
                    //相同id的相加for循环，其childrenList子集添加到同一个子集List，父层按idSetList顺序赋值：
                    List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> twoLevelBeans=new ArrayList<>();
                    twoLevelBeans.add(childrenList.get(c));
                    // Replaced by modelList when c reaches the last child.
                    equipmentsBean.setChildren(twoLevelBeans);
                    equipmentsBean.setCategoryName(childrenList.get(c).getCategoryName());
                    modelList.add(childrenList.get(c));
                }
                // Fires once per id at the final child, leaving the bean with all matching
                // children. Each group has at least one child, so the get(0) in the logging loop
                // cannot fail.
                if( c == childrenList.size()-1){
                    equipmentsBean.setChildren(modelList);
                }
            }
            LogUtils.e(mTag+"添加equipmentsBean--"+equipmentsBean.toString());
            equipmentsBeanList.add(equipmentsBean);
        }
        LogUtils.e(mTag+"equipmentsBeanList--"+equipmentsBeanList.size());
        LogUtils.e(mTag+"equipmentsBeanList--"+equipmentsBeanList.toString());
        for (int i = 0; i < equipmentsBeanList.size(); i++) {
            LogUtils.e(mTag+"equipmentsBeanList--子元素："+equipmentsBeanList.get(i).getChildren().get(0).getCategoryName());
        }

        // Single vertical column, unlike the two-column grid of the other fragments.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        MainDeviceListAdapter mainDeviceAdapter = new MainDeviceListAdapter(R.layout.item_main_device_team_intro_rv, equipmentsBeanList);
        recyclerview.setAdapter(mainDeviceAdapter);
        // Both values are set after the adapter is attached; idSetList is in the same order as
        // equipmentsBeanList.
        mainDeviceAdapter.setCurPosition(curPosition);
        mainDeviceAdapter.setIdList(idSetList);
    }

    @Override
    public void initListener(View mRootView) {

    }


}
