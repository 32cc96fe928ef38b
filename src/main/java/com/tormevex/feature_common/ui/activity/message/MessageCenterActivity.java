/*
 * Hosts the message center: a title bar whose left button closes the screen, and a TabLayout tied
 * to a ViewPager that pages between a SystemFragment and a MeFragment. initView finds the views
 * and attaches the pager adapter, while initData fills the fragment list that the adapter reads
 * from. The adapter looks up pages and tab titles by position each time it is asked, so both lists
 * must hold matching entries by the time pages are built.
 */
package com.tormevex.feature_common.ui.activity.message;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.ui.activity.message.fragment.MeFragment;
import com.tormevex.feature_common.ui.activity.message.fragment.SystemFragment;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseUIActivity implements View.OnClickListener {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private TabLayout tab_layout;
    private ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, in the same order as fragmentList: index 0 titles SystemFragment and index 1
     * titles MeFragment.
     */
    private String[] strings = {"系统", "我的",};
    /**
     * The page count comes from the titles, so here it is 2; fragmentList must hold at least two
     * fragments by the time pages are built, or getItem throws IndexOutOfBoundsException.
     */
    int NUM_ITEMS = strings.length;

    @Override
    public int setLayout() {
        return R.layout.common_activity_message_center;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_title_center.setText("消息中心");
        iv_title_left.setOnClickListener(this);
        initTabLayout();
    }

    @Override
    protected void initData() {
        initFragment();
    }

    /***
     * 初始化Fragment
     */
    private void initFragment() {
        SystemFragment mSystemFragment = new SystemFragment();
        MeFragment mMeFragment = new MeFragment();

        fragmentList.add(mSystemFragment);
        fragmentList.add(mMeFragment);

    }

    private void initTabLayout() {
        MyAdapter fragmentAdater = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        // setupWithViewPager builds the tabs from the adapter's getCount and getPageTitle, so the
        // adapter has to be set first.
        tab_layout.setupWithViewPager(viewPager);
    }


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
            // Returns the instance created in initFragment rather than a new one;
            // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for
            // that position yet.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_left) {
            finish();
        }
    }
}
