/*
 * Shows one team's details. The team id comes from the launching intent, and the presenter fetches
 * the details with it. When the details arrive, the header is filled and three tabs are built;
 * each tab receives the whole result as JSON. The follow button sends a follow or unfollow request
 * depending on isAttention, and the label and flag change only in the presenter's success
 * callbacks. The views bound in initView must exist before any presenter callback arrives, because
 * every callback writes to them.
 */
package com.beldeno.gys.ui.activity.teaminfo.detail;

import com.alibaba.android.arouter.facade.annotation.Route;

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

import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.mvp.contract.team.TeamDetailContract;
import com.beldeno.gys.mvp.presenter.team.TeamDetailPresenter;
import com.beldeno.gys.ui.activity.teaminfo.detail.fragment.TeamDetailBasicInfoFragment;
import com.beldeno.gys.ui.fragment.teamintro.TeamIntroCoreMemberFragment;
import com.beldeno.gys.ui.fragment.teamintro.TeamIntroProjectExperienceFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/team/TeamDetailActivity")
public class TeamDetailActivityV2 extends BaseUICheckActivity implements View.OnClickListener, TeamDetailContract.View {
    /**
     * The same key is written by startActivity and read by getIntentData.
     */
    private static final String ID = "ID";

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;

    TextView item_top_info_none;
    private TextView tv_team_name;
    private ImageView iv_team;
    private TextView tv_team_tag;
    private ImageView iv_phone;
    private TextView tv_phone;
    private LinearLayout item_top_info;
    private CircleImageView iv_avatar;
    private TextView tv_attention;

    private TabLayout tab_layout;
    private ImageView iv_edit;
    private ViewPager viewPager;

    TeamDetailPresenter mPresenter;

    TeamDetailBasicInfoFragment mTeamDetailBasicInfoFragment;
    TeamIntroCoreMemberFragment mTeamIntroCoreMemberFragment;
    TeamIntroProjectExperienceFragment mTeamIntroProjectExperienceFragment;
    /**
     * Entries are matched to fragmentList by index, so their order must follow the order in which
     * setViewPager adds the fragments.
     */
    private String[] tabNameArray = new String[]{
            "基础信息", "核心成员 ", "队伍经历"};
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    /**
     * 1 means followed and 0 means not followed; any other value makes a tap do nothing. Before
     * the details load it holds the int default 0, so a tap then sends a follow request.
     */
    int isAttention;

    @Override
    public int setLayout() {
        return R.layout.activity_team_detail_info_v2_cs;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        item_top_info_none = findViewById(R.id.item_top_info_none);
        tv_team_name = findViewById(R.id.tv_team_name);
        iv_team = findViewById(R.id.iv_team);
        tv_team_tag = findViewById(R.id.tv_team_tag);
        iv_phone = findViewById(R.id.iv_phone);
        tv_phone = findViewById(R.id.tv_phone);
        item_top_info = findViewById(R.id.item_top_info);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_attention = findViewById(R.id.tv_attention);
        tab_layout = findViewById(R.id.tab_layout);
        iv_edit = (ImageView) findViewById(R.id.iv_edit);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_title_center.setText("队伍详情");

        iv_title_left.setOnClickListener(this);
        tv_attention.setOnClickListener(this);
        iv_edit.setOnClickListener(this);

    }


    public static void startActivity(Context context, int teamId) {
        Intent intent = new Intent(context, TeamDetailActivityV2.class);
        intent.putExtra(ID, teamId);


        context.startActivity(intent);
    }

    /**
     * Stays 0 when there is no intent or no extra under ID.
     */
    int id;

    /**
     * 接收参数
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra(ID, 0);
        }
    }


    @Override
    protected void initData() {
        // The presenter must be set here, because the detail request and both follow helpers call
        // it.
        mPresenter = new TeamDetailPresenter(this);

        getIntentData();
        TeamDetailRequestBean reqBean = new TeamDetailRequestBean();
        reqBean.setId(id);
        mPresenter.requestTeamDetail(reqBean);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

            case R.id.tv_attention:
                // The server value copied in showTeamDetailData picks the request. For example,
                // flag 1 sends an unfollow request and flag 0 sends a follow request.
                if (isAttention == 1) {
                    getAttentionCancelData();
                } else if (isAttention == 0) {
                    getAttentionData();
                }

                break;
        }
    }


    @Override
    public void showTeamDetailData(TeamDetailResultBean resultData) {

        // The toast and the error view both show the message. That text does not contain the
        // phrase checked in showError, so the header keeps its normal layout.
        if (resultData == null) {
            ToastUtils.showLongToast("暂无数据");
            showError("暂无数据");
            return;
        }

        int focusFlag = resultData.getFocusFlag();
        isAttention = focusFlag;

        // Labels are set only for 0 or 1; for any other value the label keeps its layout text.
        if (focusFlag == 1) {
            UIUtils.setText(tv_attention, "已关注");

        } else if (focusFlag == 0) {
            UIUtils.setText(tv_attention, "关注");
        }

        // Gson serialises the detail bean and parses it back as the intro bean, matching fields by
        // JSON name. Fields found in only one of the two classes keep their Java defaults.
        String json = new Gson().toJson(resultData);

        TeamIntroResultBean teamIntroResultBean = new Gson().fromJson(json, TeamIntroResultBean.class);

        setHeaderInfo(teamIntroResultBean);
        setViewPager(resultData);

    }

    /**
     * 请求关注
     */
    private void getAttentionData() {
        TeamAttentionRequestBean reqBean = new TeamAttentionRequestBean();
        reqBean.setTeamId(id);
        mPresenter.requestTeamAttention(reqBean);
    }


    /**
     * 请求取消关注
     */
    private void getAttentionCancelData() {
        TeamAttentionCancelRequestBean reqBean = new TeamAttentionCancelRequestBean();
        reqBean.setTeamId(id);
        mPresenter.requestTeamAttentionCancel(reqBean);
    }


    /**
     * 请求关注 成功
     *
     * @param resultData
     */
    @Override
    public void showTeamAttentionData(TeamAttentionResultBean resultData) {
        // The flag changes only after the request succeeds, so a failed request leaves both the
        // label and the flag as they were.
        ToastUtils.showLongToast("关注成功");
        UIUtils.setText(tv_attention, "已关注");
        isAttention = 1;

    }

    /**
     * 取消关注 成功
     *
     * @param resultData
     */
    @Override
    public void showTeamAttentionCancelData(TeamAttentionCancelResultBean resultData) {
        ToastUtils.showLongToast("取消关注");
        UIUtils.setText(tv_attention, "关注");
        isAttention = 0;

    }

    /**
     * All three fragments share one Bundle, holding the full detail JSON under the key "Bean".
     * fragmentList is only ever appended to, and getCount stays at NUM_ITEMS, so the pager shows
     * the first three entries added.
     */
    private void setViewPager(TeamDetailResultBean resultData) {
        mTeamDetailBasicInfoFragment = new TeamDetailBasicInfoFragment();
        mTeamIntroCoreMemberFragment = new TeamIntroCoreMemberFragment();
        mTeamIntroProjectExperienceFragment = new TeamIntroProjectExperienceFragment();
        Gson gson = new Gson();
        String resultStr = gson.toJson(resultData);
        Bundle bundle = new Bundle();
        bundle.putString("Bean", resultStr);
        mTeamDetailBasicInfoFragment.setArguments(bundle);
        mTeamIntroCoreMemberFragment.setArguments(bundle);
        mTeamIntroProjectExperienceFragment.setArguments(bundle);

        fragmentList.add(mTeamDetailBasicInfoFragment);
        fragmentList.add(mTeamIntroCoreMemberFragment);
        fragmentList.add(mTeamIntroProjectExperienceFragment);
        initTabLayout();

    }

    private void initTabLayout() {

        MyAdapter fragmentAdater = new MyAdapter(getSupportFragmentManager());

        viewPager.setAdapter(fragmentAdater);

        //设置TabLayout和ViewPager联动

        tab_layout.setupWithViewPager(viewPager);

        // The limit equals the tab count of three, so every page stays alive and none is rebuilt
        // when the user swipes between tabs.
        viewPager.setOffscreenPageLimit(tabNameArray.length);

    }

    /**
     * Must equal both the number of fragments added and the length of tabNameArray, because
     * getItem and getPageTitle index both by position.
     */
    static final int NUM_ITEMS = 3;

    /**
     * The class is an inner class so that it can read the activity's fragmentList and
     * tabNameArray.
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

            return fragmentList.get(position);

        }

        @Override

        public CharSequence getPageTitle(int position) {

            return tabNameArray[position];

        }


    }

    /**
     * 填充 头部信息
     *
     * @param headerBean
     */
    private void setHeaderInfo(TeamIntroResultBean headerBean) {

        // Each category name is followed by " | ", and the head count and years are added last.
        // For example, types A and B with 5 people and 3 years give "A | B | 5人 | 3年施工经验". With no
        // types the result is "5人 | 3年施工经验".
        List<TeamIntroResultBean.TeamTypesBean> teamTypes = headerBean.getTeamTypes();

        StringBuilder sbTag = new StringBuilder();
        if (teamTypes != null && teamTypes.size() > 0) {
            for (int i = 0; i < teamTypes.size(); i++) {
                LogUtils.e(mTag + "setHeaderInfo--name:" + teamTypes.get(i).getCategoryName());
                sbTag.append(teamTypes.get(i).getCategoryName() + " | ");

            }

        } else {
            LogUtils.e(mTag + "setHeaderInfo--name:" + "null");
        }
        sbTag.append(headerBean.getPersonNum()).append("人 | ").append(headerBean.getJobYear()).append("年施工经验");

        UIUtils.setText(tv_team_name, headerBean.getTeamName());
        UIUtils.setText(tv_team_tag, sbTag.toString());
        UIUtils.setText(tv_phone, "联系方式：" + headerBean.getPhone());
        // The phone text is filled in but the view is then hidden, so it does not show.
        UIUtils.setViewGone(tv_phone);

        String avatarUrl = headerBean.getAvatarUrl();
        // When StringUtils.isNull reports the URL as missing, the fixed default image URL is
        // loaded instead.
        if (StringUtils.isNull(avatarUrl)) {
            avatarUrl = "https://cdn.example/avatar.png";
        }
        GlideUtils.loadImageView(mContext, avatarUrl, iv_avatar);
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Only a message containing this phrase swaps the header for the no-information view; any
        // other message shows only the base error handling.
        if (msg.contains("暂无队伍信息")) {
            showNoneInfoView();
        }
    }

    /**
     * Hides the filled header and shows the placeholder in its place.
     */
    private void showNoneInfoView() {
        UIUtils.setViewGone(item_top_info);
        UIUtils.setViewVisible(item_top_info_none);
    }


}
