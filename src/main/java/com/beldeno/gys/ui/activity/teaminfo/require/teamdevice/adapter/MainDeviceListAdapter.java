/*
 * Binds the outer list of equipment groups. Each row gets a title from its first child's category
 * name and a colour scheme chosen from the row's position. It also gets a nested vertical list
 * that MainDeviceItemAdapter fills with that group's children. Every bind builds a new layout
 * manager and inner adapter for the row's own nested RecyclerView.
 */
package com.beldeno.gys.ui.activity.teaminfo.require.teamdevice.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

/**
 * <p>描述：团队主要设备和作业设备的RV
 */
public class MainDeviceListAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamEquipmentsBean> {

    int curPosition = 0;

    int curTwoLevelId;

    List<Integer> idSetList;

    public MainDeviceListAdapter(int layoutResId, List<TeamIntroResultBean.TeamEquipmentsBean> data) {
        super(layoutResId, data);
    }


    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setIdList(List<Integer> idList) {
        this.idSetList = idList;
    }

    /**
     * Precondition: each group's children list must hold at least one entry, because the title is
     * read from index 0 of it.
     */
    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.TeamEquipmentsBean item) {

        // Colours repeat every 6 positions. Position 7 gives 7 % 6 = 1 and is blue, and position 8
        // gives 2 and is green. A position of -1 matches no branch and keeps the row's current
        // drawables.
        int position = helper.getPosition();
        helper.setText(R.id.tv_device_name, item.getChildren().get(0).getCategoryName());

        LogUtils.e(mTag + "二级设备名:" + item.getChildren().get(0).getCategoryName());

        View item_left_bg = helper.getView(R.id.item_left_bg);
        View item_right = helper.getView(R.id.item_right);
        ImageView iv_dot_title = helper.getView(R.id.iv_dot_title);

        //按位置每两项轮换一种颜色：蓝色、绿色、橙色
        if (position % 6 == 0 || position % 6 == 1) { // 蓝色

            // Each branch sets all three views, so a recycled row that takes any branch shows
            // nothing left over from its previous scheme.
            UIUtils.setBackground(item_left_bg, R.drawable.shape_corner_left_solid_6ea0fa_blue);
            UIUtils.setBackground(item_right, R.drawable.shape_corner_right_solid_f5f9ff_blue);

            UIUtils.setImageResource(iv_dot_title, R.drawable.shape_corner_circle_94b7ff_blue);


        } else if (position % 6 == 2 || position % 6 == 3) { // 绿色

            UIUtils.setBackground(item_left_bg, R.drawable.shape_corner_left_solid_8cdd5d_green);
            UIUtils.setBackground(item_right, R.drawable.shape_corner_right_solid_f9fcf7_green);

            UIUtils.setImageResource(iv_dot_title, R.drawable.shape_corner_circle_c9e4ba_green);
        } else if (position % 6 == 4 || position % 6 == 5) { // 橙色

            UIUtils.setBackground(item_left_bg, R.drawable.shape_corner_left_solid_fbb257_orange);
            UIUtils.setBackground(item_right, R.drawable.shape_corner_right_solid_fbf5ec_orange);

            UIUtils.setImageResource(iv_dot_title, R.drawable.shape_corner_circle_fae1c2_orange);

        }

        //二级设备名-对应-----------------------------------------------
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> childrenList = item.getChildren();

        RecyclerView rv_main_device = helper.getView(R.id.rv_main_device);
        // A new vertical layout manager and inner adapter replace whatever the recycled row held
        // before.
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_main_device.setLayoutManager(lm);

        // The inner adapter gets the same children list used for the title, so the first child is
        // both the title source and the first inner row.
        MainDeviceItemAdapter adapter = new MainDeviceItemAdapter(R.layout.item_main_device_team_require_rv_item, childrenList);
        rv_main_device.setAdapter(adapter);

    }
}
