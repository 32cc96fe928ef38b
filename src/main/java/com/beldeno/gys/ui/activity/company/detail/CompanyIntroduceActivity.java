/*
 * Shows a company in two tabs, an information fragment and a business fragment, and adds follow
 * and report actions that are visible only while the first tab is selected. The company id travels
 * from startActivity through the Intent extra into one Bundle given to both fragments. Follow
 * state loops between this activity and the information fragment: a click asks the fragment to
 * send a follow or unfollow request, and the fragment reports the outcome through
 * attentionCallback, which updates the label and the isAttention flag read by the next click. The
 * adapter keeps mCompanyInformationFragment pointing at the fragment the pager actually shows.
 */
package com.beldeno.gys.ui.activity.company.detail;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.material.tabs.TabLayout;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;
import com.beldeno.gys.ui.activity.report.ReportActivity;
import com.beldeno.gys.ui.fragment.companytab.v1.CompanyBusinessFragment;
import com.beldeno.gys.ui.fragment.companytab.v1.CompanyInformationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so it can be opened by route navigation as well; that path does not
 * pass through startActivity, so the caller has to supply the companyId extra itself.
 */
@Route(path = "/company/CompanyIntroduceActivity")
public class CompanyIntroduceActivity extends BaseUICheckActivity implements View.OnClickListener, CompanyInformationFragment.AttentionCallback {
    int companyId;
    TabLayout tab_layout;
    ViewPager viewPager;
    TextView tv_attention;
    /**
     * Last follow state reported by the fragment; it stays false until attentionCallback runs, so
     * the first click requests a follow.
     */
    boolean isAttention;
    private LinearLayout item_attention, item_report;
    private static final String COMPANY_ID = "companyId";
    private ImageButton iv_title_left;
    CompanyInformationFragment mCompanyInformationFragment;
    CompanyBusinessFragment mCompanyBusinessFragment;
    static final int NUM_ITEMS = 2;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"企业信息", "全部业务"};

    @Override
    public int setLayout() {
        return R.layout.activity_company_introduce;
    }

    @Override
    protected void initView() {
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        iv_title_left = findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);
        item_attention = findViewById(R.id.item_attention);
        item_attention.setOnClickListener(this);
        // The label and its container share the same case in onClick, so a tap on either one
        // toggles following.
        tv_attention = findViewById(R.id.tv_attention);
        tv_attention.setOnClickListener(this);
        item_report = findViewById(R.id.item_report);
        item_report.setOnClickListener(this);
        initTabLayout();
    }

    public static void startActivity(Context context, int companyId) {
        Intent intent = new Intent(context, CompanyIntroduceActivity.class);
        intent.putExtra(COMPANY_ID, companyId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        getIntentData();
        initFragment();
    }

    private void initFragment() {
        mCompanyInformationFragment = new CompanyInformationFragment();
        mCompanyBusinessFragment = new CompanyBusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CompanyId", companyId);
        mCompanyInformationFragment.setArguments(bundle);
        mCompanyBusinessFragment.setArguments(bundle);
        fragmentList.add(mCompanyInformationFragment);
        fragmentList.add(mCompanyBusinessFragment);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getIntExtra(COMPANY_ID, 0);
        }
    }

    @Override
    protected void initListener() {

    }

    private void initTabLayout() {

        MyAdapter fragmentAdater = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        tab_layout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.e(mTag + "onPageScrolled--position:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e(mTag + "onPageSelected--position:" + position);
                // Follow and report belong to the information page only; on page 1 both are set to
                // GONE so they take no space.
                if (position == 0) {
                    item_attention.setVisibility(View.VISIBLE);
                    item_report.setVisibility(View.VISIBLE);
                } else {
                    item_attention.setVisibility(View.GONE);
                    item_report.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.e(mTag + "onPageScrollStateChanged--position:" + state);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_attention:
            case R.id.tv_attention:
                LogUtils.e(mTag + "onClick");
                // The request is chosen from the stored flag, not from the label; the flag changes
                // only when the fragment calls back, so taps made before a reply send the same
                // request again.
                if (isAttention) {
                    mCompanyInformationFragment.getAttentionCancelData();
                } else {
                    mCompanyInformationFragment.getAttentionData();
                }
                break;
            case R.id.item_report:
                // Opens the report screen for the company id read from the Intent.
                ReportActivity.startActivity(this, 2, companyId);
                break;
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Called by CompanyInformationFragment with the follow result; it sets the label to the
     * followed or follow text and stores the flag that onClick reads on the next tap.
     */
    @Override
    public void attentionCallback(boolean isAttention) {
        LogUtils.e(mTag + "attentionCallback");
        if (isAttention) {
            UIUtils.setText(tv_attention, "已关注");
        } else {
            UIUtils.setText(tv_attention, "关注");
        }
        this.isAttention = isAttention;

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
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment the FragmentManager already holds, for
            // example after the activity is recreated, and calls getItem only when none exists;
            // keeping the returned instance makes onClick talk to the attached fragment rather
            // than the one built in initFragment.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                mCompanyInformationFragment = (CompanyInformationFragment) item;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
    }
}
