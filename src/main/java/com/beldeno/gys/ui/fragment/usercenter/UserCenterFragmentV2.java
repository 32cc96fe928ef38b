/*
 * Shows the user center: account phone, company and team names with their audit status, the team's
 * availability status and its work areas. Permission strings stored in localConfig are parsed once
 * in initData into flags, and most menu entries check those flags before they open a screen or
 * send an update. Loads go through getUserInfoData to UserCenterPresenter, whose result arrives in
 * showUserCenterData, which fills the views and moves the spinner. Spinner picks, area picks
 * returned to onActivityResult, and the phone-change dialog each send their own update request.
 * isFirstSpinnerSelect and statusDay are shared between showUserCenterData and MySelectedListener,
 * so a spinner move made by code is not sent back to the server.
 */
package com.beldeno.gys.ui.fragment.usercenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.setting.UpdateAccountResultBean;
import com.beldeno.gys.bean.setting.request.UpdateAccountRequestBean;
import com.beldeno.gys.bean.teaminfo.TeamStatusBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.bean.usercenter.RefreshResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamAreaResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamStatusResultBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.bean.usercenter.request.RefreshRequestBean;
import com.beldeno.gys.bean.usercenter.request.UpdateTeamAreaRequestBean;
import com.beldeno.gys.bean.usercenter.request.UpdateTeamStatusRequestBean;
import com.beldeno.gys.mvp.contract.UpdateAccountContract;
import com.beldeno.gys.mvp.contract.UserCenterContract;
import com.beldeno.gys.mvp.presenter.UpdateAccountPresenter;
import com.beldeno.gys.mvp.presenter.UserCenterPresenter;
import com.beldeno.gys.ui.activity.about.AboutMeActivity;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.audit.AuditQueryActivity;
import com.beldeno.gys.ui.activity.login.LoginActivity;
import com.beldeno.gys.ui.activity.login.ModifyPwdActivity;
import com.beldeno.gys.ui.activity.message.MessageCenterActivity;
import com.beldeno.gys.ui.activity.project.manage.ProjectInformationManageActivity;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.TeamBasicInfoActivity;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.TeamIntroActivityV2;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.view.dialog.ModifyPhoneRoundBtnDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Description:个人中心
 */
public class UserCenterFragmentV2 extends BaseUIFragment implements View.OnClickListener, UserCenterContract.View,
        UpdateAccountContract.View {
    private Button btn_company_basic_info;
    private Button btn_project_information_manage;

    /**
     * Request code for the area picker; onActivityResult acts only on a result that carries this
     * code, RESULT_OK and non-null data.
     */
    private static final int AREA_REQUESTCODE = 100;
    /**
     * Bundle key under which the current selectAreas string is handed to CityAreaSelectActivity;
     * the SOURCE_TYPE and MAX_SELECT_NUM keys below are sent in the same bundle.
     */
    private static final String SELECT_AREAS = "selectAreas";
    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private ImageView iv_setting;
    private ImageView iv_account;
    LinearLayout item_account;
    private ImageView iv_company_status;
    private TextView tv_company_info_status;
    private LinearLayout item_company_status;
    private ImageView iv_company_refresh;
    private ImageView iv_team_status;
    private TextView tv_team_info_status;
    private LinearLayout item_team_status;
    private TextView tv_phone;
    private ImageView iv_team_refresh;
    FrameLayout item_company_info;
    FrameLayout item_team_info;
    private RelativeLayout item_project_unpublished;
    private RelativeLayout item_project_published;
    private RelativeLayout item_project_stop_recruit;
    private LinearLayout item_company_business;
    private Spinner spinner;
    private TextView tv_team_status_hint;
    private FrameLayout item_team_status_select;
    private TextView tv_team_status;
    private TextView tv_area_notice;
    private TextView tv_area;
    private ImageView iv_area_arrow;
    private RelativeLayout item_area;
    private LinearLayout item_team_business;
    private RelativeLayout item_audit;
    private RelativeLayout item_about;

    TextView tv_team_name;//队伍名称
    TextView tv_company_name;//商户名称
    SwipeRefreshLayout swipe_refresh;
    TextView tv_modify_pwd;


    /**
     * Sent as the team id by getRefreshData; no code in this class assigns it, so it holds its
     * default of 0.
     */
    int teamId;
    /**
     * The permission flags start false and are set only in initData, so when no permissions are
     * stored, every guarded entry shows a toast instead of opening.
     */
    boolean companyInfoQueryEnable;
    boolean teamInfoQueryEnable;
    boolean teamInfoAllEnable;
    boolean projectInfoQueryEnable;
    UpdateAccountPresenter mUpdateAccountPresenter;

    UserCenterPresenter mPresenter;
    /**
     * Created in initData; showUserCenterData reads the phone from it and writes both audit flags
     * back into it.
     */
    IAppLocalConfig localConfig;
    /**
     * Last user center result, null until the first showUserCenterData; the spinner listener uses
     * its team status to reset the row for users without team:all.
     */
    UserCenterResultBean resultBean;
    private final Handler mResumeHandler = new Handler();
    /**
     * Copied from each server result; onClick opens TeamBasicInfoActivity when it is -1 and
     * TeamIntroActivityV2 otherwise, and before the first result it is 0.
     */
    int teamCheckFlag;//队伍审核状态
    /**
     * Row labels of the spinner; their order must match the ids given in initSpinner, because row
     * index equals status id plus one.
     */
    private String[] starArray = {"暂无空档期", "正在找业务", "30天后空档期", "60天后空档期", "90天后空档期"};
    /**
     * Filled once by initSpinner with five entries; both showUserCenterData and the listener index
     * it with a status plus one.
     */
    List<TeamStatusBean> teamStatusList = new ArrayList<>();
    /**
     * Label of the row that matches the last server status; set in showUserCenterData just before
     * the spinner is moved.
     */
    String statusDay;
    int status = -1;//队伍状态（-1 -无，0-正在招业务，1-30天后空档期，2-60 天后空档期，3-90 天后空档期

    String teamInfoPermissionNotice = "请联系管理员开通队伍权限";
    String companyInfoPermissionNotice = "请联系管理员开通企业权限";
    String projectInfoPermissionNotice = "请联系管理员开通项目权限";
    /**
     * Cleared by the next MySelectedListener callback; showUserCenterData sets it again before it
     * moves the spinner to another row.
     */
    boolean isFirstSpinnerSelect = true;
    /**
     * Labels of the last area pick joined with " | ", built in onActivityResult and passed back to
     * the picker; null until a pick returns.
     */
    String selectAreas;//选中的地区

    private List<BusinessConditionResultBean.ListBean> selectList = new ArrayList<>();//选中的专业
    /**
     * With 0, the business section is shown only when the check flag is 1; with 1 it is always
     * shown; any other value leaves its visibility unchanged.
     */
    int companyShowFlag;//企业前端展示
    int teamShowFlag;//队伍前端展示
    /**
     * Cleared at the start of each handled area result; only whether it ends up non-empty decides
     * if the update request is sent.
     */
    List<Integer> selectAreaIds = new ArrayList<>();


    @Override
    public int setLayout() {
        return R.layout.fragment_user_center_v2;
    }

    @Override
    public void initView(View rootView) {
        iv_setting = rootView.findViewById(R.id.iv_setting);
        iv_account = rootView.findViewById(R.id.iv_account);
        item_account = rootView.findViewById(R.id.item_account);
        tv_phone = rootView.findViewById(R.id.tv_phone);
        iv_company_status = rootView.findViewById(R.id.iv_company_status);
        tv_company_info_status = rootView.findViewById(R.id.tv_company_info_status);
        item_company_status = rootView.findViewById(R.id.item_company_status);
        iv_company_refresh = rootView.findViewById(R.id.iv_company_refresh);
        iv_team_status = rootView.findViewById(R.id.iv_team_status);
        tv_team_info_status = rootView.findViewById(R.id.tv_team_info_status);
        item_team_status = rootView.findViewById(R.id.item_team_status);
        iv_team_refresh = rootView.findViewById(R.id.iv_team_refresh);
        item_company_info = rootView.findViewById(R.id.item_company_info);
        item_team_info = rootView.findViewById(R.id.item_team_info);
        item_project_unpublished = rootView.findViewById(R.id.item_project_unpublished);
        item_project_published = rootView.findViewById(R.id.item_project_published);
        item_project_stop_recruit = rootView.findViewById(R.id.item_project_stop_recruit);
        item_company_business = rootView.findViewById(R.id.item_company_business);
        spinner = rootView.findViewById(R.id.spinner);
        tv_team_status_hint = rootView.findViewById(R.id.tv_team_status_hint);
        item_team_status_select = rootView.findViewById(R.id.item_team_status_select);
        tv_team_status = rootView.findViewById(R.id.tv_team_status);
        tv_area_notice = rootView.findViewById(R.id.tv_area_notice);
        tv_area = rootView.findViewById(R.id.tv_area);
        iv_area_arrow = rootView.findViewById(R.id.iv_area_arrow);
        item_area = rootView.findViewById(R.id.item_area);
        item_team_business = rootView.findViewById(R.id.item_team_business);
        item_audit = rootView.findViewById(R.id.item_audit);
        item_about = rootView.findViewById(R.id.item_about);
        tv_team_name = rootView.findViewById(R.id.tv_team_name);
        tv_company_name = rootView.findViewById(R.id.tv_company_name);
        tv_modify_pwd = rootView.findViewById(R.id.tv_modify_pwd);
        swipe_refresh = rootView.findViewById(R.id.swipe_refresh);

        // Colours the pull-to-refresh indicator with the app theme colour.
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        // Every click listener below routes to onClick, which picks the action by view id.
        iv_setting.setOnClickListener(this);
        item_audit.setOnClickListener(this);
        item_about.setOnClickListener(this);
        item_company_info.setOnClickListener(this);
        item_team_info.setOnClickListener(this);
        item_project_unpublished.setOnClickListener(this);
        item_project_published.setOnClickListener(this);
        item_project_stop_recruit.setOnClickListener(this);
        item_area.setOnClickListener(this);
        tv_area_notice.setOnClickListener(this);
        tv_area_notice.setOnClickListener(this);
        tv_modify_pwd.setOnClickListener(this);
        item_account.setOnClickListener(this);

        // showUserCenterData indexes teamStatusList, which initSpinner fills here.
        initSpinner();
    }

    @Override
    public void initData() {
        //解析权限
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        String permissions = localConfig.getPermissions("");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> permissionList = new Gson().fromJson(permissions, type);
        if (permissionList != null && permissionList.size() > 0) {
            for (int i = 0; i < permissionList.size(); i++) {
                String per = permissionList.get(i);
                // An "all" permission also counts as "query" for team, company and project; for
                // example ["apptenant:team:all"] sets teamInfoQueryEnable and teamInfoAllEnable,
                // while the company and project flags stay false.
                if ("apptenant:team:query".equals(per) || "apptenant:team:all".equals(per)) {
                    teamInfoQueryEnable = true;
                }
                // Only team:all lets the user change the team status or work areas; team:query
                // alone opens the team screens.
                if ("apptenant:team:all".equals(per)) {
                    teamInfoAllEnable = true;
                }
                if ("apptenant:company:query".equals(per) || "apptenant:company:all".equals(per)) {
                    companyInfoQueryEnable = true;
                }
                if ("apptenant:project:query".equals(per) || "apptenant:project:all".equals(per)) {
                    projectInfoQueryEnable = true;
                }
            }
        }
        // getUserInfoData uses mPresenter, so the load below must stay after these constructors.
        mPresenter = new UserCenterPresenter(this);
        mUpdateAccountPresenter = new UpdateAccountPresenter(this);
        //显示本地phone
        String phone = localConfig.getPhone("");
        UIUtils.setText(tv_phone, phone);
        getUserInfoData();
    }

    @Override
    public void requestFirstData() {
        // Each of these hooks loads again, so together with onResume and pull-to-refresh the same
        // request can be sent several times in a short span.
        super.requestFirstData();
        getUserInfoData();
    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        getUserInfoData();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(mTag + "onResume");
        // Reloads 1500 ms after each resume. The runnable is removed in onPause, so it does not
        // fire if the fragment is paused or left within that time.
        mResumeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserInfoData();
            }
        }, 1500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending runnable and message on mResumeHandler, which drops
        // the delayed reload posted in onResume.
        mResumeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends an empty request; the answer comes back through showUserCenterData on success or
     * showError on failure.
     */
    private void getUserInfoData() {
        SimpleRequestBean bean = new SimpleRequestBean();
        mPresenter.requestUserCenter(bean);
    }

    @Override
    public void initListener(View rootView) {

        // The refresh indicator is stopped again by showUserCenterData or showError, not here.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfoData();
            }
        });

    }

    /**
     * Builds the status list so that row i holds id i - 1: row 0 is -1, row 1 is 0, up to row 4,
     * which is 3.
     */
    private void initSpinner() {
        //状态id -1~3 与 starArray 的顺序对应
        teamStatusList.add(new TeamStatusBean(-1, starArray[0]));
        teamStatusList.add(new TeamStatusBean(0, starArray[1]));
        teamStatusList.add(new TeamStatusBean(1, starArray[2]));
        teamStatusList.add(new TeamStatusBean(2, starArray[3]));
        teamStatusList.add(new TeamStatusBean(3, starArray[4]));


        // The adapter takes starArray itself, so row labels and teamStatusList entries stay
        // aligned only while both keep this order.
        ArrayAdapter<String> starAdapter = new ArrayAdapter<>(mContext, R.layout.company_item_spinner_select, starArray);
        //设置下拉列表的风格
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown);
        //将adapter 添加到spinner中
        spinner.setAdapter(starAdapter);
        // Row 0 (status -1) is the start state; isFirstSpinnerSelect starts true, so the first
        // callback after the listener is attached is ignored.
        spinner.setSelection(0);

        //添加事件Spinner事件监听
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }


    //自定义spinner选中事件
    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        /**
         * A swallowed callback only shows statusDay when it is set and then clears the flag; every
         * later callback is treated as a choice made by the user.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (isFirstSpinnerSelect) {
                if (StringUtils.isNotNull(statusDay)) {
                    UIUtils.setText(tv_team_status, statusDay);
                }
                isFirstSpinnerSelect = false;

                LogUtils.e(mTag + "MySelectedListener--isFirstSpinnerSelect:" + isFirstSpinnerSelect);
                return;
            }

            LogUtils.e(mTag + "teamInfoQueryEnable--" + teamInfoQueryEnable);
            LogUtils.e(mTag + "teamInfoAllEnable--" + teamInfoAllEnable);
            //请求队伍状态接口
            if (teamInfoAllEnable) {
                LogUtils.e(mTag + "选择的是：" + teamStatusList.get(position).getId() + "   " + teamStatusList.get(position).getStatusName());
                UIUtils.setText(tv_team_status, teamStatusList.get(position).getStatusName());
                status = teamStatusList.get(position).getId();
                LogUtils.e(mTag + "MySelectedListener--getTeamStatusData");
                getTeamStatusData();
            } else {
                // Without the team:all permission, the row is reset from the last server result
                // and the data is reloaded, so the user's pick never reaches the server. The reset
                // is skipped until showUserCenterData has run. A team status outside -1..3 gives an
                // index outside 0..4, and get() throws.
                if (resultBean != null) {
                    LogUtils.e(mTag + "resultBean.getTeamStatus()--"+ resultBean.getTeamStatus());
                    UIUtils.setText(tv_team_status, teamStatusList.get(resultBean.getTeamStatus() + 1).getStatusName());
                    status = teamStatusList.get(resultBean.getTeamStatus() + 1).getId();
                }
                // The toast and reload run on every non-swallowed callback without team:all, even
                // when resultBean is still null.
                ToastUtils.showLongToast(teamInfoPermissionNotice);
                getUserInfoData();
            }
        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            tv_team_status_hint.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sends the id held in status; showUpdateTeamStatusData does nothing with the reply, so the
     * label already set by the listener stays as shown.
     */
    private void getTeamStatusData() {
        LogUtils.e(mTag + "getTeamStatusData:" + status);
        UpdateTeamStatusRequestBean bean = new UpdateTeamStatusRequestBean();
        bean.setStatus(status);
        mPresenter.requestUpdateTeamStatus(bean);
    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        // Entries under a permission flag show the matching notice as a long toast when the flag
        // is false; the other entries open their screen directly.
        switch (v.getId()) {
            case R.id.item_about:
                startActivity(AboutMeActivity.class);
                break;
            case R.id.item_account:
                showModifyDialog();
                break;
            case R.id.item_area:
            case R.id.tv_area_notice:
                //选择区域弹窗
                LogUtils.e(mTag + "item_area");
                LogUtils.e(mTag + "teamInfoAllEnable--" + teamInfoAllEnable);
                // Opens the area picker with source type 2, at most 3 picks and the current
                // selection; its result is handled in onActivityResult under AREA_REQUESTCODE.
                if (teamInfoAllEnable) {
                    Intent intent = new Intent(getActivity(), CityAreaSelectActivity.class);
                    Bundle data = new Bundle();
                    data.putInt(SOURCE_TYPE, 2);
                    data.putInt(MAX_SELECT_NUM, 3);
                    data.putString(SELECT_AREAS, selectAreas);
                    intent.putExtras(data);
                    startActivityForResult(intent, AREA_REQUESTCODE);
                } else {
                    ToastUtils.showLongToast(teamInfoPermissionNotice);
                }
                break;
            case R.id.item_audit:
                startActivity(AuditQueryActivity.class);
                break;
            case R.id.item_company_info:
                if (companyInfoQueryEnable) {
                    // The company screen is reached through an ARouter path rather than a class
                    // reference.
                    ARouter.getInstance()
                            .build("/company/CompanyBasicInfoEditActivityV2")
                            .navigation();
                } else {
                    ToastUtils.showLongToast(companyInfoPermissionNotice);
                }
                break;
            case R.id.item_edit:
                startActivity(TeamIntroActivityV2.class);
                break;
            case R.id.item_project_published:
                if (projectInfoQueryEnable) {
                    // The project list screen gets a mode number per entry: 0 for unpublished, 1
                    // for published, 2 for stopped recruiting.
                    ProjectInformationManageActivity.startActivity(mContext, 1);
                } else {
                    ToastUtils.showLongToast(projectInfoPermissionNotice);
                }
                break;
            case R.id.item_project_stop_recruit:
                if (projectInfoQueryEnable) {
                    ProjectInformationManageActivity.startActivity(mContext, 2);
                } else {
                    ToastUtils.showLongToast(projectInfoPermissionNotice);
                }
                break;
            case R.id.item_project_unpublished:
                if (projectInfoQueryEnable) {
                    ProjectInformationManageActivity.startActivity(mContext, 0);
                } else {
                    ToastUtils.showLongToast(projectInfoPermissionNotice);
                }
                break;
            case R.id.item_team_info:
                if (teamInfoQueryEnable) {
                    // Before the first load teamCheckFlag is 0, so a tap at that time opens
                    // TeamIntroActivityV2.
                    if (-1 == teamCheckFlag) {
                        startActivity(TeamBasicInfoActivity.class);
                    } else {
                        startActivity(TeamIntroActivityV2.class);
                    }
                } else {
                    ToastUtils.showLongToast(teamInfoPermissionNotice);
                }
                break;
            case R.id.iv_setting:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.tv_modify_pwd:
                startActivity(ModifyPwdActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Sends teamId to requestRefreshTeamInfo; its reply handler showRefreshTeamInfoData is empty.
     */
    private void getRefreshData() {
        RefreshRequestBean bean = new RefreshRequestBean();
        bean.setTeamId(teamId);
        mPresenter.requestRefreshTeamInfo(bean);
    }

    /**
     * The dialog's right button hands the entered phone and code to getUpdateAccountData; nothing
     * is checked in this class before sending.
     */
    private void showModifyDialog() {
        new ModifyPhoneRoundBtnDialog.Builder(mContext)
                .setTitle("修改手机号")
                .setOnClickLisener(new ModifyPhoneRoundBtnDialog.onDialogClickListener() {
                    @Override
                    public void onRightClick(Dialog dialog, String phone, String code) {
                        super.onRightClick(dialog, phone, code);

                        LogUtils.e(mTag + "getUpdateAccountData");
                        //修改手机号
                        getUpdateAccountData(phone, code);
                    }
                })
                .build()
                .show();
    }

    /**
     * Both values go into the request exactly as the dialog returned them.
     */
    private void getUpdateAccountData(String phone, String code) {
        UpdateAccountRequestBean bean = new UpdateAccountRequestBean();
        bean.setNewPhone(phone);
        bean.setCode(code);

        mUpdateAccountPresenter.requestUpdateAccount(bean);
    }

    @Override
    public void showUpdateAccountData(UpdateAccountResultBean resultData) {
        ToastUtils.showLongToast("修改手机号成功，请重新登录");
        startActivityAndFinish(LoginActivity.class);

    }

    @Override
    public void showRefreshTeamInfoData(RefreshResultBean resultData) {

    }

    @Override
    public void showUserCenterData(UserCenterResultBean resultData) {
        // Stops the pull-to-refresh indicator whichever hook started the load.
        swipe_refresh.setRefreshing(false);

        // Stored before the spinner is moved below, so the listener's reset for users without
        // team:all uses this result.
        resultBean = resultData;
        //1. 企业、队伍名称
        String teamName = resultData.getTeamName();
        String companyName = resultData.getCompanyName();
        UIUtils.setText(tv_company_name, companyName);
        UIUtils.setText(tv_team_name, teamName);

        //账号
        String phone = localConfig.getPhone("");
        UIUtils.setText(tv_phone, phone);

        //2. 企业、队伍审核状态
        int companyCheckFlag = resultData.getCompanyCheckFlag();
        teamCheckFlag = resultData.getTeamCheckFlag();

        // Both audit flags are written to localConfig on each load, so the stored values follow
        // the server.
        localConfig.setCompanyCheckFlag(companyCheckFlag);
        localConfig.setTeamCheckFlag(teamCheckFlag);

        companyShowFlag = resultData.getCompanyShowFlag();
        teamShowFlag = resultData.getTeamShowFlag();

        LogUtils.e(mTag + "showUserCenterData--companyCheckFlag:" + companyCheckFlag);
        LogUtils.e(mTag + "showUserCenterData--teamCheckFlag:" + teamCheckFlag);

        // Both status rows are shown first so that a row hidden by an earlier NONE_INFO result
        // comes back when the status changes.
        UIUtils.setViewVisible(item_company_status);
        UIUtils.setViewVisible(item_team_status);

        //企业信息状态
        if (companyCheckFlag == BasicInfoStatusEnum.NONE_INFO.getCode()) {
            UIUtils.setText(tv_company_name, BasicInfoStatusEnum.NONE_INFO.getValue());
            UIUtils.setViewGone(item_company_status);
        } else if (companyCheckFlag == BasicInfoStatusEnum.AUDIT.getCode()) {
            LogUtils.e(mTag + "企业待审核");
            UIUtils.setText(tv_company_info_status, BasicInfoStatusEnum.AUDIT.getValue());
            UIUtils.setImageResource(iv_company_status, R.mipmap.ic_user_center_aduit);
        } else if (companyCheckFlag == BasicInfoStatusEnum.PASS.getCode()) {
            UIUtils.setText(tv_company_info_status, BasicInfoStatusEnum.PASS.getValue());
            UIUtils.setTextColor(tv_company_info_status, "#FF9494");
            UIUtils.setImageResource(iv_company_status, R.mipmap.ic_user_center_pass);
        } else if (companyCheckFlag == BasicInfoStatusEnum.REJECT.getCode()) {
            UIUtils.setText(tv_company_info_status, BasicInfoStatusEnum.REJECT.getValue());
            UIUtils.setImageResource(iv_company_status, R.mipmap.ic_user_center_aduit);
        } else if (companyCheckFlag == BasicInfoStatusEnum.AUDIT_WAIT.getCode()) {
            UIUtils.setText(tv_company_info_status, BasicInfoStatusEnum.AUDIT_WAIT.getValue());
            UIUtils.setImageResource(iv_company_status, R.mipmap.ic_user_center_aduit);
        }

        //队伍信息状态
        if (teamCheckFlag == BasicInfoStatusEnum.NONE_INFO.getCode()) {
            UIUtils.setText(tv_team_name, BasicInfoStatusEnum.NONE_INFO.getValue());
            UIUtils.setViewGone(item_team_status);
        } else if (teamCheckFlag == BasicInfoStatusEnum.AUDIT.getCode()) {
            UIUtils.setText(tv_team_info_status, BasicInfoStatusEnum.AUDIT.getValue());
            UIUtils.setImageResource(iv_team_status, R.mipmap.ic_user_center_aduit);
        } else if (teamCheckFlag == BasicInfoStatusEnum.PASS.getCode()) {
            UIUtils.setText(tv_team_info_status, BasicInfoStatusEnum.PASS.getValue());
            UIUtils.setTextColor(tv_team_info_status, "#FF9494");
            UIUtils.setImageResource(iv_team_status, R.mipmap.ic_user_center_pass);
        } else if (teamCheckFlag == BasicInfoStatusEnum.REJECT.getCode()) {
            UIUtils.setText(tv_team_info_status, BasicInfoStatusEnum.REJECT.getValue());
            UIUtils.setImageResource(iv_team_status, R.mipmap.ic_user_center_aduit);
        } else if (teamCheckFlag == BasicInfoStatusEnum.AUDIT_WAIT.getCode()) {
            UIUtils.setText(tv_team_info_status, BasicInfoStatusEnum.AUDIT_WAIT.getValue());
            UIUtils.setImageResource(iv_team_status, R.mipmap.ic_user_center_aduit);
        }

        // Example: companyShowFlag 0 with companyCheckFlag 2 hides the company business section;
        // companyShowFlag 1 shows it whatever the check flag is.
        if (companyShowFlag == 0) {
            if (companyCheckFlag == 1) {
                UIUtils.setViewVisible(item_company_business);
            } else {
                UIUtils.setViewGone(item_company_business);
            }
        } else if (companyShowFlag == 1) {
            UIUtils.setViewVisible(item_company_business);
        }

        // Same rule for the team business section, using teamShowFlag and teamCheckFlag.
        if (teamShowFlag == 0) {
            if (teamCheckFlag == 1) {
                UIUtils.setViewVisible(item_team_business);
            } else {
                UIUtils.setViewGone(item_team_business);
            }
        } else if (teamShowFlag == 1) {
            UIUtils.setViewVisible(item_team_business);
        }

        // Server status -1..3 maps to rows 0..4; for example, status 2 selects row 3. The spinner
        // calls its listener only when the position changes. Re-applying the same status does
        // nothing. For a different status isFirstSpinnerSelect is set, so MySelectedListener
        // swallows that callback and nothing is sent back. statusDay keeps the row's label for
        // that swallowed callback, which shows it.
        statusDay = teamStatusList.get(resultData.getTeamStatus() + 1).getStatusName();
        if (spinner.getSelectedItemPosition() != resultData.getTeamStatus() + 1) {
            isFirstSpinnerSelect = true;
        }
        // Runs even when the row is unchanged; then no callback follows, isFirstSpinnerSelect is
        // not set, and the label set earlier stays.
        spinner.setSelection(resultData.getTeamStatus() + 1, true);
        // A null or empty area list leaves tv_area, item_area and the notice exactly as an earlier
        // load or pick left them.
        List<UserCenterResultBean.JobAreasBean> jobAreas = resultData.getJobAreas();
        if (jobAreas != null && jobAreas.size() > 0) {
            StringBuilder sbArea = new StringBuilder();
            for (int i = 0; i < jobAreas.size(); i++) {
                UserCenterResultBean.JobAreasBean jobAreasBean = jobAreas.get(i);
                String cityName = jobAreasBean.getCityName();
                String areaName = jobAreasBean.getAreaName();

                if (StringUtils.isNull(cityName)) {
                    cityName = "";
                }
                if (StringUtils.isNull(areaName)) {
                    areaName = "";
                }
                // Each entry is province plus city plus area with no separator, followed by " | ".
                // Example: entries A,B,C and D,E,null give "ABC | DE | ", and cutting the last two
                // characters leaves "ABC | DE " with a trailing space.
                sbArea.append(jobAreasBean.getProvinceName() + cityName + areaName).append(" | ");
            }
            if (sbArea.toString().endsWith(" | ")) {
                UIUtils.setText(tv_area, sbArea.toString().substring(0, sbArea.toString().length() - 2));
            } else {
                UIUtils.setText(tv_area, sbArea.toString());
            }
            UIUtils.setViewGone(tv_area_notice);
            UIUtils.setViewVisible(item_area);
        }
    }

    @Override
    public void showUpdateTeamStatusData(UpdateTeamStatusResultBean resultData) {

    }

    /**
     * No loading view is shown for any request in this class.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");
        if (requestCode == AREA_REQUESTCODE && resultCode == Activity.RESULT_OK && data != null) {
            selectAreas = "";
            selectAreaIds.clear();
            List<UpdateTeamAreaRequestBean> jobAreasBeanList = new ArrayList<>();
            // Outer entries are the first level of the picker tree and their children the second
            // level; the outer name is sent as the province name and the inner name as the city
            // name.
            List<City> result = (List<City>) data.getSerializableExtra("selectProvinces");
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (City city : result) {
                List<City> provinceList = city.getChildren();
                for (City province : provinceList) {

                    // An inner entry with no children is a city-level pick: its parent id becomes
                    // the province id and its own id the city id; otherwise each selected
                    // third-level child adds one request with its area name and id.
                    if (province.getChildren() == null) {
                        if (province.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean childBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            //只有到市就不会再选区
                            childBean.setCategoryName(city.getName() + "-" + province.getName());

                            UpdateTeamAreaRequestBean jobAreasBean = new UpdateTeamAreaRequestBean();
                            jobAreasBean.setProvinceName(city.getName());
                            jobAreasBean.setCityName(province.getName());
                            jobAreasBean.setProvinceId(province.getParentId());
                            jobAreasBean.setCityId(province.getId());

                            jobAreasBeanList.add(jobAreasBean);

                            // The first label is added bare and later ones after " | "; for
                            // example a pick X-Y followed by X-Z-W gives "X-Y | X-Z-W". Both
                            // branches record the same parent id.
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(childBean.getCategoryName());

                                selectAreaIds.add(province.getParentId());
                            } else {
                                stringBuilder.append(" | ").append(childBean.getCategoryName());

                                selectAreaIds.add(province.getParentId());
                            }
                            childBean.setSelected(true);
                            childBean.setId(city.getId());
                            childList.add(childBean);
                        }
                    } else {
                        List<City> cityList = province.getChildren();
                        for (City areaCity : cityList) {
                            if (areaCity.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean childBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                // The label has three parts here, outer-inner-third, while a
                                // city-level pick has two.
                                childBean.setCategoryName(city.getName() + "-" + province.getName() + "-" + areaCity.getName());
                                UpdateTeamAreaRequestBean jobAreasBean = new UpdateTeamAreaRequestBean();
                                jobAreasBean.setProvinceName(city.getName());
                                jobAreasBean.setCityName(province.getName());
                                jobAreasBean.setProvinceId(province.getParentId());
                                jobAreasBean.setCityId(province.getId());

                                jobAreasBean.setAreaName(areaCity.getName());
                                jobAreasBean.setAreaId(areaCity.getId());
                                jobAreasBeanList.add(jobAreasBean);

                                //拼接格式：省-市-区 | 省-市-区
                                childBean.setSelected(true);
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(childBean.getCategoryName());

                                    // For an area-level pick the stored id is the third-level
                                    // entry's parent id, not the province id.
                                    selectAreaIds.add(areaCity.getParentId());
                                } else {
                                    stringBuilder.append(" | ").append(childBean.getCategoryName());

                                    selectAreaIds.add(areaCity.getParentId());
                                }
                                childBean.setId(city.getId());
                                childList.add(childBean);
                            }
                        }
                    }
                }
            }

            // A result with nothing selected leaves selectAreas empty, so the picker opens next
            // time with no preselection.
            selectAreas = stringBuilder.toString();
            LogUtils.e(mTag + "onActivityResult--selectAreas:" + selectAreas);

            LogUtils.e(mTag + "onActivityResult--selectAreaIds:" + selectAreaIds.toString());
            // With no selected entry, no request is sent and tv_area keeps its earlier text.
            if (selectAreaIds.size() > 0) {
                //过滤掉不大于0的id
                List<Integer> collect = selectAreaIds.stream().filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer i) {
                        return i.intValue() > 0;
                    }
                }).collect(Collectors.toList());

                LogUtils.e(mTag + "collect--" + collect.toString());

                // The area text is replaced, and the row shown with the notice hidden, only when
                // at least one label was built.
                if (StringUtils.isNotNull(selectAreas)) {
                    UIUtils.setText(tv_area, StringUtils.replaceLineToBlank(GysUtils.getReplaceLine(selectAreas)));
                    UIUtils.setViewGone(tv_area_notice);
                    UIUtils.setViewVisible(item_area);
                }
                // Sends every selected entry as one list; the shown text was already updated above
                // without waiting for the reply.
                getTeamAreaData(jobAreasBeanList);
            }
        }
    }

    /**
     * Only the list argument reaches the presenter; the reply goes to showUpdateTeamAreaData,
     * which is empty.
     */
    private void getTeamAreaData(List<UpdateTeamAreaRequestBean> jobAreasBeanList) {
        UpdateTeamAreaRequestBean bean = new UpdateTeamAreaRequestBean();
        mPresenter.requestUpdateTeamArea(jobAreasBeanList);
    }

    @Override
    public void showUpdateTeamAreaData(UpdateTeamAreaResultBean resultData) {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(false);
        }
    }

}
