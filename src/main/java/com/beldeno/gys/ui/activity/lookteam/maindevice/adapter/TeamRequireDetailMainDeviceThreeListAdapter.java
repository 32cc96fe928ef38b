/*
 * Renders each category row of the equipment tree with a title, a colour theme picked from the row
 * position, and a nested vertical list of the row's children drawn by
 * TeamRequireDetailMainDeviceThreeItemAdapter. Callers can store a current position and an id list
 * through the setters. Binding itself reads only the row position, the item and the context.
 */
package com.beldeno.gys.ui.activity.lookteam.maindevice.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailResultBean;

import java.util.List;

public class TeamRequireDetailMainDeviceThreeListAdapter extends BaseQuickAdapterTag<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean>{

    int curPosition = 0;
    List<Integer> idSetList;
    int curTwoLevelId;

    public TeamRequireDetailMainDeviceThreeListAdapter(int layoutResId, List<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean> data) {
        super(layoutResId, data);
    }

    public void setCurPosition(int curPosition){
         this.curPosition = curPosition;
    }

    public void setIdList(List<Integer> idSetList){
        this.idSetList = idSetList;
    }



    @Override
    protected void convert(BaseViewHolder helper, TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean item) {
        // The row position drives the colour cycle below.
        int pos = helper.getPosition();
        // The title comes from the first child's category name, so each item needs a non-empty
        // children list.
        helper.setText(R.id.tv_device_name,item.getChildren().get(0).getCategoryName());
        View item_left_bg = helper.getView(R.id.item_left_bg);
        View item_right = helper.getView(R.id.item_right);
        ImageView iv_dot_title = helper.getView(R.id.iv_dot_title);
        // Colours repeat every six rows in pairs: positions 0–1 use the blue drawables, 2–3 the
        // green ones and 4–5 the orange ones. For example, position 9 gives 9 % 6 = 3, which
        // selects the green set.
        if(pos%6 ==0 || pos %6 == 1){
            UIUtils.setBackground(item_left_bg,R.drawable.shape_corner_left_solid_6ea0fa_blue);
            UIUtils.setBackground(item_right,R.drawable.shape_corner_right_solid_f5f9ff_blue);
            UIUtils.setImageResource(iv_dot_title,R.drawable.shape_corner_circle_94b7ff_blue);
        }else if(pos % 6 ==2 || pos % 6 == 3){
            UIUtils.setBackground(item_left_bg,R.drawable.shape_corner_left_solid_8cdd5d_green);
            UIUtils.setBackground(item_right,R.drawable.shape_corner_right_solid_f9fcf7_green);
            UIUtils.setImageResource(iv_dot_title,R.drawable.shape_corner_circle_c9e4ba_green);
        }else if(pos % 6 ==4 || pos % 6 == 5){
            UIUtils.setBackground(item_left_bg,R.drawable.shape_corner_left_solid_fbb257_orange);
            UIUtils.setBackground(item_right,R.drawable.shape_corner_right_solid_fbf5ec_orange);
            UIUtils.setImageResource(iv_dot_title,R.drawable.shape_corner_circle_fae1c2_orange);
        }
        List<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean> childrenList = item.getChildren();
        RecyclerView rv_main_device = helper.getView(R.id.rv_main_device);
        // A new layout manager and item adapter are created on every bind, so a recycled row
        // always shows the children of the item now bound to it rather than those of an earlier
        // item.
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        rv_main_device.setLayoutManager(lm);
        TeamRequireDetailMainDeviceThreeItemAdapter adapter = new TeamRequireDetailMainDeviceThreeItemAdapter(R.layout.item_main_device_team_require_rv_item,childrenList);

        rv_main_device.setAdapter(adapter);

    }
}
