/*
 * Shows the team introduction as a header plus three tabbed fragments in a ViewPager. initData
 * sends the team detail query and reads the cached permission codes to decide whether the edit
 * button is shown. When the result arrives, it records whether core members exist, fills the
 * header, and passes the whole result as JSON to each of the three fragments. An error message
 * containing the "no team info" text swaps the header for a placeholder and builds the tabs from
 * an empty bean. While no core members exist, every tab change pops a dialog that offers to copy
 * the PC site address.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroRequestBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.mvp.contract.team.TeamIntroContract;
import com.beldeno.gys.mvp.presenter.team.TeamIntroPresenter;
import com.beldeno.gys.ui.fragment.teamintro.TeamIntroBasicInfoFragment;
import com.beldeno.gys.ui.fragment.teamintro.TeamIntroCoreMemberFragment;
import com.beldeno.gys.ui.fragment.teamintro.TeamIntroProjectExperienceFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 队伍简介预览 v2
 **/
public class TeamIntroActivityV2 extends BaseUICheckActivity implements View.OnClickListener, TeamIntroContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;

    private Toolbar tb_center;

    TeamIntroPresenter mPresenter;
    private TextView tv_team_name;
    private ImageView iv_team;
    private TextView tv_team_tag;


    private LinearLayout item_top_info;
    private CircleImageView iv_avatar;
    private TabLayout tab_layout;

    private ImageView iv_edit;
    private ViewPager viewPager;

    /**
     * Filled by setViewPager and read by MyAdapter.getItem by position; its order must match
     * tabNameArray.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    //tab的标题
    private String[] tabNameArray = {"基础信息", "核心成员 ", "队伍经历"};
    /**
     * Fixed page count for MyAdapter; it must equal the length of tabNameArray and the number of
     * fragments added in setViewPager.
     */
    static final int NUM_ITEMS = 3;

    int id;//队伍id

    //fragment
    TeamIntroBasicInfoFragment mTeamIntroBasicInfoFragment;
    TeamIntroCoreMemberFragment mTeamIntroCoreMemberFragment;
    TeamIntroProjectExperienceFragment mTeamIntroProjectExperienceFragment;

    /**
     * True only when the latest result had at least one core member. It is checked on every page
     * selection and stays false if no result arrives.
     */
    boolean isFillInfo;

    private TextView tv_copy_url;
    private TextView tv_edit_info;

    IAppLocalConfig localConfig;

    TextView item_top_info_none;

    private ImageView iv_phone;
    private TextView tv_phone;

    /**
     * Cached permission codes as a JSON array of strings, e.g. ["apptenant:team:all"].
     */
    String permissions;

    @Override
    public int setLayout() {
        return R.layout.activity_team_intro_info_v2_cc;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);

        // Placeholder layout, shown only by showNoneInfoView.
        item_top_info_none = findViewById(R.id.item_top_info_none);//是否展示没有填写团队信息的布局

        tv_team_name = findViewById(R.id.tv_team_name);
        iv_team = findViewById(R.id.iv_team);
        tv_team_tag = findViewById(R.id.tv_team_tag);
        iv_phone = findViewById(R.id.iv_phone);
        tv_phone = findViewById(R.id.tv_phone);

        item_top_info = findViewById(R.id.item_top_info);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_edit_info = findViewById(R.id.tv_edit_info);
        tv_copy_url = findViewById(R.id.tv_copy_url);
        tab_layout = findViewById(R.id.tab_layout);
        iv_edit = findViewById(R.id.iv_edit);
        viewPager = findViewById(R.id.viewPager);


        tv_title_center.setText("队伍简介预览");

        iv_title_left.setOnClickListener(this);
        tv_edit_info.setOnClickListener(this);
        tv_copy_url.setOnClickListener(this);
        iv_edit.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        mPresenter = new TeamIntroPresenter(this);
        TeamIntroRequestBean requestData = new TeamIntroRequestBean();
        mPresenter.requestTeamDetailInfoQuery(requestData);

        //从缓存中获取是否有权限
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        permissions = localConfig.getPermissions("");

        Type type = new TypeToken<List<String>>() {
        }.getType();
        // Gson turns the cached JSON text into a list of code strings.
        List<String> permissionList = new Gson().fromJson(permissions, type);

        // Codes are applied in list order, so if both appear the later one wins, e.g.
        // ["apptenant:team:all","apptenant:team:query"] hides the button. A null or empty list, or
        // one with neither code, leaves the layout's visibility unchanged.
        if (permissionList != null && permissionList.size() > 0) {
            for (int i = 0; i < permissionList.size(); i++) {
                String s = permissionList.get(i);

                //只有查看权限时隐藏编辑按钮，有全部权限时显示
                if ("apptenant:team:query".equals(s)) {
                    UIUtils.setViewGone(tv_edit_info);
                }
                if ("apptenant:team:all".equals(s)) {

                    UIUtils.setViewVisible(tv_edit_info);

                }

            }
        }

    }

    @Override
    protected void initListener() {
    }


    /**
     * Opens this screen with no extras; the team is found by the query in initData, not by an
     * argument.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, TeamIntroActivityV2.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_edit_info:
                // Unlike TeamIntroActivity, no mode argument is passed to TeamBasicInfoActivity
                // here.
                startActivity(TeamBasicInfoActivity.class);

                break;
            case R.id.tv_copy_url:
                // The success toast shows only when copyStr reports true.
                if (copyStr(UIUtils.getContext().getString(R.string.pc_url))) {
                    ToastUtils.showLongToast("复制成功");
                }
                break;
        }
    }


    @Override
    public void showTeamDetailInfoQueryData(TeamIntroResultBean resultData) {

        // A null result leaves the header, the tabs and isFillInfo untouched.
        if (resultData == null) return;

        id = resultData.getId();

        List<TeamIntroResultBean.PersonsBean> persons = resultData.getPersons();
        // A null or empty member list counts as unfilled and enables the prompt dialog on tab
        // changes.
        if (persons != null && persons.size() > 0) {
            isFillInfo = true;
        } else {
            //没有设置核心成员，走未填写信息的逻辑

            isFillInfo = false;
        }


        // The header is filled before the pager is built; both read the same result.
        setHeaderInfo(resultData);

        setViewPager(resultData);

    }

    /**
     * Each call creates three new fragments and appends them to fragmentList. All three share one
     * Bundle that carries the whole result as JSON under "Bean", so that key is their only source
     * of data.
     */
    private void setViewPager(TeamIntroResultBean resultData) {
        mTeamIntroBasicInfoFragment = new TeamIntroBasicInfoFragment();
        mTeamIntroCoreMemberFragment = new TeamIntroCoreMemberFragment();
        mTeamIntroProjectExperienceFragment = new TeamIntroProjectExperienceFragment();

        Gson gson = new Gson();
        String str = gson.toJson(resultData);


        Bundle mBound = new Bundle();
        mBound.putString("Bean", str);

        mTeamIntroBasicInfoFragment.setArguments(mBound);
        mTeamIntroCoreMemberFragment.setArguments(mBound);
        mTeamIntroProjectExperienceFragment.setArguments(mBound);

        fragmentList.add(mTeamIntroBasicInfoFragment);
        fragmentList.add(mTeamIntroCoreMemberFragment);
        fragmentList.add(mTeamIntroProjectExperienceFragment);

        initTabLayout();
    }

    private void initTabLayout() {
        MyAdapter fragmentAdater = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        tab_layout.setupWithViewPager(viewPager);
        // With a limit of 3, every page other than the current one is kept alive, so switching
        // tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(tabNameArray.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.e(mTag + "onPageScrolled--position:" + position);


            }

            @Override
            public void onPageSelected(int position) {
                // The dialog appears on every tab selection, not just the first, for as long as
                // isFillInfo stays false.
                if (!isFillInfo) {//未完善核心成员时弹出提示
                    showNoticeDialog();
                }


                LogUtils.e(mTag + "onPageSelected--position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.e(mTag + "onPageScrollStateChanged--position:" + state);
            }
        });
    }


    private void setHeaderInfo(TeamIntroResultBean headerBean) {

        // Builds the tag line: each category name followed by " | ", then the member count and
        // years. For example, categories A and B with 5 members and 3 years gives "A | B | 5人 |
        // 3年施工经验".
        List<TeamIntroResultBean.CategorysBean> categorys = headerBean.getCategorys();

        StringBuilder sbTag = new StringBuilder();
        if (categorys != null && categorys.size() > 0) {
            for (int i = 0; i < categorys.size(); i++) {
                TeamIntroResultBean.CategorysBean bean = categorys.get(i);
                sbTag.append(bean.getCategoryName() + " | ");
            }
        }
        sbTag.append(headerBean.getPersonNum() + "人 | " + headerBean.getJobYear() + "年施工经验");


        UIUtils.setText(tv_team_name, headerBean.getTeamName());

        UIUtils.setText(tv_team_tag, sbTag.toString());

        UIUtils.setText(tv_phone, "联系方式：" + headerBean.getPhone());

        GlideUtils.loadImageView(mContext, headerBean.getAvatarUrl(), iv_avatar);
    }


    /**
     * Inner class that reads the activity's fragmentList and tabNameArray directly.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            // Valid for positions 0 to 2, as bounded by NUM_ITEMS.
            return fragmentList.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from tabNameArray by the same position as the fragments.
            return tabNameArray[position];
        }
    }


    @Override
    public void showError(String msg) {
        // The base handling runs first; the no-info layout then depends only on a substring match
        // in the message text.
        super.showError(msg);
        if (msg.contains("暂无队伍信息")) {
            showNoneInfoView();
        }
    }


    /**
     * Hides the header and the edit button and shows the placeholder. It still builds the tabs
     * from an empty bean, so all three pages exist even without data.
     */
    private void showNoneInfoView() {

        UIUtils.setViewGone(item_top_info);
        UIUtils.setViewVisible(item_top_info_none);

        UIUtils.setViewGone(tv_edit_info);

        setViewPager(new TeamIntroResultBean());

    }

    /*
     * 温馨提示 弹框
     */
    private void showNoticeDialog() {
        // Non-cancelable prompt showing the PC address. The right button copies the address and
        // shows the copied toast without checking copyStr's result, then closes the dialog.
        new MessageRoundBtnDialog.Builder(mContext)
                .setHaveTitle(true)
                .setIsCancle(false)
                .setTitle("温馨提示")
                .setMessage("请在PC端完善队伍简介哦！\n" + getString(R.string.pc_url))
                .setLeftButton("取消")
                .setRightButton("复制网址")
                .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        //点击右侧按钮复制
                        copyStr(getString(R.string.pc_url));
                        ToastUtils.showLongToast("已复制网址");

                        dialog.dismiss();
                    }
                })

                .build().show();
    }

}
