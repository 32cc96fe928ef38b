/*
 * Onboarding screen that pages through three full-screen images in a ViewPager and then sends the
 * user to LoginActivity. initData builds the pages and the adapter, and onPageSelected toggles two
 * buttons from the page index: tv_jump shows on every page except the last, and tv_now shows only
 * on the last. Either button starts LoginActivity and finishes this screen.
 */
package com.beldeno.gys.ui.activity.splash;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.gyf.immersionbar.ImmersionBar;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户引导页
 */
public class GuideActivity extends BaseUIActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager viewpager;
    private LinearLayout item_point;
    private TextView tv_jump,tv_now;

    private List<View> viewList;
    /**
     * Its length sets the page count and the last index that onPageSelected compares against.
     */
    private int[] imageIdArray;//图片资源的数组
    private ImageView[] ivPointArray;//小圆点集合;
    private ImageView iv_point;

    private ViewGroup vg;


    @Override
    public int setLayout() {
        return R.layout.activity_guide;
    }


    /**
     * Uses dark status-bar text where ImmersionBar reports support for it. Otherwise it falls back
     * to black status and navigation bars with auto dark mode enabled.
     */
    @Override
    public void setStatusBar() {
        boolean supportActionBar = ImmersionBar.isSupportStatusBarDarkFont();
        if (supportActionBar) {
            ImmersionBar.with(this).
                    statusBarDarkFont(true).
                    init();
        } else {
            ImmersionBar.with(this).
                    statusBarColorInt(Color.BLACK).
                    navigationBarColorInt(Color.BLACK).autoDarkModeEnable(true).
                    init();
        }
    }

    @Override
    protected void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        item_point = (LinearLayout) findViewById(R.id.item_point);
        tv_jump = (TextView) findViewById(R.id.tv_jump);
        tv_now = (TextView) findViewById(R.id.tv_now);
        tv_jump.setOnClickListener(this);
        tv_now.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initViewPager();
    }


    /**
     * Adds one indicator ImageView per page to item_point and keeps the same view in ivPointArray
     * at the matching index. viewList must already be filled, because its size sets both.
     */
    private void initPoint() {
        ivPointArray = new ImageView[viewList.size()];//这里必须new ImageView数组.
        for (int i = 0, j = viewList.size(); i < j; i++) {
            iv_point = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(40, 0, 0, 0);//设置小圆点左右之间的间隔
            iv_point.setLayoutParams(lp);
            iv_point.setPadding(15, 0, 0, 15);
            ivPointArray[i] = iv_point;
            item_point.addView(ivPointArray[i]);

        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Each resource becomes one ImageView with the image as its background, and all of them
        // share the single params object.
        imageIdArray = new int[]{R.mipmap.bg_guide_step_1, R.mipmap.bg_guide_step_2, R.mipmap.bg_guide_step_3};
        viewList = new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 将要分页显示的View装入数组中
        for (int i = 0, j = imageIdArray.length; i < j; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(imageIdArray[i]);
            viewList.add(imageView);
        }
        // The listener is set after the adapter, so page selections from here on drive the two
        // buttons.
        viewpager.setAdapter(new GuidePageAdapter(viewList));
        viewpager.setOnPageChangeListener(this);
    }


    @Override
    protected void initListener() {

    }


    //ViewPager的监听方法//
    //当滑动状态改变时调用
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //当前页面滑动时调用
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    //新的页面被选中时调用
    @Override
    public void onPageSelected(int position) {
        // With three images the last index is 2. Positions 0 and 1 show tv_jump and hide tv_now,
        // and position 2 does the reverse.
        if (position != (imageIdArray.length - 1)) {
            tv_jump.setVisibility(View.VISIBLE);
        } else {
            //最后一个
            tv_jump.setVisibility(View.GONE);
        }
        if (position == (imageIdArray.length - 1)) {
            //最后一个
            tv_now.setVisibility(View.VISIBLE);
        } else {
            tv_now.setVisibility(View.GONE);
        }
    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jump:
                //跳转登陆
                startActivityAndFinish(LoginActivity.class);
                break;
            case R.id.tv_now:
                startActivityAndFinish(LoginActivity.class);
                break;
        }
    }

}
