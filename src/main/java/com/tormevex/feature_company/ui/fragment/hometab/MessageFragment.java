package com.tormevex.feature_company.ui.fragment.hometab;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.material.tabs.TabLayout;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.message.CommunicationRequestBean;
import com.tormevex.feature_company.ui.fragment.messagetab.AttentionMeFragment;
import com.tormevex.feature_company.ui.fragment.messagetab.CommunicationFragment;
import com.tormevex.feature_company.ui.fragment.messagetab.MyAttentionFragment;
import com.tormevex.lib_gys.ui.fragment.BaseUIFragment;
import com.tormevex.lib_gys.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageFragment extends BaseUIFragment implements View.OnClickListener {
    private ImageView iv_message;
    private EditText et_search;
    private TabLayout tab_layout;
    private NoScrollViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The tab titles; their count also sets the number of pages and the offscreen limit.
     */
    private String[] strings = new String[]{"沟通中", "我关注", "关注我"};
    /**
     * Derived from the titles, so it is 3; getCount returns it.
     */
    int NUM_ITEMS = strings.length;
    CommunicationFragment mCommunicationFragment = null;
    MyAttentionFragment mMyAttentionFragment = null;
    AttentionMeFragment mAttentionMeFragment = null;
    /**
     * Written both by getItem, with the page being created, and by setRequestData. setRequestData
     * reads the pager's current item itself, so a search always uses the visible tab.
     */
    int curTabPostion;
    String searchContent;

    @Override
    public int setLayout() {
        return R.layout.company_fragment_message;
    }

    @Override
    public void initView(View view) {
        iv_message = view.findViewById(R.id.iv_message);
        et_search = view.findViewById(R.id.et_search);
        tab_layout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);
        iv_message.setOnClickListener(this);
        initTabLayout();
    }

    @Override
    public void initData() {
        initFragment();
    }

    /**
     * The instances created here are the ones getItem returns; instantiateItem replaces them with
     * the fragments the pager actually shows, which setRequestData calls into.
     */
    private void initFragment() {
        mCommunicationFragment = new CommunicationFragment();
        mMyAttentionFragment = new MyAttentionFragment();
        mAttentionMeFragment = new AttentionMeFragment();
        fragmentList.add(mCommunicationFragment);
        fragmentList.add(mMyAttentionFragment);
        fragmentList.add(mAttentionMeFragment);
    }

    @Override
    public void initListener(View view) {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtils.hideSoftKeyboard(mActivity);
                    //搜索查询
                    setRequestData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends the search text to the current tab. Tab 0 gets a CommunicationRequestBean with the
     * team name set, tab 2 gets the raw string, and tab 1 gets nothing.
     */
    private void setRequestData() {
        searchContent = UIUtils.getEditText(et_search);
        curTabPostion = viewPager.getCurrentItem();
        //区分左右滑动，点击tab，搜索，调用不同的搜索列表
        if (0 == curTabPostion) {
            CommunicationRequestBean searchNameBean = new CommunicationRequestBean();
            searchNameBean.setTeamName(searchContent);
            mCommunicationFragment.setRequestBean(searchNameBean);
        } else if (1 == curTabPostion) {

        } else if (2 == curTabPostion) {
            mAttentionMeFragment.setRequestBean(searchContent);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_message) {

        }
    }

    private void initTabLayout() {
        // Uses the child fragment manager so the tab fragments are owned by this fragment and
        // restored with it.
        MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        tab_layout.setupWithViewPager(viewPager);
        //TabLayout与ViewPager产生关联后，TabLayout本身也自带了一个监听器，这里设为空即可
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 on three pages keeps every page alive once created, so the fields keep
        // pointing at attached fragments when the user switches tabs.
        viewPager.setOffscreenPageLimit(strings.length);
    }

    /**
     * Maps positions 0 to 2 to the three tab fragments. getItem creates any that are missing, and
     * instantiateItem records the attached instance back into the fields.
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
            LogUtils.e(mTag + "MyAdapter--getItem:" + position);
            // Records the position being created, which may be an offscreen neighbour rather than
            // the visible tab.
            curTabPostion = position;
            if (0 == position) {
                if (null == mCommunicationFragment) {
                    mCommunicationFragment = new CommunicationFragment();
                }
                return mCommunicationFragment;
            } else if (1 == position) {
                if (null == mMyAttentionFragment) {
                    mMyAttentionFragment = new MyAttentionFragment();
                }
                return mMyAttentionFragment;
            } else if (2 == position) {
                if (null == mAttentionMeFragment) {
                    mAttentionMeFragment = new AttentionMeFragment();
                }
                return mAttentionMeFragment;
            }
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns a fragment already in the FragmentManager for this position
            // when one exists, and calls getItem only otherwise. Storing it keeps the fields valid
            // after a restore.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (0 == position) {
                mCommunicationFragment = (CommunicationFragment) fragment;
            } else if (1 == position) {
                mMyAttentionFragment = (MyAttentionFragment) fragment;
            } else if (2 == position) {
                mAttentionMeFragment = (AttentionMeFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
    }
}
