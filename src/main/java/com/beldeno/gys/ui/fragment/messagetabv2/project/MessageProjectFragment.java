/*
 * Hosts a two-page ViewPager, "我关注" and "已合作", bound to a TabLayout, and passes search text and
 * refresh requests on to whichever page is current. The inner adapter creates or reuses the two
 * child fragments and keeps them in fields. A page-change listener records the selected index in
 * curTabPostion, and setRequestBean and refreshData read that index to pick their target. Both
 * forwarding methods rely on the pager having already instantiated the current page, so that its
 * field is set.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.project;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.utils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.project.tab.ProjectCommunicationFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.project.tab.ProjectCooperationFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.project.tab.ProjectMyAttentionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息tab 主页面
 */
public class MessageProjectFragment extends BaseUIFragment {

    TabLayout tab_layout;
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Tab titles. The array's length fixes the page count through NUM_ITEMS and sets the offscreen
     * limit, so adding a title also needs a matching branch in getItem and instantiateItem.
     */
    private String[] tabNameArray = {
            "我关注",
            "已合作"
    };

    int NUM_ITEMS = tabNameArray.length;

    /********************* 我关注 ***************************/
    ProjectMyAttentionFragment mProjectMyAttentionFragment;
    /********************* 交流沟通 ***************************/
    ProjectCommunicationFragment mProjectCommunicationFragment;
    /********************* 已合作 ***************************/
    ProjectCooperationFragment mProjectCooperationFragment;

    @Override
    public int setLayout() {
        return R.layout.fragment_tab_message_company;
    }

    @Override
    public void initView(View view) {
        tab_layout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);
        initTabLayout();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
    }

    private void initTabLayout() {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        tab_layout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        // The limit equals the tab count (2), so both pages stay alive when the user switches tabs
        // and the cached fields keep pointing at live fragments.
        viewPager.setOffscreenPageLimit(tabNameArray.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only a selection updates the index. It starts at 0, which matches the pager's
                // initial page.
                curTabPostion = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Index of the selected tab, 0 or 1, read by setRequestBean and refreshData.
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
            LogUtils.e(mTag + "MyAdapter--getItem:" + position);
            // Creates each page once and then returns the cached instance on later calls.
            if (position == 0) {
                if (mProjectMyAttentionFragment == null) {
                    mProjectMyAttentionFragment = new ProjectMyAttentionFragment();
                }
                return mProjectMyAttentionFragment;
            } else if (position == 1) {
                if (mProjectCooperationFragment == null) {
                    mProjectCooperationFragment = new ProjectCooperationFragment();
                }
                return mProjectCooperationFragment;
            } else {
                return fragmentList.get(position);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNameArray[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation, FragmentPagerAdapter can reuse a fragment restored by the
            // FragmentManager without calling getItem. Reassigning the fields here from the
            // instance actually shown keeps them from being null or pointing at a detached copy.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                mProjectMyAttentionFragment = (ProjectMyAttentionFragment) item;
            } else if (position == 1) {
                mProjectCooperationFragment = (ProjectCooperationFragment) item;
            }
            return item;
        }
    }

    String searchContent;

    /**
     * Stores the search text but forwards it only to the current tab. The other tab keeps its
     * previous filter until this is called again while that tab is current.
     */
    public void setRequestBean(String str) {
        searchContent = str;
        LogUtils.e(mTag + "searchContent--" + searchContent);
        if (0 == curTabPostion) {
            mProjectMyAttentionFragment.setRequestBean(searchContent);
        } else if (1 == curTabPostion) {
            mProjectCooperationFragment.setRequestBean(searchContent);
        }
    }

    /**
     * Uses the same routing as setRequestBean and asks only the current tab to reload from its
     * first page.
     */
    public void refreshData() {
        if (0 == curTabPostion) {
            mProjectMyAttentionFragment.refreshData();
        } else if (1 == curTabPostion) {
            mProjectCooperationFragment.refreshData();
        }
    }
}
