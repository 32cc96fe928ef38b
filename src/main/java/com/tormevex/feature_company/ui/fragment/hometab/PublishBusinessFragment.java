/*
 * Shows the team-management home tab: a toolbar titled "找队伍管理" with a "新增" action, and a two-page
 * ViewPager with tabs for recruiting and stopped teams. initView finds the views, creates both
 * child fragments in list order and then calls initTabLayout, which needs that list to exist
 * before the adapter reads it. Switching pages swaps the hint text in tv_notice. Tapping "新增"
 * opens TeamRequireInsertModifyActivity.
 */
package com.tormevex.feature_company.ui.fragment.hometab;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.material.tabs.TabLayout;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.ui.activity.teamrequiremanage.insertmodify.TeamRequireInsertModifyActivity;
import com.tormevex.feature_company.ui.fragment.teammanager.TeamRecruitStopFragment;
import com.tormevex.feature_company.ui.fragment.teammanager.TeamRecruitingFragment;
import com.tormevex.lib_gys.ui.fragment.BaseUIFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  发布商机
 * 包含 在招 停招两个Fragment
 */
public class PublishBusinessFragment extends BaseUIFragment implements View.OnClickListener {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_right;
    private Toolbar tb_center;
    private TabLayout tab_layout;
    private ViewPager viewPager;
    //Fagment集合
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Tab titles by page index; the order must match fragmentList, because both are indexed by the
     * same adapter position.
     */
    private String[] tab_name = new String[]{"在招队伍", "停招队伍"};

    /**
     * Set once, when the field is initialised, from the title array, so the pager has 2 pages;
     * adding a title without a matching fragment would make getItem fail on the new index.
     */
    int NUM_ITEMS = tab_name.length;

    TeamRecruitingFragment mTeamRecruitingFragment;
    TeamRecruitStopFragment mTeamRecruitStopFragment;
    TextView tv_notice;
    @Override
    public int setLayout() {
        return R.layout.company_fragment_publish_business;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        iv_title_left = view.findViewById(R.id.iv_title_left);
        tv_title_center = view.findViewById(R.id.tv_title_center);
        tv_title_right = view.findViewById(R.id.tv_title_right);
        tb_center = view.findViewById(R.id.tb_center);
        tab_layout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);
        tv_notice = view.findViewById(R.id.tv_notice);

        // Index 0 is the recruiting fragment and index 1 the stopped one, matching tab_name.
        mTeamRecruitingFragment = new TeamRecruitingFragment();
        mTeamRecruitStopFragment = new TeamRecruitStopFragment();

        //注册Fragment
        fragmentList.add(mTeamRecruitingFragment);
        fragmentList.add(mTeamRecruitStopFragment);

        UIUtils.setText(tv_title_center, "找队伍管理");

        UIUtils.setText(tv_title_right, "新增");

        // The back button is hidden, so the right-hand text is the only toolbar action.
        iv_title_left.setVisibility(View.GONE);

        tv_title_right.setOnClickListener(this);
        initTabLayout();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void onClick(View v) {
        int each_id = v.getId();
        if (each_id == R.id.tv_title_right) {
            startActivity(TeamRequireInsertModifyActivity.class);
        }
    }


    private void initTabLayout() {
        // The child fragment manager makes this fragment own the page fragments.
        MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        // Builds one tab per page from getCount and getPageTitle.
        tab_layout.setupWithViewPager(viewPager);

        // The listener is added after setAdapter, so showing page 0 first does not call
        // onPageSelected; tv_notice keeps its layout text until the user changes page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.e(mTag + "onPageScrolled--position:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    UIUtils.setText(tv_notice, "在招队伍每天可发布一次，修改信息后需发布才会更新对外信息哦");
                } else if (position == 1) {
                    UIUtils.setText(tv_notice, "停招队伍重启后，可修改信息后对外发布信息哦！");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.e(mTag + "onPageScrollStateChanged--position:" + state);
            }
        });
    }

    /**
     * Written only in getItem. FragmentPagerAdapter calls that only when it builds a page fragment
     * that is not already in the manager, so this holds the last page built, not the page on
     * screen.
     */
    int curTabPostion;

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
            curTabPostion = position;
            LogUtils.e(mTag + "MyAdapter--getItem:" + position);
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tab_name[position];
        }
    }
}
