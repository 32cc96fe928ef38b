/*
 * Message screen with four pages in a ViewPager driven by a TabLayout: a chat conversation list
 * plus company, team and project lists. The pager adapter stores each page fragment in a field as
 * it is instantiated, and a page listener tracks the selected index. The search box and
 * refreshData use that index to forward work to the company, team or project page. On initData,
 * the stored user and profile values are read from local config. The user is then logged into the
 * instant-messaging SDK, and on success the profile nickname and avatar are set from the company
 * values or else the team values.
 */
package com.beldeno.gys.ui.fragment.messagetabv2;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.MyApplication;
import com.beldeno.gys.R;
import com.beldeno.gys.helper.tim.GenerateTestUserSig;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.company.MessageCompanyFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.project.MessageProjectFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.team.MessageTeamFragment;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 消息表格
 */
public class MessageFragment extends BaseUIFragment {


    /**
     * Index of the selected page: 0 is conversations, 1 is company, 2 is team and 3 is project. It
     * only changes in onPageSelected, so it stays 0 until the user switches pages.
     */
    int curTabPostion;//当前堆叠下标

    private List<Fragment> fragmentList = new ArrayList<>();
    TUIConversationFragment mTUIConversationFragment;    //沟通
    MessageCompanyFragment mMessageCompanyFragment;     //企业
    MessageTeamFragment mMessageTeamFragment;       //队伍
    MessageProjectFragment mMessageProjectFragment;     //项目

    //region 使用对象
    private String[] tabNameArray = {"沟通中", "企业", "队伍", "项目"};
    /**
     * The page count follows the title array, which has four entries, and must match the positions
     * handled in getItem.
     */
    int NUM_ITEMS = tabNameArray.length;
    IAppLocalConfig localConfig;
    Long userId;
    String companyName, companyAvatarUrl;
    String teamName, teamAvatarUrl;
    //endregion

    //region 视图
    TabLayout tab_layout;
    ViewPager viewPager;
    ClearEditText et_name;
    //endregion



    //region 忽略的访问变量
    String searchContent;
    //endregion

    @Override
    public int setLayout() {
        return R.layout.fragment_tab_message_v2;
    }

    @Override
    public void initView(View view) {
        tab_layout =  view.findViewById(R.id.tab_layout);
        viewPager =  view.findViewById(R.id.viewPager);
        et_name = view.findViewById(R.id.et_name);

        initTabLayout();
    }

    @Override
    public void initData() {
        //获取本地存储信息
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        userId = localConfig.getUserId();
        companyName = localConfig.getCompanyName("");
        companyAvatarUrl = localConfig.getCompanyAvatarUrl("");
        teamName = localConfig.getTeamName("");
        teamAvatarUrl = localConfig.getTeamAvatarUrl("");
        LogUtils.e(mTag + "companyName--" + companyName);
        LogUtils.e(mTag + "companyAvatarUrl--" + companyAvatarUrl);
        LogUtils.e(mTag + "teamName--" + teamName);
        LogUtils.e(mTag + "teamAvatarUrl--" + teamAvatarUrl);


        // The string concatenation turns the Long id into the text user id expected by the login
        // call.
        timLogin(userId + "", "", 1);
    }

    @Override
    public void initListener(View view) {
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Any other action returns false
                // and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtils.hideSoftKeyboard(mActivity);
                    setRequestData();
                    return true;
                }
                return false;
            }
        });
    }




    /**
     * 初始TabLayout
     */

    private void initTabLayout() {

        MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdater);

        tab_layout.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps all four pages alive, so the fragment fields stay
        // attached while the user switches tabs.
        viewPager.setOffscreenPageLimit(tabNameArray.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curTabPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void setRequestData() {
        String editText = UIUtils.getEditText(et_name);
        searchContent = editText;
        // Position 0, the conversation page, has no search handling. The other pages receive the
        // raw text, which may be empty.
        if (1 == curTabPostion) {
            LogUtils.e(mTag + "searchContent--" + searchContent);
            mMessageCompanyFragment.setRequestBean(searchContent);
        } else if (2 == curTabPostion) {
            mMessageTeamFragment.setRequestBean(editText);
        } else if (3 == curTabPostion) {
            mMessageProjectFragment.setRequestBean(editText);
        }
    }

    //刷新数据
    public void refreshData() {
        // Refresh is forwarded only to the selected list page, and nothing happens on the
        // conversation page.
        if (1 == curTabPostion) {
            mMessageCompanyFragment.refreshData();
        } else if (2 == curTabPostion) {
            mMessageTeamFragment.refreshData();
        } else if (3 == curTabPostion) {
            mMessageProjectFragment.refreshData();
        }
    }

    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        // Get the number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }


        // Get fragment title
        @Override
        public CharSequence getPageTitle(int position) {
            return tabNameArray[position];
        }

        /**
         * After the host is recreated, FragmentPagerAdapter can return fragments already held by
         * the FragmentManager without calling getItem. Capturing them here keeps the fields
         * pointing at the fragments that are actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof TUIConversationFragment) {
                mTUIConversationFragment = (TUIConversationFragment) item;
            } else if (item instanceof MessageCompanyFragment) {
                mMessageCompanyFragment = (MessageCompanyFragment) item;
            } else if (item instanceof MessageTeamFragment) {
                mMessageTeamFragment = (MessageTeamFragment) item;
            } else if (item instanceof MessageProjectFragment) {
                mMessageProjectFragment = (MessageProjectFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position reuses the fragment already stored in its field and creates one only
            // if the field is null. Positions 0 to 3 cover every page counted by getCount.
            LogUtils.e(mTag + "MyAdapter--getItem:" + position);
            if (position == 0) {
                if (mTUIConversationFragment == null) {
                    mTUIConversationFragment = new TUIConversationFragment();
                }
                return mTUIConversationFragment;
            } else if (position == 1) {
                if (mMessageCompanyFragment == null) {
                    mMessageCompanyFragment = new MessageCompanyFragment();
                }
                return mMessageCompanyFragment;
            } else if (position == 2) {
                if (mMessageTeamFragment == null) {
                    mMessageTeamFragment = new MessageTeamFragment();
                }
                return mMessageTeamFragment;
            } else if (position == 3) {
                if (mMessageProjectFragment == null) {
                    mMessageProjectFragment = new MessageProjectFragment();
                }
                return mMessageProjectFragment;
            }

            return fragmentList.get(position);
        }
    }



    //region 即时通讯登录
    private void timLogin(String userId, String userSig, int userType) {
        // A signature is generated from the user id and used for login, so the userSig argument is
        // not read.
        String s = GenerateTestUserSig.genTestUserSig(userId);
        TUILogin.login(MyApplication.getContext(), MyApplication.getContext().getSdkAppId(), userId, s, new TUICallback() {
            @Override
            public void onError(final int code, final String desc) {
                ((Activity) mContext).runOnUiThread(() -> LogUtils.e(mTag + "timLogin" + desc));
            }

            @Override
            public void onSuccess() {
                ((Activity) mContext).runOnUiThread(() -> {
                    // Update the user's avatar, nick in the TUI interface.
                    V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
                    // If a company name is present, the company name and avatar are used.
                    // Otherwise the team name and avatar are sent, even if they are empty.
                    if (StringUtils.isNotNull(companyName)) {
                        userFullInfo.setNickname(companyName);
                        userFullInfo.setFaceUrl(companyAvatarUrl);
                    } else {
                        userFullInfo.setNickname(teamName);
                        userFullInfo.setFaceUrl(teamAvatarUrl);
                    }
                    // The result of the profile update is ignored, so a failure here leaves the
                    // login itself unaffected.
                    V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int i, String s) {

                        }


                    });

                });
            }
        });
    }
    //endregion
}
