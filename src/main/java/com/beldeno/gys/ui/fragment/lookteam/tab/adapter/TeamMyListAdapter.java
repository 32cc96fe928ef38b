/*
 * Binds one card per record of the team list held in TeamMyListResultBean, with the same layout
 * and rules as TeamAllListAdapter: avatar, name, up to six info labels, up to three wrapping tag
 * chips, and a click gate. The gate reads the two int flags at click time; their setters can be
 * called at any point, and cards already on screen use the new values on their next click. Under
 * show flag 0 the check flag picks the prompt from showDialog, a toast, or the detail screen; show
 * flag 1 always opens the detail screen.
 */
package com.beldeno.gys.ui.fragment.lookteam.tab.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListResultBean;
import com.beldeno.gys.ui.activity.company.detail.adapter.FlexboxAdapter;
import com.beldeno.gys.ui.activity.teaminfo.detail.TeamDetailActivityV2;

import java.util.ArrayList;
import java.util.List;

public class TeamMyListAdapter extends BaseQuickAdapterTag<TeamMyListResultBean.RecordsBean> {

    /**
     * Left at the int default of 0, this flag makes a click under show flag 0 show the
     * not-approved toast.
     */
    int companyCheckFlag;//审核状态：-1 需先完善企业基础信息，1 可进入，0/2/3 审核未通过
    int companyShowFlag;//等于1时直接进入详情

    public TeamMyListAdapter(@LayoutRes int layoutResId, @Nullable List<TeamMyListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMyListResultBean.RecordsBean item) {
        ImageView iv_team = helper.getView(R.id.iv_team);
        String avatarUrl = item.getAvatarUrl();
        // Null or empty avatar URLs fall back to a fixed default image, so GlideUtils always gets
        // something to load.
        if (StringUtils.isNull(avatarUrl)) {
            avatarUrl = "https://assets.example/avatar.png";
        }
        GlideUtils.loadImageView(mContext, avatarUrl, iv_team);
        helper.setText(R.id.tv_name, item.getTeamName());
        //第一行标签
        List<String> requiredInfoList = new ArrayList<String>();
        // Type names come first, then headcount ("人", persons) and years of construction
        // experience, which are added unconditionally, so at least two labels always exist.
        List<String> teamTypeNameList = item.getTeamTypeName();
        if (null != teamTypeNameList && teamTypeNameList.size() > 0) {
            requiredInfoList.addAll(teamTypeNameList);
        }
        requiredInfoList.add(item.getPersonNum() + "人");
        requiredInfoList.add(item.getJobYear() + "年施工经验");

        LinearLayout line2 = helper.getView(R.id.item_required_info_line2);
        // Three labels fit on the first row; the second row shows only from four labels up.
        // Example: one type name gives 1 + 2 = 3 labels, so line2 stays gone.
        if (requiredInfoList.size() <= 3) {
            UIUtils.setViewGone(line2);
        } else {
            UIUtils.setViewVisible(line2);
        }
        // Reset before the loop so that a recycled card does not keep tag5 or tag6 visible from a
        // record with more labels.
        helper.setVisible(R.id.tv_required_info_tag5, false);
        helper.setVisible(R.id.tv_required_info_tag6, false);
        // Labels past index 5 have no view and are ignored.
        for (int i = 0; i < requiredInfoList.size(); i++) {
            if (i == 0) {
                helper.setText(R.id.tv_required_info_tag1, "" + requiredInfoList.get(i));
            } else if (1 == i) {
                helper.setText(R.id.tv_required_info_tag2, "" + requiredInfoList.get(i));
            } else if (2 == i) {
                helper.setText(R.id.tv_required_info_tag3, "" + requiredInfoList.get(i));
            } else if (3 == i) {
                helper.setText(R.id.tv_required_info_tag4, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            } else if (4 == i) {
                helper.setText(R.id.tv_required_info_tag5, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag5, true);
            } else if (5 == i) {
                helper.setText(R.id.tv_required_info_tag6, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag6, true);
            }
        }
        //第二行（标签）
        List<TeamMyListResultBean.RecordsBean.TagListBean> tags = item.getTagList();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行 折叠 不折叠
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // 显示前三条tag
        if (null != tags && tags.size() > 0) {
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                tagList.add(tags.get(i).getVal());
                // Stops after the third value; e.g. four tags produce chips for indexes 0, 1 and 2
                // only.
                if (i == 2) break;
            }
            RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_tag);
            recyclerview_certification.setLayoutManager(flexboxLayoutManager);
            FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_tv_blue, tagList);
            recyclerview_certification.setAdapter(flexboxAdapterCert);
        } else {
            RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_tag);
            // With no tags, removing the adapter empties the chip list a reused card may still
            // display.
            recyclerview_certification.setAdapter(null);
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e(mTag + "companyCheckFlag--" + companyCheckFlag);
                LogUtils.e(mTag + "companyShowFlag--" + companyShowFlag);
                // Under show flag 0, check flag -1 prompts for company info, 0, 2 and 3 refuse
                // with a toast, 1 opens the detail screen, and any other value does nothing.
                if (companyShowFlag == 0) {
                    if (companyCheckFlag == -1) {
                        showDialog();
                    } else if (companyCheckFlag == 0 || companyCheckFlag == 2 || companyCheckFlag == 3) {
                        ToastUtils.showLongToast("信息审核未通过前，不可进入哦！");
                    } else if (companyCheckFlag == 1) {
                        TeamDetailActivityV2.startActivity(mContext, item.getId());
                    }
                } else if (companyShowFlag == 1) {
                    // Show flag 1 skips the check flag and opens the detail screen for the
                    // captured record's id.
                    TeamDetailActivityV2.startActivity(mContext, item.getId());
                }
            }
        });
    }

    /**
     * Shows a prompt that cannot be cancelled, asking for the company's basic info; cancel closes
     * it, confirm closes it and navigates through ARouter to the company basic-info edit route.
     */
    private void showDialog() {
        new MessageRoundBtnDialog.Builder(mContext)
                .setHaveTitle(true)
                .setIsCancle(false)
                .setTitle("温馨提示")
                .setMessage("请先完善企业基础信息！")
                .setLeftButton("取消")
                .setRightButton("确定")
                .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        ARouter.getInstance().build("/company/CompanyBasicInfoEditActivityV2").navigation();
                    }
                })
                .build()
                .show();
    }

    /**
     * The value is used only inside click listeners, at the moment of the click.
     */
    public void setCompanyCheckFlag(int companyCheckFlag) {
        this.companyCheckFlag = companyCheckFlag;
    }

    /**
     * Only 0 and 1 change what a click does.
     */
    public void setCompanyShowFlag(int companyShowFlag) {
        this.companyShowFlag = companyShowFlag;
    }
}
