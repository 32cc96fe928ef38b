/*
 * Hosts two team-list tabs in a ViewPager linked to a TabLayout, and passes search text and
 * refresh requests from outside to whichever tab is selected. initView finds the views and builds
 * the pager. The adapter creates or picks up the two child fragments and keeps them in fields. A
 * page listener records the selected index in curTabPostion. setRequestBean and refreshData read
 * that index to choose the target fragment, so they expect the pager to have instantiated the page
 * at that index first.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.team;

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
import com.beldeno.gys.ui.fragment.messagetabv2.team.tab.TeamCommunicationFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.team.tab.TeamCooperationFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.team.tab.TeamMyAttentionFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageTeamFragment extends BaseUIFragment {
    TabLayout tab_layout;
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles by position; the length of this array also sets the page count and the offscreen
     * page limit.
     */
    private String[] tabNameArray = {"我关注","已合作"};
    /**
     * Evaluated when the fragment is constructed, so with the two titles above the adapter reports
     * 2 pages.
     */
    int NUM_ITEMS = tabNameArray.length ;

    @Override
    public int setLayout() {
        return R.layout.fragment_tab_message_company;
    }

    @Override
    public void initView(View view) {
        tab_layout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);
        // Must run after both views are found, because it attaches the adapter to viewPager and
        // then links tab_layout to it.
        initTabLayout();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    private void initTabLayout() {
        // Uses the child fragment manager, so the tab fragments belong to this fragment and follow
        // its lifecycle.
        MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        // Once linked, the TabLayout takes its labels from the adapter's getPageTitle.
        tab_layout.setupWithViewPager(viewPager);
        // A limit of 2 with only 2 pages means neither tab is torn down while the user swipes
        // between them, so the stored fragment references stay attached.
        viewPager.setOffscreenPageLimit(tabNameArray.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected index is tracked. It starts at 0, which matches the first page
                // shown when the pager opens.
                curTabPostion = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class MyAdapter extends FragmentPagerAdapter { //继承于FragmentPagerAdapter
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter returns a fragment the fragment manager already holds when one
            // exists, for example after the host is recreated, and calls getItem only otherwise.
            // Assigning the fields here keeps them pointing at the instances actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                mTeamMyAttentionFragment = (TeamMyAttentionFragment) fragment;
            } else if (position == 1) {
                mTeamCooperationFragment = (TeamCooperationFragment) fragment;
            }
            return fragment;
        }
        @Override
        public int getCount() {
            return NUM_ITEMS;
        } //总共要显示的页数
        @Override
        public Fragment getItem(int position) {
            // Reuses a stored instance when one exists. Position 0 maps to the attention tab and
            // position 1 to the cooperation tab.
            LogUtils.e(mTag +"MyAdapter--getItem:"+position);
            if(position==0){
                if(mTeamMyAttentionFragment==null){
                    mTeamMyAttentionFragment =new TeamMyAttentionFragment();
                }
                return mTeamMyAttentionFragment;

            }else if(position==1){
                if(mTeamCooperationFragment==null){
                    mTeamCooperationFragment =new TeamCooperationFragment();
                }
                return mTeamCooperationFragment;
            }else {
                return fragmentList.get(position);
            }

        }
        @Override
        public CharSequence getPageTitle(int position) {//设置Tab标题
            return tabNameArray[position];
        }
    }
     int curTabPostion;
    String searchContent;
    /**
     * Stores the search text and hands it only to the tab at curTabPostion; the other tab does not
     * receive it. Example: after a swipe to page 1, curTabPostion is 1, so only the cooperation
     * tab reloads with the text.
     */
    public void setRequestBean(String searchContent) {
        this.searchContent=searchContent;
        LogUtils.e(mTag +"searchContent--"+searchContent);
        if(curTabPostion==0){
            mTeamMyAttentionFragment.setRequestBean(searchContent);

        }else if(1==curTabPostion){
            mTeamCooperationFragment.setRequestBean(searchContent);

        }
    }

    TeamMyAttentionFragment mTeamMyAttentionFragment;
    TeamCooperationFragment mTeamCooperationFragment;
    TeamCommunicationFragment mTeamCommunicationFragment;
    /**
     * Asks only the selected tab to reload from its first page.
     */
    public void refreshData() {
        if(curTabPostion==0){
            mTeamMyAttentionFragment.refreshData();
        }else if(1==curTabPostion){
            mTeamCooperationFragment.refreshData();
        }
    }
}
