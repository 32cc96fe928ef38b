/*
 * Settings screen that shows the stored phone number and lets the user change phone, change
 * password, pick a role, exit the app or delete the account. Clicks go through onClick to small
 * helpers that each fill a request bean and hand it to one of two presenters, and the results come
 * back through the show*Data callbacks. The role chosen in the spinner is kept in the role field,
 * and the switch button sends that field. The exit and delete results write through localConfig,
 * which initData creates.
 */
package com.beldeno.gys.ui.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.setting.CutAccountRoleResultBean;
import com.beldeno.gys.bean.setting.ExitResultBean;
import com.beldeno.gys.bean.setting.LogoutResultBean;
import com.beldeno.gys.bean.setting.UpdateAccountResultBean;
import com.beldeno.gys.bean.setting.request.CutAccountRoleRequestBean;
import com.beldeno.gys.bean.setting.request.ExitRequestBean;
import com.beldeno.gys.bean.setting.request.LogoutRequestBean;
import com.beldeno.gys.bean.setting.request.UpdateAccountRequestBean;
import com.beldeno.gys.bean.teaminfo.TeamStatusBean;
import com.beldeno.gys.mvp.contract.SettingContract;
import com.beldeno.gys.mvp.contract.UpdateAccountContract;
import com.beldeno.gys.mvp.presenter.SettingPresenter;
import com.beldeno.gys.mvp.presenter.UpdateAccountPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.login.LoginActivity;
import com.beldeno.gys.ui.activity.login.ModifyPwdActivity;
import com.beldeno.gys.ui.view.dialog.ModifyPhoneRoundBtnDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面
 */
@Route(path = "/common/SettingActivity")
public class SettingActivity extends BaseUIActivity implements View.OnClickListener, UpdateAccountContract.View, SettingContract.View {
    private TextView tv_phone, tv_modify_account;
    private Spinner spinner;

    private TextView tv_team_status_hint;
    private FrameLayout item_team_status_select;
    private TextView tv_team_status, tv_switch;

    private TextView tv_exit, tv_logout;
    private LinearLayout item_bottom_chat;
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    TextView tv_modify_pwd;
    /**
     * These are the spinner labels. Index 0 pairs with role id 1 and index 1 with role id 2 in
     * teamStatusList, so a spinner position and its role id differ by one.
     */
    private String[] roleArray = new String[]{"队伍", "企业"};

    /**
     * initSpinner builds this in the same order as roleArray, so an adapter position can index it
     * directly.
     */
    List<TeamStatusBean> teamStatusList = new ArrayList<>();
    /**
     * Holds the current role id. It starts at 1, is replaced by the stored role in initData and is
     * overwritten by every spinner selection; getCutAccountRoleData sends it as the type.
     */
    int role = 1;

    UpdateAccountPresenter mPresenter;
    SettingPresenter mSettingPresenter;
    /**
     * initData creates this. The exit and delete callbacks clear the token through it, so they
     * need initData to have run.
     */
    IAppLocalConfig localConfig;

    @Override
    public int setLayout() {
        // ARouter injection is done here, as a side effect of supplying the layout id.
        ARouter.getInstance().inject(this);
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_modify_account = (TextView) findViewById(R.id.tv_modify_account);
        spinner = (Spinner) findViewById(R.id.spinner);
        tv_team_status_hint = (TextView) findViewById(R.id.tv_team_status_hint);
        item_team_status_select = (FrameLayout) findViewById(R.id.item_team_status_select);
        tv_team_status = (TextView) findViewById(R.id.tv_team_status);
        tv_switch = (TextView) findViewById(R.id.tv_switch);
        tv_exit = (TextView) findViewById(R.id.tv_exit);
        tv_logout = (TextView) findViewById(R.id.tv_logout);
        item_bottom_chat = (LinearLayout) findViewById(R.id.item_bottom_chat);
        tv_modify_pwd = (TextView) findViewById(R.id.tv_modify_pwd);

        tv_title_center.setText("设置");
        iv_title_left.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        tv_modify_account.setOnClickListener(this);
        tv_modify_pwd.setOnClickListener(this);
        tv_switch.setOnClickListener(this);
        // The spinner is filled only after its view has been looked up above.
        initSpinner();

    }

    private void initSpinner() {
        // Ids 1 and 2 follow the roleArray order, so position p maps to role id p + 1.
        teamStatusList.add(new TeamStatusBean(1, roleArray[0]));
        teamStatusList.add(new TeamStatusBean(2, roleArray[1]));

        //创建适配器
        ArrayAdapter<String> starAdapter = new ArrayAdapter<String>(mContext, R.layout.company_item_spinner_select, roleArray);
        // 绑定 Adapter到控件
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown);
        spinner.setAdapter(starAdapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());//option选中事件监听
        // role - 1 turns a role id into a spinner position: role 1 selects index 0 and role 2
        // selects index 1. The listener is attached first so that selections reach
        // MySelectedListener, which writes the id back into role and shows its name.
        spinner.setSelection(role - 1);

    }

    @Override
    protected void initData() {
        mPresenter = new UpdateAccountPresenter(this);
        mSettingPresenter = new SettingPresenter(this);
        // The config is bound to the application context and is read at once for the phone text
        // and the role.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        UIUtils.setText(tv_phone, "手机号：" + localConfig.getPhone(""));
        role = localConfig.getRole();
        LogUtils.e(mTag + "role--" + role);
    }


    /**
     * Packs the new phone and code from the modify dialog into a request for the update-account
     * presenter; the reply goes to showUpdateAccountData.
     */
    private void getUpdateAccountData(String phone, String code) {

        UpdateAccountRequestBean bean = new UpdateAccountRequestBean();
        bean.setNewPhone(phone);
        bean.setCode(code);
        mPresenter.requestUpdateAccount(bean);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Each view registered in initView has a case here; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_exit:
                //退出程序
                getExitData();
                break;
            case R.id.tv_logout:
                //注销账号
                showLogoutDialog();
                break;
            case R.id.tv_modify_account:
                //修改手机号
                showModifyDialog();
                break;
            case R.id.tv_modify_pwd:
                //修改密码
                startActivity(ModifyPwdActivity.class);

                break;
            case R.id.tv_switch:
                getCutAccountRoleData();
                break;
        }
    }

    /**
     * Sends the current role field, which holds the last spinner choice or, before any choice, the
     * stored role. A success toast comes back through showCutAccountRoleData.
     */
    private void getCutAccountRoleData() {
        CutAccountRoleRequestBean bean = new CutAccountRoleRequestBean();
        bean.setType(role);
        mSettingPresenter.requestCutAccountRole(bean);
    }

    /**
     * Exit needs no fields, so an empty bean is sent. On success, showExitData clears the token
     * and returns to login.
     */
    private void getExitData() {
        ExitRequestBean bean = new ExitRequestBean();
        mSettingPresenter.requestExit(bean);
    }

    private void showModifyDialog() {
        // Only the right button is overridden. It runs the dialog's own handling through super,
        // then forwards the entered phone and code.
        new ModifyPhoneRoundBtnDialog.Builder(mContext)
                .setTitle("修改手机号")
                .setOnClickLisener(new ModifyPhoneRoundBtnDialog.onDialogClickListener() {
                    @Override
                    public void onRightClick(Dialog dialog, String phone, String code) {
                        super.onRightClick(dialog, phone, code);
                        LogUtils.e(mTag + "getUpdateAccountData");
                        getUpdateAccountData(phone, code);
                    }
                }).
                build()
                .show();

    }

    private void showLogoutDialog() {
        // Deletion is requested only from the right button; the left one only dismisses.
        new MessageRoundBtnDialog.Builder(mContext)
                .setHaveTitle(true).setIsCancle(false)
                .setTitle("注销账号").
                setMessage("是否确定删除该账号，删除后所有信息将会被清除！")
                .setLeftButton("取消")
                .setRightButton("确定")
                .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        // The request is sent before the dialog is dismissed, and the result
                        // arrives later in showLogoutData.
                        LogoutRequestBean bean = new LogoutRequestBean();
                        mSettingPresenter.requestLogout(bean);
                        dialog.dismiss();
                    }
                })
                .build()
                .show();

    }

    @Override
    public void showUpdateAccountData(UpdateAccountResultBean resultData) {

    }

    @Override
    public void showExitData(ExitResultBean resultData) {
        // Exit and account deletion both blank the stored token, go back to login and finish this
        // screen.
        localConfig.setToken("");
        startActivityAndFinish(LoginActivity.class);
    }

    @Override
    public void showLogoutData(LogoutResultBean resultData) {
        localConfig.setToken("");
        startActivityAndFinish(LoginActivity.class);
    }

    @Override
    public void showCutAccountRoleData(CutAccountRoleResultBean resultData) {
        // Only a toast is shown; the new role is not written back to localConfig here.
        ToastUtils.showLongToast("切换成功");
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    //使用数组形式操作
    class MySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position indexes teamStatusList. For example, position 1 gives id 2 and the second
            // label.
            LogUtils.e(mTag + "选择的是：" + teamStatusList.get(position).getId() + "   " + teamStatusList.get(position).getStatusName());
            UIUtils.setText(tv_team_status, teamStatusList.get(position).getStatusName());
            role=teamStatusList.get(position).getId();
            // The hint stays hidden while an item is selected and is shown again by
            // onNothingSelected.
            tv_team_status_hint.setVisibility(View.GONE);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            tv_team_status_hint.setVisibility(View.VISIBLE);
        }

    }
}
