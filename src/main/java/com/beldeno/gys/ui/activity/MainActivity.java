/*
 * Hosts a three-tab home screen: all three tab fragments are added to one container at start.
 * Switching a tab hides every fragment, shows the chosen one in a single transaction, and recolors
 * the bottom icons and labels. initView finds the tab views, wires their clicks to onClick, builds
 * the fragments through initFragmentManager and opens tab 0. onClick maps each tab item to a
 * position for checkMainTabManager, which calls showFragment. The three fragment fields are the
 * shared state: each is set when created and rebound in onAttachFragment.
 */
package com.beldeno.gys.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.fragment.hometab.BusinessFragment;
import com.beldeno.gys.ui.fragment.hometab.UserCenterFragment;
import com.beldeno.gys.ui.fragment.hometab.message.MessageFragment;

/**
 * 主页
 */
@Route(path = "/team/TeamMainActivity")
public class MainActivity extends BaseUIActivity implements View.OnClickListener {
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
    private boolean isExit;

    /**
     * Each tab fragment field stays null until initFragmentManager creates it, and every null
     * check below keys off these fields.
     */
    BusinessFragment mBusinessFragment;
    FragmentTransaction mBusinessTransaction = null;
    MessageFragment mMessageFragment;
    FragmentTransaction mMessageTransaction = null;
    UserCenterFragment mUserCenterFragment;
    FragmentTransaction mUserCenterTransaction = null;

    /**
     * The super call is left out, so the superclass state saving does not run, and that includes
     * the fragment manager's saved fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public int setLayout() {
        // ARouter's inject fills this activity's autowired fields from the routing extras before
        // the layout id is handed back.
        ARouter.getInstance().inject(this);
        return R.layout.activity_main_v2;
    }

    @Override
    protected void initView() {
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
        // The fragments must exist before the tab switch that follows, because showFragment skips
        // a null fragment without showing anything.
        initFragmentManager(); // 初始化 Fragment
        //默认打开业务列表
        checkMainTabManager(0);
    }

    /**
     * 初始化 Fragment
     */
    private void initFragmentManager() {
        // 业务模块
        if (mBusinessFragment == null) {
            mBusinessFragment = new BusinessFragment();
            // Each fragment gets its own add transaction into mMainLayout. Commits run in order,
            // so all three adds are applied before the hide/show transaction from
            // checkMainTabManager(0).
            mBusinessTransaction = getSupportFragmentManager().beginTransaction();
            mBusinessTransaction.add(R.id.mMainLayout, mBusinessFragment);
            mBusinessTransaction.commit();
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
            mUserCenterFragment = new UserCenterFragment();
            mUserCenterTransaction = getSupportFragmentManager().beginTransaction();
            //动态添加 Fragment
            mUserCenterTransaction.add(R.id.mMainLayout, mUserCenterFragment);
            mUserCenterTransaction.commit();
        }
        // The labels are set once here. Their colors are set per tab in checkMainTabManager.
        tv_left.setText("找业务");
        tv_center.setText("消息");
        tv_right.setText("我的");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        // Each tab item maps to a fixed position: left to 0, center to 1, right to 2. Any other
        // view id falls through with no effect.
        switch (view.getId()) {
            case R.id.item_center:  //消息
                checkMainTabManager(1);
                break;
            case R.id.item_left:  //找业务
                checkMainTabManager(0);
                break;
            case R.id.item_right:  // 我的
                checkMainTabManager(2);
                break;
        }
    }

    private void checkMainTabManager(int position) {
        // Exactly one tab gets its selected icon and label color, and the other two get the
        // default ones. For example, position 1 selects the center icon and color and resets left
        // and right. A position outside 0 to 2 changes nothing.
        switch (position) {
            case 0: // 找业务
                showFragment(mBusinessFragment);
                iv_left.setImageResource(R.mipmap.ic_main_tab_business_selected);
                iv_center.setImageResource(R.mipmap.ic_main_tab_message);
                iv_right.setImageResource(R.mipmap.ic_main_tab_user_center);
                tv_left.setTextColor(getResources().getColor(R.color.text_main_tab_selected));
                tv_center.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_right.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                break;
            case 1: // 消息
                showFragment(mMessageFragment);
                iv_left.setImageResource(R.mipmap.ic_main_tab_business);
                iv_center.setImageResource(R.mipmap.ic_main_tab_message_selected);
                iv_right.setImageResource(R.mipmap.ic_main_tab_user_center);
                tv_left.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_center.setTextColor(getResources().getColor(R.color.text_main_tab_selected));
                tv_right.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                break;
            case 2: // 我的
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

    //展示Fragment
    private void showFragment(Fragment fragment) {
        // A null fragment is ignored, leaving the visible fragments as they are.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Hiding all fragments and then showing one in the same transaction leaves the target
            // visible and the rest hidden, even though the target was hidden first.
            hideAllFragment(fragmentTransaction);
            fragmentTransaction.show(fragment);
            // commitAllowingStateLoss lets a tab switch that happens after the state has been
            // saved go through instead of throwing IllegalStateException.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    // 隐藏所有的 Fragment
    private void hideAllFragment(FragmentTransaction transaction) {
        // Only fragments that have already been created are hidden, so this step works for
        // whichever fields are set.
        if (mBusinessFragment != null) {
            transaction.hide(mBusinessFragment);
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
        // A field is rebound only if it is already set and the attached fragment has its type. For
        // example, a BusinessFragment attaching while mBusinessFragment is still null leaves the
        // field null.
        if (mBusinessFragment != null) {
            if (fragment instanceof BusinessFragment) {
                mBusinessFragment = (BusinessFragment) fragment;
            }
        }
        if (mMessageFragment != null) {
            if (fragment instanceof MessageFragment) {
                mMessageFragment = (MessageFragment) fragment;
            }
        }
        if (mUserCenterFragment != null) {
            if (fragment instanceof UserCenterFragment) {
                mUserCenterFragment = (UserCenterFragment) fragment;
            }
        }
    }
}
