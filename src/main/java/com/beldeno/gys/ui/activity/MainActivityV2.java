/*
 * Runs a four-tab home screen: the project, team lookup, messages and user center fragments are
 * all added to one container, and a tab switch hides every fragment and shows the chosen one. Tab
 * positions arrive from the bottom navigation bar's icon clicks and from the three older tab items
 * through onClick, and both routes end in checkMainTabManager. Switching to tab 0 or 1 first reads
 * fresh check and show flags from localConfig and passes them to that fragment, while tab 2
 * refreshes the message fragment. The bar's center icon instead gates opening the project entry
 * screen on stored permissions and company flags.
 */
package com.beldeno.gys.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.ui.view.BottomNavigationBar;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.project.infomodify.ProjectInfoInsertModifyActivity;
import com.beldeno.gys.ui.fragment.hometabv2.ProjectFragment;
import com.beldeno.gys.ui.fragment.lookteam.LookTeamFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.MessageFragment;
import com.beldeno.gys.ui.fragment.usercenter.UserCenterFragmentV2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivityV2 extends BaseUIActivity implements View.OnClickListener {
    /**
     * Created in initView from the application context. Every flag and the permission list are
     * read through it at the moment they are needed.
     */
    IAppLocalConfig localConfig;
    private FrameLayout mMainLayout;
    private ImageView iv_left;
    private TextView tv_left;
    private LinearLayout item_left;
    private ImageView iv_center;
    private TextView tv_center;
    private LinearLayout item_center;
    private ImageView iv_right;
    private TextView tv_right;
    private LinearLayout item_right;
    /**
     * Starts false and changes only in onCenterIconClick. It keeps its last value when the
     * permission list contains neither project entry.
     */
    boolean projectInfoQueryEnable;
    String projectInfoPermissionNotice = "请联系管理员开通项目权限";
    private boolean isExit;
    /**
     * These hold the last flags pushed to the fragments by setCompanyCheckId and setTeamCheckId.
     * onCenterIconClick reads its own local copies and leaves these fields alone.
     */
    int companyCheckFlag;
    int teamCheckFlag;
    int companyShowFlag;
    int teamShowFlag;
    BottomNavigationBar bottom_navigation_bar;
    ViewPager viewPager;
    //项目
    ProjectFragment mProjectFragment;
    FragmentTransaction mProjectTransaction = null;
    //看队伍
    LookTeamFragment mLookTeamFragment;
    FragmentTransaction mLookTeamTransaction = null;
    //消息
    MessageFragment mMessageFragment;
    FragmentTransaction mMessageTransaction = null;
    //我的
    UserCenterFragmentV2 mUserCenterFragment;
    FragmentTransaction mUserCenterTransaction = null;

    /**
     * The page count that MyAdapter reports to the pager.
     */
    static final int NUM_ITEMS=4;
    /**
     * Backs MyAdapter.getItem by index.
     */
    private List<Fragment> fragmentList=new ArrayList<>();


    /**
     * As in the older activity, the super call is left out, so the superclass state saving,
     * fragments included, is skipped.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_main_v2;
    }

    @Override
    protected void initView() {
        bottom_navigation_bar = findViewById(R.id.bottom_navigation_bar);
        viewPager = findViewById(R.id.viewPager);
        // localConfig must be created before either listener can fire, because both click paths
        // read flags from it.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(),IAppLocalConfig.class);
        bottom_navigation_bar.setOnListener(new BottomNavigationBar.onBottomNavClickListener() {
            @Override
            public void onIconClick(int viewId, int position) {
                // Icon positions go straight into checkMainTabManager, so the bar's position
                // numbering has to match its cases 0 to 3.
                LogUtils.e(mTag+"onIconClick--p:"+position);
                checkMainTabManager(position);
            }

            @Override
            public void onCenterIconClick() {
                LogUtils.e(mTag+"onCenterIconClick-");

                // These locals shadow the companyCheckFlag and companyShowFlag fields, which stay
                // as setCompanyCheckId last left them.
                int companyCheckFlag = localConfig.getCompanyCheckFlag();
                int companyShowFlag = localConfig.getCompanyShowFlag();
                LogUtils.e(mTag+"companyCheckFlag--"+companyCheckFlag);
                LogUtils.e(mTag+"companyShowFlag--"+companyShowFlag);

                //权限判断
                String permissions = localConfig.getPermissions("");
                // The stored permissions are a JSON array of strings parsed into a list. A null
                // result skips the loop and keeps the earlier projectInfoQueryEnable value.
                Type listType = new TypeToken<List<String>>(){}.getType();
                List<String> permissionList = (List<String>) new Gson().fromJson(permissions, listType);
                if(permissionList != null){
                    if(permissionList.size()>0){
                        // Later entries win. A list of "apptenant:project:all" followed by
                        // "apptenant:project:query" ends false, while the reverse order ends true.
                        for(int i=0;i<permissionList.size();i++){
                            String s = permissionList.get(i);
                            if("apptenant:project:query".equals(s)){
                                projectInfoQueryEnable = false;
                            }
                            if("apptenant:project:all".equals(s)){
                                projectInfoQueryEnable = true;
                            }
                        }
                    }
                }

                // With permission and companyShowFlag 1, the entry screen opens whatever the check
                // flag is. With show flag 0, the check flag decides: -1 asks for company details,
                // 0, 2 or 3 shows the review toast, and 1 opens the screen. Any other combination
                // does nothing.
                if(projectInfoQueryEnable){
                    if(companyShowFlag == 0){
                        if(companyCheckFlag==-1){
                            showDialog();
                        }else if(companyCheckFlag == 0||companyCheckFlag == 2||companyCheckFlag == 3){
                            //审核未通过无法发布项目
                            ToastUtils.showLongToast("信息审核未通过前，不可进入哦！");
                        }else if(companyCheckFlag == 1){
                            startActivity(ProjectInfoInsertModifyActivity.class);
                        }
                    }else if(companyShowFlag == 1){
                        startActivity(ProjectInfoInsertModifyActivity.class);
                    }
                }else {
                    //提示无权限
                    ToastUtils.showLongToast(projectInfoPermissionNotice);
                }
            }
        });
        // The older tab views are still looked up and wired to onClick. Their icons and colors are
        // updated only for positions 0, 2 and 3.
        mMainLayout = findViewById(R.id.mMainLayout);
        iv_left    = findViewById(R.id.iv_left);
        tv_left    = findViewById(R.id.tv_left);
        item_left  = findViewById(R.id.item_left);
        iv_center  = findViewById(R.id.iv_center);
        tv_center  = findViewById(R.id.tv_center);
        item_center= findViewById(R.id.item_center);
        iv_right   = findViewById(R.id.iv_right);
        tv_right   = findViewById(R.id.tv_right);
        item_right = findViewById(R.id.item_right);

        // add Listener
        item_left.setOnClickListener(this);
        item_center.setOnClickListener(this);
        item_right.setOnClickListener(this);
        // The fragments are created before the default tab switch, since showFragment skips null
        // fragments and refreshData and the flag setters call into them directly.
        initFragmentManager(); // 初始化 Fragment
        //默认打开业务列表
        checkMainTabManager(0);
    }
    /**
     * 初始化 Fragment
     */
    private void initFragmentManager() {
        // 业务模块
        if (mProjectFragment == null) {
            mProjectFragment = new ProjectFragment();
            mProjectTransaction = getSupportFragmentManager().beginTransaction();
            mProjectTransaction.add(R.id.mMainLayout, mProjectFragment);
            mProjectTransaction.commit();
        }
        // 看队伍
        if (mLookTeamFragment == null) {
            mLookTeamFragment = new LookTeamFragment();
            // There are four separate add transactions into the same container, committed in
            // order, so every fragment is added before the first hide/show transaction runs.
            mLookTeamTransaction = getSupportFragmentManager().beginTransaction();
            //动态添加 Fragment
            mLookTeamTransaction.add(R.id.mMainLayout, mLookTeamFragment);
            mLookTeamTransaction.commit();
        }
        // 消息
        if (mMessageFragment == null) {
            mMessageFragment = new MessageFragment();
            mMessageTransaction = getSupportFragmentManager().beginTransaction();
            mMessageTransaction.add(R.id.mMainLayout, mMessageFragment);
            mMessageTransaction.commit();
        }
        // 我的模块
        if (mUserCenterFragment == null) {
            mUserCenterFragment = new UserCenterFragmentV2();
            mUserCenterTransaction = getSupportFragmentManager().beginTransaction();
            //动态添加 Fragment
            mUserCenterTransaction.add(R.id.mMainLayout, mUserCenterFragment);
            mUserCenterTransaction.commit();
        }
        tv_left.setText("找业务");
        tv_center.setText("消息");
        tv_right.setText("我的");
        // Pager setup runs after the fragments exist, and it relies on bottom_navigation_bar and
        // viewPager having been found at the top of initView.
        initViewPager();
    }
    @Override
    protected void initData() {

    }

    private void initViewPager() {
        //fragment的适配器
        MyAdapter fragmentAdater = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        // The bar is bound to the pager and set to page 0, matching the default tab that initView
        // opens.
        bottom_navigation_bar.setViewPager(viewPager);
        bottom_navigation_bar.setCurrentPage(0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These older tab items reach positions 0, 2 and 3 only. Position 1 is reachable from
            // the bottom bar alone.
            case R.id.item_center:  //消息
                checkMainTabManager(2);
                break;
            case R.id.item_left:  //找业务
                checkMainTabManager(0);
                break;
            case R.id.item_right:  //我的
                checkMainTabManager(3);
                break;
        }
    }

    private void checkMainTabManager(int position) {
        // Case 1 updates no icons or labels, because the older tab items have no team tab. The
        // other cases mark exactly one of the three as selected. Positions outside 0 to 3 do
        // nothing.
        switch (position) {
            case 0: // 找业务
                showFragment(mProjectFragment);
                // The project tab receives freshly read team flags every time it is shown.
                setTeamCheckId();
                iv_left.setImageResource(R.mipmap.ic_main_tab_business_selected);
                iv_center.setImageResource(R.mipmap.ic_main_tab_message);
                iv_right.setImageResource(R.mipmap.ic_main_tab_user_center);
                tv_left.setTextColor(getResources().getColor(R.color.text_main_tab_selected));
                tv_center.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_right.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                break;
            case 1: // 看队伍
                showFragment(mLookTeamFragment);
                setCompanyCheckId();
                break;
            case 2: // 消息
                showFragment(mMessageFragment);
                // Messages reload every time this tab is shown, not only the first time.
                refreshData();
                iv_left.setImageResource(R.mipmap.ic_main_tab_business);
                iv_center.setImageResource(R.mipmap.ic_main_tab_message_selected);
                iv_right.setImageResource(R.mipmap.ic_main_tab_user_center);
                tv_left.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_center.setTextColor(getResources().getColor(R.color.text_main_tab_selected));
                tv_right.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                break;
            case 3: // 我的
                showFragment(mUserCenterFragment);
                iv_left.setImageResource(R.mipmap.ic_main_tab_business);
                iv_center.setImageResource(R.mipmap.ic_main_tab_message);
                iv_right.setImageResource(R.mipmap.ic_main_tab_user_center_selected);
                tv_left.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_center.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_right.setTextColor(getResources().getColor(R.color.text_main_tab_selected));
                break;
        }
    }
    private void refreshData(){
        // This is called without a null check, so it depends on initFragmentManager having created
        // mMessageFragment, which initView does before any tab switch.
        mMessageFragment.refreshData();
    }

    private void setCompanyCheckId(){
        // The values are read on each call, so a change stored in localConfig reaches the team
        // lookup fragment the next time tab 1 opens.
        companyCheckFlag = localConfig.getCompanyCheckFlag();
        companyShowFlag = localConfig.getCompanyShowFlag();
        mLookTeamFragment.setCompanyCheckId(companyCheckFlag,companyShowFlag);

    }

    private void setTeamCheckId(){
        // The same as setCompanyCheckId, but it uses the team flags and the project fragment on
        // tab 0.
        teamCheckFlag = localConfig.getTeamCheckFlag();
        teamShowFlag = localConfig.getTeamShowFlag();
        mProjectFragment.setTeamCheckId(teamCheckFlag,teamShowFlag);
    }

    //展示Fragment
    private void showFragment(Fragment fragment) {
        // A null fragment is ignored, leaving the visible fragments unchanged.
        if(fragment!=null){
            FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
            // All four fragments are hidden and one is shown in the same transaction, so only the
            // target ends visible.
            hideAllFragment(fragmentTransaction);
            fragmentTransaction.show(fragment);
            // Allowing state loss lets a switch after the state has been saved go through instead
            // of throwing IllegalStateException.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
    // 隐藏所有的 Fragment
    private void hideAllFragment(FragmentTransaction transaction) {
        if (mProjectFragment != null) {
            transaction.hide(mProjectFragment);
        }
        if (mLookTeamFragment != null) {
            transaction.hide(mLookTeamFragment);
        }
        if (mMessageFragment != null) {
            transaction.hide(mMessageFragment);
        }
        if (mUserCenterFragment != null) {
            transaction.hide(mUserCenterFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Each field is rebound only if it is already set and the attached fragment has the
        // matching type. A matching fragment that attaches while its field is null is not
        // captured.
        if (mProjectFragment != null) {
            if (fragment instanceof ProjectFragment) {
                mProjectFragment = (ProjectFragment) fragment;
            }
        }
        if (mLookTeamFragment != null) {
            if (fragment instanceof LookTeamFragment) {
                mLookTeamFragment = (LookTeamFragment) fragment;
            }
        }
        if (mMessageFragment != null) {
            if (fragment instanceof MessageFragment) {
                mMessageFragment = (MessageFragment) fragment;
            }
        }
        if (mUserCenterFragment != null) {
            if (fragment instanceof UserCenterFragmentV2) {
                mUserCenterFragment = (UserCenterFragmentV2) fragment;
            }
        }
    }

    /*
    * 提示填写企业信息
    * */
    private void showDialog() {
        // Both buttons dismiss the dialog. Only the right one then routes through ARouter to the
        // company basic info edit screen.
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
                        //公司基础信息
                        ARouter.getInstance().build("/company/CompanyBasicInfoEditActivityV2").navigation();
                    }
                })
                .build()
                .show();
    }


    /**
     * 内部适配器
     */
    public class MyAdapter extends FragmentPagerAdapter {
        /**
         * Pages come from fragmentList by position, the count is the fixed NUM_ITEMS, and every
         * page title is an empty string.
         */
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        // ViewPage item个数
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
        //ViewPage的title
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
