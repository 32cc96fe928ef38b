/*
 * Shows a message screen with a search box, a message icon and four tabbed pages in a pager, and
 * passes searches to whichever page is selected. initView binds the views and sets up the pager
 * with a nested adapter, initData fills the fragment list, and initListener wires the search box.
 * The four page fields are shared by initFragment, getItem, instantiateItem and setRequestData.
 * instantiateItem keeps them pointing at the fragments the pager actually holds, and a page-change
 * listener records the selected position so that setRequestData can pick the matching page.
 */
package com.beldeno.gys.ui.fragment.hometab.message;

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
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.CommunicationRequestBean;
import com.beldeno.gys.ui.activity.message.MessageCenterActivity;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetab.AttentionMeFragment;
import com.beldeno.gys.ui.fragment.messagetab.CommunicationFragment;
import com.beldeno.gys.ui.fragment.messagetab.MyAttentionFragment;
import com.beldeno.gys.ui.fragment.messagetab.ReadMeFragment;
import com.tormevex.lib_gys.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseUIFragment implements View.OnClickListener {
    private NoScrollViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private ImageView iv_message;
    private EditText et_search;
    private TabLayout tab_layout;
    private String[] strings = new String[]{"沟通中", "我关注", "关注我", "看过我"};
    /**
     * Derived from the titles, so it is 4 and the adapter's page count always matches the number
     * of tab titles.
     */
    int NUM_ITEMS=strings.length;
    /**
     * Starts at 0, so a search before any page change goes to the first page.
     */
    int curTabPostion;
    /**
     * Null until initFragment or getItem creates it. instantiateItem may later replace it with the
     * instance the pager holds.
     */
    CommunicationFragment mCommunicationFragment=null;
    MyAttentionFragment mMyAttentionFragment=null;
    AttentionMeFragment mAttentionMeFragment=null;
    ReadMeFragment mReadMeFragment=null;

    @Override
    public int setLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view) {
        iv_message = (ImageView) view.findViewById(R.id.iv_message);
        et_search = (EditText) view.findViewById(R.id.et_search);
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (NoScrollViewPager) view.findViewById(R.id.viewPager);
        iv_message.setOnClickListener(this);
        initTabLayout();
    }

    @Override
    public void initData() {
        initFragment();
    }

    /**
     * Creates only the pages that are still null, then appends the four current instances. Each
     * call adds four more entries to fragmentList.
     */
    private void initFragment() {
        if(mCommunicationFragment==null){ mCommunicationFragment=new CommunicationFragment(); }
        if(mMyAttentionFragment==null){ mMyAttentionFragment=new MyAttentionFragment(); }
        if(mAttentionMeFragment==null){ mAttentionMeFragment=new AttentionMeFragment(); }
        if(mReadMeFragment==null){ mReadMeFragment=new ReadMeFragment(); }

        fragmentList.add(mCommunicationFragment);
        fragmentList.add(mMyAttentionFragment);
        fragmentList.add(mAttentionMeFragment);
        fragmentList.add(mReadMeFragment);
    }

    @Override
    public void initListener(View view) {
        /*搜索监听*/
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before the search runs. Returning true consumes the
                    // search action, while false leaves other editor actions to default handling.
                    UIUtils.hideSoftKeyboard(mActivity);
                    setRequestData();
                    return true;
                }
                return false;
            }
        });
    }
    String searchContent;
    private void setRequestData() {
        // Reads the box text once and keeps it in searchContent.
        searchContent = UIUtils.getEditText(et_search);
        // Picks the target by curTabPostion. For example, on position 2 the text goes straight to
        // mAttentionMeFragment. Position 0 instead wraps it as the company name of a new
        // CommunicationRequestBean.
        if(curTabPostion==0){
            CommunicationRequestBean searchNameBean=new CommunicationRequestBean();
            searchNameBean.setCompanyName(searchContent);
            mCommunicationFragment.setRequestBean(searchNameBean);
        }else if(1==curTabPostion){

        }else if(2==curTabPostion){
            mAttentionMeFragment.setRequestBean(searchContent);
        }else if(3==curTabPostion){
            mReadMeFragment.setRequestBean(searchContent);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                // Tapping the message icon opens MessageCenterActivity.
                startActivity(MessageCenterActivity.class);
                break;
        }
    }

    private void initTabLayout() {
        // Uses the child FragmentManager because the pages are nested inside this fragment.
        MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        // Builds the tabs from the adapter, taking their labels from getPageTitle.
        tab_layout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Track the tab the search applies to
                curTabPostion=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 4 keeps all four pages alive beside the visible one. Pages are then not torn
        // down on swipes, and the page fields keep referring to live fragments.
        viewPager.setOffscreenPageLimit(strings.length);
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
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns a fragment the child FragmentManager already holds for this position,
            // such as one restored after recreation. It calls getItem only when none exists.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Keep the fields on the instances the pager actually shows, including restored ones
            if(position==0){
                mCommunicationFragment=(CommunicationFragment) fragment;
            }else if(position==1){
                mMyAttentionFragment=(MyAttentionFragment) fragment;
            }else if(position==2){
                mAttentionMeFragment=(AttentionMeFragment) fragment;
            }else if(position==3){
                mReadMeFragment=(ReadMeFragment) fragment;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Logs each position for which the pager asks for a new fragment.
            LogUtils.e(mTag+"MyAdapter--getItem:" +position );

            // Reuse existing fragment instances instead of recreating them
            if(position==0){
                if(mCommunicationFragment==null){
                    mCommunicationFragment=new CommunicationFragment();
                }
                return  mCommunicationFragment;
            }else if(position==1){
                if(mMyAttentionFragment==null){
                    mMyAttentionFragment=new MyAttentionFragment();
                }
                return  mMyAttentionFragment;
            }else if(position==2){
                if(mAttentionMeFragment==null){
                    mAttentionMeFragment=new AttentionMeFragment();
                }
                return  mAttentionMeFragment;
            }else if(position==3){
                if(mReadMeFragment==null){
                    mReadMeFragment=new ReadMeFragment();
                }
                return  mReadMeFragment;
            }
            // Only reached for a position outside 0 to 3.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Labels come from strings by position, so the tab order matches the page order in
            // getItem.
            return  strings[position];
        }
    }

}
