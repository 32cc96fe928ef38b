/*
 * Shows a login screen with two pages, password login and SMS-code login, in a ViewPager that a
 * TabLayout drives. Footer clicks open the register screen, the forgot-password screen or one of
 * two web pages. Each tap on the agreement checkbox sends its state to both fragments. The
 * fragment fields are set in initView, and the adapter's instantiateItem then points them at the
 * fragments the pager really shows, including ones restored after recreation.
 */
package com.beldeno.gys.ui.activity.login;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.utils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.WebViewCommonActivity;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;
import com.beldeno.gys.ui.activity.login.forgetpwd.ForgetPwdStep1Activity;
import com.beldeno.gys.ui.fragment.login.LoginPwdFragment;
import com.beldeno.gys.ui.fragment.login.LoginSmsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * TabLayout + Fragment
 */
@Route(path = "/common/LoginActivity")
public class LoginActivity extends BaseUICheckActivity implements View.OnClickListener {

    ViewPager viewPager;

    /**
     * These are created in initView and then replaced by instantiateItem with the fragments the
     * pager actually shows. onClick passes the checkbox state through them.
     */
    LoginPwdFragment loginPwdFragment;
    LoginSmsFragment loginSmsFragment;

    /**
     * The page count for the adapter. It must equal the sizes of fragmentList and strings, because
     * getItem and getPageTitle index both with positions 0 and 1.
     */
    static final int NUM_ITEMS = 2;

    private TabLayout tab_layout;
    private TextView tv_register, tv_forget, tv_service, tv_privacy, tv_user_agreement;
    private AppCompatCheckBox cb;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"密码登录", "验证码登录"};

    @Override
    public int setLayout() {
        ARouter.getInstance().inject(this);
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        cb = (AppCompatCheckBox) findViewById(R.id.cb);
        tv_service = (TextView) findViewById(R.id.tv_service);
        tv_privacy = (TextView) findViewById(R.id.tv_privacy);


        tv_service.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
        cb.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_forget.setOnClickListener(this);

        loginPwdFragment = new LoginPwdFragment();
        loginSmsFragment = new LoginSmsFragment();

        // The order fixes each position: index 0 is the password page and index 1 is the SMS page.
        // This matches the titles in strings and the position check in instantiateItem.
        fragmentList.add(loginPwdFragment);
        fragmentList.add(loginSmsFragment);

        initTabLayout();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void initTabLayout() {
        MyAdapter fragmentAdater = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        // The TabLayout builds one tab per adapter page, titled by getPageTitle. Tab taps and
        // swipes then stay in sync.
        tab_layout.setupWithViewPager(viewPager);
    }

    @Override
    @NoDoubleClick(except = R.id.cb)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register://注册
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget://忘记密码
                startActivity(ForgetPwdStep1Activity.class);
                break;
            // The checkbox toggles before onClick runs, so isChecked already gives the new state.
            // Both fragments receive it, so the agreement choice holds on either tab.
            case R.id.cb:
                LogUtils.e(mTag + "cb:" + cb.isChecked());
                loginPwdFragment.setCbSelected(cb.isChecked());
                loginSmsFragment.setCbSelected(cb.isChecked());
                break;
            case R.id.tv_privacy:
                LogUtils.e(mTag + "tv_privacy:");
                WebViewCommonActivity.startActivity(mContext, "详情", "http://203.0.113.10/gys-safe.html");
                break;
            case R.id.tv_service:
                LogUtils.e(mTag + "tv_service:");
                WebViewCommonActivity.startActivity(mContext, "详情", "http://203.0.113.10/gys-user.html");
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
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager returns the restored fragments, so the fields follow them.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Position 0 is the password page and any other position is the SMS page. This holds
            // because getCount returns 2.
            if (position == 0) {
                loginPwdFragment = (LoginPwdFragment) fragment;
            } else {
                loginSmsFragment = (LoginSmsFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
    }

}
