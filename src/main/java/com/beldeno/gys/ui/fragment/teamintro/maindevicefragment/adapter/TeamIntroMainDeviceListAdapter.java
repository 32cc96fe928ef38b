/*
 * Draws one card per TeamEquipmentsBean. The title comes from its first child's categoryName, and
 * the colour theme cycles blue, green, orange by row position. The card body is a nested vertical
 * list of the bean's children bound by TeamIntroMainDeviceItemAdapter. Both the nested adapter and
 * the layout manager are rebuilt on every bind.
 */
package com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

public class TeamIntroMainDeviceListAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamEquipmentsBean> {


    int curPosition = 0;
    int curTwoLevelId;
    List<Integer> idSetList;

    public TeamIntroMainDeviceListAdapter(int layoutResId, List<TeamIntroResultBean.TeamEquipmentsBean> data) {
        super(layoutResId, data);
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setIdList(List<Integer> idSetList) {
        this.idSetList = idSetList;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.TeamEquipmentsBean item) {
        int position = helper.getPosition();
        // The bean's children must be non-empty, otherwise get(0) throws
        // IndexOutOfBoundsException.
        helper.setText(R.id.tv_device_name, item.getChildren().get(0).getCategoryName());

        View item_left_bg = helper.getView(R.id.item_left_bg);
        View item_right = helper.getView(R.id.item_right);
        ImageView iv_dot_title = helper.getView(R.id.iv_dot_title);
        // Example: position 4 gives 4 % 3 = 1, green. Java's remainder keeps the sign, so a
        // negative position such as -1 matches no branch, and a recycled view keeps the colours of
        // its previous row.
        if (position % 3 == 0) {//蓝色
            UIUtils.setBackground(item_left_bg, R.drawable.shape_corner_left_solid_6ea0fa_blue);
            UIUtils.setBackground(item_right, R.drawable.shape_corner_right_solid_f5f9ff_blue);
            UIUtils.setImageResource(iv_dot_title, R.drawable.shape_corner_circle_94b7ff_blue);
        } else if (position % 3 == 1) {//绿色
            UIUtils.setBackground(item_left_bg, R.drawable.shape_corner_left_solid_8cdd5d_green);
            UIUtils.setBackground(item_right, R.drawable.shape_corner_right_solid_f9fcf7_green);
            UIUtils.setImageResource(iv_dot_title, R.drawable.shape_corner_circle_c9e4ba_green);
        } else if (position % 3 == 2) {//橙色
            UIUtils.setBackground(item_left_bg, R.drawable.shape_corner_left_solid_fbb257_orange);
            UIUtils.setBackground(item_right, R.drawable.shape_corner_right_solid_fbf5ec_orange);
            UIUtils.setImageResource(iv_dot_title, R.drawable.shape_corner_circle_fae1c2_orange);
        }

        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> childrenList = item.getChildren();

        RecyclerView rv_main_device = helper.getView(R.id.rv_main_device);

        // A new manager is made on each bind because a LayoutManager can be attached to only one
        // RecyclerView. The nested list lays out nothing until one is set.
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_main_device.setLayoutManager(lm);

        // The nested adapter gets the bean's own children list, so it shows only the items of this
        // card.
        TeamIntroMainDeviceItemAdapter adapter = new TeamIntroMainDeviceItemAdapter(R.layout.item_main_device_team_intro_rv_item, childrenList);
        rv_main_device.setAdapter(adapter);
    }
}
