/*
 * Hosts the company module's home screen: four tab fragments stacked in one FrameLayout, under a
 * bottom bar of four clickable items that picks which fragment is visible. initView binds the
 * views, wires the item clicks, creates and adds the fragments once through initFragmentManager,
 * then selects tab 0. Each tab change goes from onClick to checkMainTabManager, which shows one
 * fragment through showFragment and recolours the icons and labels. The four fragment fields are
 * shared by all these methods, and the shown code only hides and shows the fragments, never
 * removes them, so each tab keeps its view between switches.
 */
package com.tormevex.feature_company.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.ui.fragment.hometab.LookTeamFragment;
import com.tormevex.feature_company.ui.fragment.hometab.MessageFragment;
import com.tormevex.feature_company.ui.fragment.hometab.PublishBusinessFragment;
import com.tormevex.feature_company.ui.fragment.hometab.UserCenterFragment;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

/**
 * Description :  主界面
 **/

@Route(path = "/company/CompanyMainActivity")
public class CompanyMainActivity extends BaseUIActivity implements View.OnClickListener {

    private FrameLayout mMainLayout;
    //主tab
    private ImageView iv_one;
    private TextView tv_one;
    private LinearLayout item_one;
    private ImageView iv_two;
    private TextView tv_two;
    private LinearLayout item_two;
    private ImageView iv_three;
    private TextView tv_three;
    private LinearLayout item_three;
    private ImageView iv_four;
    private TextView tv_four;
    private LinearLayout item_four;
    //主界面4个fragment
    LookTeamFragment mLookTeamFragment;//找队伍
    PublishBusinessFragment mPublishBusinessFragment;//找业务
    MessageFragment mMessageFragment;//消息
    UserCenterFragment mMeFragment;//我的
    /**
     * One transaction per fragment, filled in by initFragmentManager; each is committed once there
     * and not used again afterwards.
     */
    FragmentTransaction mLookTeamTransaction = null;
    FragmentTransaction mBusinessTransaction = null;
    FragmentTransaction mMessageTransaction = null;
    FragmentTransaction mMeTransaction = null;
    private boolean isExit;

    // 不保存状态,避免重建时重复添加fragment
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Runs ARouter injection on this activity and then gives the base class the layout resource to
     * inflate.
     */
    @Override
    public int setLayout() {
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_main;
    }


    /**
     * The order matters: the click listeners and label texts need the bound views, and
     * checkMainTabManager(0) needs the fragments to exist, or showFragment would get null and
     * nothing would be selected.
     */
    @Override
    protected void initView() {
        mMainLayout = (FrameLayout) findViewById(R.id.mMainLayout);
        iv_one = (ImageView) findViewById(R.id.iv_one);
        tv_one = (TextView) findViewById(R.id.tv_one);
        item_one = (LinearLayout) findViewById(R.id.item_one);
        iv_two = (ImageView) findViewById(R.id.iv_two);
        tv_two = (TextView) findViewById(R.id.tv_two);
        item_two = (LinearLayout) findViewById(R.id.item_two);
        iv_three = (ImageView) findViewById(R.id.iv_three);
        tv_three = (TextView) findViewById(R.id.tv_three);
        item_three = (LinearLayout) findViewById(R.id.item_three);
        iv_four = (ImageView) findViewById(R.id.iv_four);
        tv_four = (TextView) findViewById(R.id.tv_four);
        item_four = (LinearLayout) findViewById(R.id.item_four);

        item_one.setOnClickListener(this);
        item_two.setOnClickListener(this);
        item_three.setOnClickListener(this);
        item_four.setOnClickListener(this);
        initFragmentManager();
        // Selecting tab 0 hides the other three fragments; without this call all four added
        // fragments would overlap in the same FrameLayout.
        checkMainTabManager(0);
    }

    /**
     * initData and initListener stay empty because the tab clicks are wired in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Each fragment is created and added in its own committed transaction only when its field is
     * null, so a second call adds no duplicates. Commits run asynchronously, but FragmentManager
     * runs transactions in commit order, so the hide/show transaction from checkMainTabManager(0)
     * runs after all four adds.
     */
    private void initFragmentManager() {
        if (mLookTeamFragment == null) {
            mLookTeamFragment = new LookTeamFragment();
            mLookTeamTransaction = getSupportFragmentManager().beginTransaction();
            mLookTeamTransaction.add(R.id.mMainLayout, mLookTeamFragment);
            mLookTeamTransaction.commit();
        }

        if (mPublishBusinessFragment == null) {
            mPublishBusinessFragment = new PublishBusinessFragment();
            mBusinessTransaction = getSupportFragmentManager().beginTransaction();
            mBusinessTransaction.add(R.id.mMainLayout, mPublishBusinessFragment);
            mBusinessTransaction.commit();
        }

        if (mMessageFragment == null) {
            mMessageFragment = new MessageFragment();
            mMessageTransaction = getSupportFragmentManager().beginTransaction();
            mMessageTransaction.add(R.id.mMainLayout, mMessageFragment);
            mMessageTransaction.commit();
        }

        if (mMeFragment == null) {
            mMeFragment = new UserCenterFragment();
            mMeTransaction = getSupportFragmentManager().beginTransaction();
            mMeTransaction.add(R.id.mMainLayout, mMeFragment);
            mMeTransaction.commit();
        }

        // Tab labels in bar order: find a team, find business, messages, and the user's own page.
        tv_one.setText("找队伍");
        tv_two.setText("找业务");
        tv_three.setText("消息");
        tv_four.setText("我的");
    }

    @Override
    public void onClick(View v) {
        // Maps each bar item to its tab index 0 to 3; clicks from any other view with this
        // listener are ignored.
        int id = v.getId();
        if (id == R.id.item_one) {
            checkMainTabManager(0);
        } else if (id == R.id.item_two) {
            checkMainTabManager(1);
        } else if (id == R.id.item_three) {
            checkMainTabManager(2);
        } else if (id == R.id.item_four) {
            checkMainTabManager(3);
        }
    }

    /*
     * 主tab切换
     * */
    private void checkMainTabManager(int position) {
        // Each case shows one fragment, gives that tab its selected icon and selected text colour,
        // and resets the other three to their defaults, so exactly one tab looks active. Example:
        // position 2 shows mMessageFragment, sets iv_three to ic_main_tab_message_selected and
        // tv_three to text_main_tab_selected, and leaves tabs one, two and four on their plain
        // icons and default colour. Any value outside 0 to 3 falls to default and changes nothing.
        switch (position) {
            case 0:
                showFragment(mLookTeamFragment);
                iv_one.setImageResource(R.mipmap.ic_main_tab_team_selected);
                iv_two.setImageResource(R.mipmap.ic_main_tab_buiness);
                iv_three.setImageResource(R.mipmap.ic_main_tab_message);
                iv_four.setImageResource(R.mipmap.ic_main_tab_me);

                tv_one.setTextColor(getResources().getColor(R.color.text_main_tab_selected));
                tv_two.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_three.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_four.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                break;
            case 1:
                showFragment(mPublishBusinessFragment);
                iv_one.setImageResource(R.mipmap.ic_main_tab_team);
                iv_two.setImageResource(R.mipmap.ic_main_tab_buiness_selected);
                iv_three.setImageResource(R.mipmap.ic_main_tab_message);
                iv_four.setImageResource(R.mipmap.ic_main_tab_me);

                tv_one.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_two.setTextColor(getResources().getColor(R.color.text_main_tab_selected));
                tv_three.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_four.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                break;
            case 2:
                showFragment(mMessageFragment);
                iv_one.setImageResource(R.mipmap.ic_main_tab_team);
                iv_two.setImageResource(R.mipmap.ic_main_tab_buiness);
                iv_three.setImageResource(R.mipmap.ic_main_tab_message_selected);
                iv_four.setImageResource(R.mipmap.ic_main_tab_me);

                tv_one.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_two.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_three.setTextColor(getResources().getColor(R.color.text_main_tab_selected));
                tv_four.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                break;
            case 3:
                showFragment(mMeFragment);
                iv_one.setImageResource(R.mipmap.ic_main_tab_team);
                iv_two.setImageResource(R.mipmap.ic_main_tab_buiness);
                iv_three.setImageResource(R.mipmap.ic_main_tab_message);
                iv_four.setImageResource(R.mipmap.ic_main_tab_me_selected);

                tv_one.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_two.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_three.setTextColor(getResources().getColor(R.color.text_main_tab_default));
                tv_four.setTextColor(getResources().getColor(R.color.text_main_tab_selected));
                break;
            default:
                break;
        }
    }


    /**
     * 切换fragment
     */
    private void showFragment(Fragment frg) {
        // A null fragment is skipped, which only happens if a tab is selected before
        // initFragmentManager has created it.
        if (frg != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Hiding and showing go into one transaction, so they are applied together rather than
            // as separate steps.
            hideAllFragment(ft);//先隐藏其他Fragment
            ft.show(frg);
            // commitAllowingStateLoss lets the tab switch commit even after the activity's state
            // has been saved, where a plain commit would throw IllegalStateException.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Hides every fragment that exists, including the one about to be shown; the later show call
     * in the same transaction makes that one visible again. The null checks let this run before
     * all four are created.
     */
    private void hideAllFragment(FragmentTransaction ft) {
        if (mLookTeamFragment != null)
            ft.hide(mLookTeamFragment);
        if (mPublishBusinessFragment != null)
            ft.hide(mPublishBusinessFragment);
        if (mMessageFragment != null)
            ft.hide(mMessageFragment);
        if (mMeFragment != null)
            ft.hide(mMeFragment);
    }


    //fragment 实例化之后回调
    //获取子Fragment的实例
    @Override
    public void onAttachFragment(Fragment fragment) {
        // Each field is replaced only when it is already non-null and the attached fragment has
        // the matching type, so a fragment attaching while its field is still null is not picked
        // up. In initFragmentManager each field is set before its add, so the attached instance is
        // that same object.
        if (mLookTeamFragment != null && fragment instanceof LookTeamFragment) {
            mLookTeamFragment = (LookTeamFragment) fragment;
        }
        if (mPublishBusinessFragment != null && fragment instanceof PublishBusinessFragment) {
            mPublishBusinessFragment = (PublishBusinessFragment) fragment;
        }
        if (mMessageFragment != null && fragment instanceof MessageFragment) {
            mMessageFragment = (MessageFragment) fragment;
        }
        if (mMeFragment != null && fragment instanceof UserCenterFragment) {
            mMeFragment = (UserCenterFragment) fragment;
        }


    }

}
