/*
 * Shows two list pages of company messages as tabs, built from a TabLayout bound to a ViewPager
 * whose adapter creates one list fragment per page on demand. The adapter stores each fragment it
 * creates, or that the pager restores, in the attention and cooperation fields. A page-change
 * listener records the selected index. setRequestBean and refreshData use that index to send a
 * search term or a reload to the list on screen, so they rely on initView having run and on the
 * target page already being instantiated.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.company;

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
import com.beldeno.gys.ui.fragment.messagetabv2.company.tab.CompanyCommunicationFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.company.tab.CompanyCooperationFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.company.tab.CompanyMyAttentionFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageCompanyFragment extends BaseUIFragment {

    TabLayout tab_layout;
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] tabNameArray = {"我关注", "已合作"};
    /**
     * Derived from the title array, so the pager has exactly two pages, indexes 0 and 1, and
     * getPageTitle can index the array directly.
     */
    int NUM_ITEMS = tabNameArray.length;

    CompanyCommunicationFragment mCompanyCommunicationFragment;
    CompanyMyAttentionFragment mCompanyMyAttentionFragment;
    CompanyCooperationFragment mCompanyCooperationFragment;

    /**
     * Starts at 0, which matches the pager's first page, and changes only in onPageSelected.
     */
    int curTabPostion;
    String searchContent;

    @Override
    public int setLayout() {
        return R.layout.fragment_tab_message_company;
    }

    @Override
    public void initView(View view) {
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        initTabLayout();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    private void initTabLayout() {

        //初始化tab的指示器--fragmentAdater
        MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set before this call.
        viewPager.setAdapter(fragmentAdater);
        tab_layout.setupWithViewPager(viewPager);
        // A limit of 2 keeps both pages alive while the user switches tabs, so the stored fragment
        // fields keep pointing at attached fragments.
        viewPager.setOffscreenPageLimit(tabNameArray.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curTabPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sends the search text only to the fragment on the selected tab. The other tab keeps its old
     * search until it gets its own call.
     */
    public void setRequestBean(String content) {
        searchContent = content;
        LogUtils.e(mTag + "searchContent--" + searchContent);
        if (curTabPostion == 0) {
            mCompanyMyAttentionFragment.setRequestBean(content);
        } else if (1 == curTabPostion) {
            mCompanyCooperationFragment.setRequestBean(content);
        }
    }

    /**
     * Reloads page 1 of the selected tab's list only.
     */
    public void refreshData() {
        if (curTabPostion == 0) {
            mCompanyMyAttentionFragment.refreshData();
        } else if (1 == curTabPostion) {
            mCompanyCooperationFragment.refreshData();
        }
    }

    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        /**
         * FragmentPagerAdapter calls this only when its FragmentManager has no fragment for the
         * position. The null checks reuse an instance that was already created.
         */
        @Override
        public Fragment getItem(int position) {
            LogUtils.e(mTag + "MyAdapter--getItem:" + position);
            if (position == 0) {
                if (mCompanyMyAttentionFragment == null) {
                    mCompanyMyAttentionFragment = new CompanyMyAttentionFragment();
                }
                return mCompanyMyAttentionFragment;

            } else if (position == 1) {
                if (mCompanyCooperationFragment == null) {
                    mCompanyCooperationFragment = new CompanyCooperationFragment();
                }
                return mCompanyCooperationFragment;
            }
            // getCount is 2, so the pager never asks for a position past 1 and this empty list is
            // not reached.
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the fragments are recreated, super.instantiateItem returns the instances the
            // FragmentManager restored without calling getItem. Reassigning the fields here keeps
            // setRequestBean and refreshData pointed at the fragments that are actually shown.
            Object item = super.instantiateItem(container, position);
            if (item instanceof CompanyMyAttentionFragment) {
                mCompanyMyAttentionFragment = (CompanyMyAttentionFragment) item;
            } else if (item instanceof CompanyCooperationFragment) {
                mCompanyCooperationFragment = (CompanyCooperationFragment) item;
            }
            return item;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return tabNameArray[position];
        }

    }

}
