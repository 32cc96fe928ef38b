/*
 * Binds one card per core member: a background chosen by position and selection, then name, job
 * title, age with degree, years of experience and a gender icon. Selection lives in each person's
 * selected flag. A tap sets the tapped person's flag and asks the owning
 * TeamIntroCoreMemberFragment to refresh, which rewrites every flag and redraws the list.
 * setFragment must be called before any row is tapped, because the click handler calls refresh on
 * the stored fragment.
 */
package com.beldeno.gys.ui.fragment.teamintro.adapter.coremember;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.ui.fragment.teamintro.TeamIntroCoreMemberFragment;

import java.util.List;

public class TeamCoreMemberAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.PersonsBean> {

    TeamIntroCoreMemberFragment fragment;
    int selectPosition = 0;

    public TeamCoreMemberAdapter(int layoutResId, @Nullable List<TeamIntroResultBean.PersonsBean> data) {
        super(layoutResId, data);
    }

    public void setFragment(TeamIntroCoreMemberFragment fragment, int selectPosition) {
        this.fragment = fragment;
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.PersonsBean item) {

        int position = helper.getPosition();
        LinearLayout item_root = helper.getView(R.id.item_root);
        boolean selected = item.isSelected();
        // The card image depends on position modulo 3 and on the item's selected flag. Residue 0
        // uses the p1 images, and residues 1 and 2 both use the p2 images. Example: an unselected
        // card at position 4 gets bg_core_member_p2.
        if (position % 3 == 0) {
            if (selected) {
                UIUtils.setBackground(item_root, R.mipmap.bg_core_member_p1_selected);
            } else {
                UIUtils.setBackground(item_root, R.mipmap.bg_core_member_p1);
            }


        } else if (position % 3 == 1) {
            if (selected) {
                UIUtils.setBackground(item_root, R.mipmap.bg_core_member_p2_selected);
            } else {
                UIUtils.setBackground(item_root, R.mipmap.bg_core_member_p2);
            }


        } else if (position % 3 == 2) {
            if (selected) {
                UIUtils.setBackground(item_root, R.mipmap.bg_core_member_p2_selected);
            } else {
                UIUtils.setBackground(item_root, R.mipmap.bg_core_member_p2);
            }

        }
        item_root .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LogUtils.e(mTag+"setOnClickListener--"+position);

                // refresh then resets every flag from the tapped index, so the tapped person ends
                // up as the only one selected.
                item.setSelected(true);
                fragment.refresh(position);
            }
        });

        // When StringUtils.isNotNull rejects the degree, the tag shows the age label with nothing
        // after it instead of a null.
        String degree = "";
        if (StringUtils.isNotNull(item.getDegreeStr())) {
            degree = item.getDegreeStr();
        }

        helper.setText(R.id.tv_name, item.getPersonName()).setText(R.id.tv_job_title, item.getPosition())
                .setText(R.id.tv_tag, item.getAge() + "岁  " + degree)
                .setText(R.id.tv_work_year, item.getWorkYear() + "年行业经验");
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        // Gender 0 picks one icon and 1 the other; any other value leaves this view's background
        // unchanged.
        if (item.getGender() == 0) {
            UIUtils.setBackground(iv_sex, R.mipmap.ic_women_v2);
        } else if (1 == item.getGender()) {
            UIUtils.setBackground(iv_sex, R.mipmap.ic_man_v2);
        }

    }
}
