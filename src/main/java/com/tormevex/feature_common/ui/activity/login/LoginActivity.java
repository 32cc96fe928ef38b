/*
 * Login screen that holds a password-login fragment and an SMS-login fragment in a ViewPager, with
 * a TabLayout whose titles come from strings. initView creates both fragments, stores them in
 * fragmentList in that order and attaches the pager adapter, and the tab layout takes its tabs
 * from the pager. The agreement checkbox belongs to the activity, and each click on it pushes its
 * checked state into both fragments. Register and forgot-password open their own activities; the
 * user-agreement link has no action.
 */
package com.tormevex.feature_common.ui.activity.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.utils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.ui.activity.login.forgetpwd.ForgetPwdStep1Activity;
import com.tormevex.feature_common.ui.activity.login.fragment.LoginPwdFragment;
import com.tormevex.feature_common.ui.activity.login.fragment.LoginSmsFragment;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面：密码登录与验证码登录两个标签页
 */
public class LoginActivity extends BaseUICheckActivity implements View.OnClickListener{



    ViewPager viewPager;

    private TextView tv_register;
    private TextView tv_forget;
    private AppCompatCheckBox cb;
    private TextView tv_user_agreement;
    private TabLayout tab_layout;


    /**
     * instantiateItem keeps these fields pointing at the fragments the pager actually shows,
     * because the checkbox click calls into them.
     */
    LoginPwdFragment loginPwdFragment;
   LoginSmsFragment loginSmsFragment;
    /**
     * Must match both the size of fragmentList and the length of strings, since getItem and
     * getPageTitle index them by position.
     */
    static final int NUM_ITEMS = 2;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = new String[]{"密码登录","验证码登录"};

    @Override
    public int setLayout() {
        return R.layout.common_activity_login;
    }

    @Override
    protected void initView() {

        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        cb = (AppCompatCheckBox) findViewById(R.id.cb);
        tv_user_agreement = (TextView) findViewById(R.id.tv_user_agreement);




        loginPwdFragment = new LoginPwdFragment();
        loginSmsFragment = new LoginSmsFragment();
        // Order matters: position 0 is the password fragment and position 1 the SMS fragment, and
        // instantiateItem casts by that index.
        fragmentList.add(loginPwdFragment);
        fragmentList.add(loginSmsFragment);
        initTabLayout();


        cb.setOnClickListener(this);

        tv_register.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        tv_user_agreement.setOnClickListener(this);


    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    private void initTabLayout() {
        // Uses the activity's support FragmentManager, so the pager's fragments are tied to this
        // activity.
        MyAdapter fragmentAdater = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        //给TabLayout 关联 ViewPager。
        tab_layout.setupWithViewPager(viewPager);
    }



    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only calls this when its FragmentManager holds no fragment for
            // the position; otherwise it reuses the stored one.
            return fragmentList.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After recreation the pager returns the restored fragments, so the fields follow them.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Any position other than 0 is taken to be the SMS fragment, which holds while
            // getCount returns 2.
            if (position == 0) {
                loginPwdFragment = (LoginPwdFragment) fragment;
            } else {
                loginSmsFragment = (LoginSmsFragment) fragment;
            }
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.tv_register) {
          startActivity(RegisterActivity.class);
        }  else if (id == R.id.tv_forget) {
            startActivity(ForgetPwdStep1Activity.class);

        } else if (id == R.id.tv_user_agreement) {
        } else if (id == R.id.cb) {
            LogUtils.e(mTag +"cb:"+cb.isChecked());
            // Both fragments get the same state, so the agreement choice stays the same when the
            // user switches tabs.
            loginPwdFragment.setCbSelected(cb.isChecked());
            loginSmsFragment.setCbSelected(cb.isChecked());


        }

    }


}
