/*
 * Shows two tabs of followed items, business first and company second, each titled with its count
 * from the server. initView sends the count request through MyAttentionCountPresenter. Only when
 * showMyAttentionCountData arrives are the titles built, the two child fragments created and the
 * ViewPager wired to the TabLayout, so the pager has no adapter until then.
 */
package com.beldeno.gys.ui.fragment.messagetab;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.utils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.myattention.AttentionCountResultBean;
import com.beldeno.gys.mvp.contract.message.MyAttentionCountContract;
import com.beldeno.gys.mvp.presenter.message.MyAttentionCountPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionFragment extends BaseUIFragment implements MyAttentionCountContract.View {

    private TabLayout tab_layout;
    private ViewPager viewPager;

    // 保存Fragment的集合
    private List<Fragment> fragmentList = new ArrayList<>();

    int companyFocusNum;
    int workFocusNum;
    List<String> titleList = new ArrayList<>();
    /**
     * Fixed page count. fragmentList and titleList are filled in the same business-then-company
     * order, so each index matches a title to its fragment.
     */
    int NUM_ITEMS=2;

    @Override
    public int setLayout() {
        return R.layout.fragment_my_attention;
    }

    @Override
    public void initView(View view) {
        tab_layout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);
        getData();
    }

    @Override
    public void initData() {

    }

    /**
     * The presenter is held only in this method, and its result comes back through
     * showMyAttentionCountData.
     */
    private void getData() {
        MyAttentionCountPresenter mPresenter = new MyAttentionCountPresenter(this);
        mPresenter.requestMyAttentionCount();
    }

    @Override
    public void initListener(View view) {

    }

    private void initFragment() {
        AttentionBusinessFragment mAttentionBusinessFragment = new AttentionBusinessFragment();
        AttentionCompanyFragment mAttentionCompanyFragment = new AttentionCompanyFragment();

        fragmentList.add(mAttentionBusinessFragment);
        fragmentList.add(mAttentionCompanyFragment);
    }

    private void initTabLayout() {
        // Uses the child fragment manager because the pages live inside this fragment.
        // setupWithViewPager then takes each tab's text from getPageTitle.
        MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        tab_layout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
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
            LogUtils.e(mTag+"MyAdapter--getItem:"+position);
            // Returns a prebuilt instance rather than creating a new one, so initFragment must
            // have run before the adapter is set.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    @Override
    public void showMyAttentionCountData(AttentionCountResultBean resultData) {
        companyFocusNum = resultData.getCompanyFocusNum();
        workFocusNum = resultData.getWorkFocusNum();

        // The titles are rebuilt from scratch each time. For example, workFocusNum 3 and
        // companyFocusNum 5 give a first tab showing 3 and a second tab showing 5.
        titleList.clear();
        titleList.add("业务关注（"+workFocusNum+"个）");
        titleList.add("公司关注（"+companyFocusNum+"个）");

        initFragment();
        initTabLayout();
    }
}
