/*
 * Hosts a two-page company screen: a TabLayout bound to a ViewPager whose pages are an information
 * fragment and a project fragment, both given the company id from the launch Intent. startActivity
 * stores the id under the companyId extra, getIntentData reads it back, and initFragment passes it
 * to the fragments in a Bundle under the CompanyId key. The inner adapter serves pages straight
 * from fragmentList, so that list must be filled before the pager asks for a page. The only click
 * handled is the title back button, which closes the screen.
 */
package com.beldeno.gys.ui.activity.company.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.utils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;
import com.beldeno.gys.ui.fragment.companytab.v2.CompanyInformationFragmentV2;
import com.beldeno.gys.ui.fragment.companytab.v2.CompanyProjectFragmentV2;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailActivity extends BaseUICheckActivity implements View.OnClickListener {
    int companyId;
    TabLayout tab_layout;
    ViewPager viewPager;
    TextView tv_attention;
    boolean isAttention;
    private LinearLayout item_attention, item_report;
    /**
     * Extra key used by both startActivity and getIntentData; the id only arrives because both
     * sides use this same constant.
     */
    private static final String COMPANY_ID = "companyId";
    private ImageButton iv_title_left;
    CompanyInformationFragmentV2 mCompanyInformationFragment;
    CompanyProjectFragmentV2 mCompanyProjectFragment;
    /**
     * Page count reported by the adapter; it must equal the sizes of fragmentList and strings, or
     * getItem and getPageTitle index past their ends.
     */
    static final int NUM_ITEMS = 2;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"企业信息", "全部项目"};

    @Override
    public int setLayout() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void initView() {
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        iv_title_left = findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);
        initTabLayout();
    }

    public static void startActivity(Context context, int companyId) {
        Intent intent = new Intent(context, CompanyDetailActivity.class);
        intent.putExtra(COMPANY_ID, companyId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        getIntentData();
        initFragment();
    }

    private void initFragment() {
        mCompanyInformationFragment = new CompanyInformationFragmentV2();
        mCompanyProjectFragment = new CompanyProjectFragmentV2();
        Bundle bundle = new Bundle();
        // The fragments read the id under CompanyId, a different key from the Intent extra, and
        // the same Bundle object is set on both of them.
        bundle.putInt("CompanyId", companyId);
        mCompanyInformationFragment.setArguments(bundle);
        mCompanyProjectFragment.setArguments(bundle);
        fragmentList.add(mCompanyInformationFragment);
        fragmentList.add(mCompanyProjectFragment);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra the id falls back to 0, which is what the fragments then receive.
            companyId = intent.getIntExtra(COMPANY_ID, 0);
        }
    }

    @Override
    protected void initListener() {

    }

    private void initTabLayout() {

        MyAdapter fragmentAdater = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        // setupWithViewPager builds the tabs from getPageTitle, so the order of strings must match
        // the order of fragmentList.
        tab_layout.setupWithViewPager(viewPager);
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;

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

        @Override
        public Fragment getItem(int position) {
            LogUtils.e(mTag + "MyAdapter--getItem:" + position);
            // Returns the instance built in initFragment for this position; positions 0 and 1 are
            // the information and project pages.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
    }
}
