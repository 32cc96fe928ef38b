/*
 * A project-information management screen with three tabs: 未发布, 已发布 and 已停招. Each tab is a
 * fragment paged by a ViewPager and linked to a TabLayout. startActivity passes the tab to open,
 * and initData reads it, installs the pager adapter, links the tabs and then selects that page.
 * MyAdapter creates each of the three fragments once and keeps them in fields of the activity.
 */
package com.beldeno.gys.ui.activity.project.manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.utils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.project.manage.fragment.PublishedFragment;
import com.beldeno.gys.ui.activity.project.manage.fragment.StopRecruitFragment;
import com.beldeno.gys.ui.activity.project.manage.fragment.UnpublishedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ProjectInformationManageActivity
 * @Description 项目信息管理
 */
public class ProjectInformationManageActivity extends BaseUIActivity implements View.OnClickListener {

    // Tab 工具
    private TabLayout tab_layout;
    // ViewPager
    private ViewPager viewPager;
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;

    /**
     * 当前 Tab 位置
     */
    int curTabPostion;

    /**
     * getItem falls back to this list only for positions above 2, but getCount returns 3, so the
     * pager only requests positions 0 to 2.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();// 存放fragment的集合
    /**
     * Tab titles. Its length also sets the page count and the offscreen limit, so adding a title
     * also needs a matching branch in getItem.
     */
    private String[] strings = {"未发布", "已发布", "已停招"};
    int NUM_ITEMS = strings.length;

    /**
     * Created lazily in getItem and reused on later calls.
     */
    UnpublishedFragment mUnpublishedFragment = null;
    PublishedFragment mPublishedFragment = null;
    StopRecruitFragment mStopRecruitFragment = null;

    @Override
    public int setLayout() {
        return R.layout.activity_project_information_manage;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        tv_title_center.setText("项目信息管理");

        iv_title_left.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getIntentData();
        initTabLayout();
        // Runs after the adapter is installed, because setting the current item before that has no
        // effect. ViewPager clamps the index, so a position of 5 opens tab 2.
        viewPager.setCurrentItem(position);
    }

    private static final String POSITION = "position";
    /**
     * Tab to open, 0 to 2, defaulting to 0 when the extra is missing.
     */
    int position;

    /**
     * The position picks the initial tab: 0 is 未发布, 1 is 已发布 and 2 is 已停招.
     */
    public static void startActivity(Context context, int position) {
        Intent intent = new Intent(context, ProjectInformationManageActivity.class);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra(POSITION, 0);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * 初始化Tab工具
     */
    private void initTabLayout() {
        // 进行设置适配器
        MyAdapter fragmentAdater = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        // 加载数据到Tab工具
        tab_layout.setupWithViewPager(viewPager);
        // 缓存所有页，使看不见的 Fragment 滑动时不被销毁、不会被重新实例化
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
        public Fragment getItem(int position) {
            LogUtils.e(mTag + "MyAdapter--getItem:" + position);
            // Holds the index of the most recently created page. Because every page is preloaded,
            // this need not be the tab that is shown.
            curTabPostion = position;
            // FragmentPagerAdapter calls getItem only when no fragment for that page is already in
            // the FragmentManager. After the activity is recreated, the restored fragments are
            // reused and these fields can stay null.
            if (position == 0) {
                if (null == mUnpublishedFragment)
                    mUnpublishedFragment = new UnpublishedFragment();
                return mUnpublishedFragment;
            } else if (position == 1) {
                if (null == mPublishedFragment)
                    mPublishedFragment = new PublishedFragment();
                return mPublishedFragment;
            } else if (position == 2) {
                if (null == mStopRecruitFragment)
                    mStopRecruitFragment = new StopRecruitFragment();
                return mStopRecruitFragment;
            }
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The TabLayout takes its tab labels from here through setupWithViewPager.
            return strings[position];
        }

    }
}
