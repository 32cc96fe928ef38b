/*
 * Runs the settings screen: it shows the stored phone number, lets the user pick a team status
 * from a spinner, and triggers password change, phone change, exit and account deletion. It acts
 * as the view for two presenters, both created in initData: UpdateAccountPresenter for the phone
 * change and SettingPresenter for exit and logout. Clicks route through onClick to a dialog or a
 * direct request. When an exit or logout result arrives, the presenter calls back showExitData or
 * showLogoutData, which open LoginActivity and finish this screen.
 */
package com.tormevex.feature_common.ui.activity;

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

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.TeamStatusBean;
import com.tormevex.feature_common.bean.setting.ExitResultBean;
import com.tormevex.feature_common.bean.setting.LogoutResultBean;
import com.tormevex.feature_common.bean.setting.UpdateAccountResultBean;
import com.tormevex.feature_common.bean.setting.request.ExitRequestBean;
import com.tormevex.feature_common.bean.setting.request.LogoutRequestBean;
import com.tormevex.feature_common.bean.setting.request.UpdateAccountRequestBean;
import com.tormevex.feature_common.mvp.contract.setting.SettingContract;
import com.tormevex.feature_common.mvp.contract.setting.UpdateAccountContract;
import com.tormevex.feature_common.mvp.presenter.setting.SettingPresenter;
import com.tormevex.feature_common.mvp.presenter.setting.UpdateAccountPresenter;
import com.tormevex.feature_common.ui.activity.base.BaseUICheckActivity;
import com.tormevex.feature_common.ui.activity.login.LoginActivity;
import com.tormevex.feature_common.ui.activity.login.ModifyPwdActivity;
import com.tormevex.feature_common.ui.view.dialog.ModifyPhoneRoundBtnDialog;
import com.tormevex.lib_gys.IAppLocalConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends BaseUICheckActivity implements View.OnClickListener, UpdateAccountContract.View, SettingContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;

    private TextView tv_phone;
    private TextView tv_modify_account;

    private Spinner spinner;
    /**
     * Spinner labels. Their order must match teamStatusList, since a spinner position is used
     * directly as an index into that list.
     */
    private String[] starArray={"队伍","企业"};
    List<TeamStatusBean> teamStatusList = new ArrayList<>();
    /**
     * Selected status id, -1 until the spinner reports a selection; after that it is 1 for the
     * first label and 2 for the second.
     */
    int status = -1;
    private TextView tv_team_status_hint;
    private FrameLayout item_team_status_select;
    private TextView tv_team_status;

    private TextView tv_exit;
    private TextView tv_logout;
    private LinearLayout item_bottom_chat;
    TextView tv_modify_pwd;

    private TextView tv_switch;

    UpdateAccountPresenter mPresenter;

    SettingPresenter mSettingPresenter;

    IAppLocalConfig localConfig;


    @Override
    public int setLayout() {
        return R.layout.common_activity_setting;
    }

    @Override
    public void initView() {

        iv_title_left =findViewById(R.id.iv_title_left);
        tv_title_center =findViewById(R.id.tv_title_center);
        tb_center =findViewById(R.id.tb_center);

        tv_phone =findViewById(R.id.tv_phone);
        tv_modify_account =findViewById(R.id.tv_modify_account);

        spinner =findViewById(R.id.spinner);
        tv_team_status_hint =findViewById(R.id.tv_team_status_hint);
        item_team_status_select =findViewById(R.id.item_team_status_select);
        tv_team_status =findViewById(R.id.tv_team_status);

        tv_switch =findViewById(R.id.tv_switch);

        tv_exit =findViewById(R.id.tv_exit);
        tv_logout =findViewById(R.id.tv_logout);
        item_bottom_chat =findViewById(R.id.item_bottom_chat);

        tv_modify_pwd =findViewById(R.id.tv_modify_pwd);

        tv_title_center.setText("设置");
        iv_title_left.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        tv_modify_account.setOnClickListener(this);
        tv_modify_pwd.setOnClickListener(this);
        // The spinner is set up last, after tv_team_status and tv_team_status_hint are bound,
        // because its listener writes to both.
        initSpinner();
    }

    private void initSpinner() {
        // Entries are added in starArray order, so position 0 carries id 1 and position 1 carries
        // id 2.
        teamStatusList.add(new TeamStatusBean(1, starArray[0]));
        teamStatusList.add(new TeamStatusBean(2, starArray[1]));
        //将可选内容与ArrayAdapter连接起来
        ArrayAdapter<String> starAdapter=new ArrayAdapter<>(mContext, R.layout.common_item_spinner_select,starArray);
        //设置下拉列表的风格
        starAdapter.setDropDownViewResource(R.layout.common_item_spinner_dropdown);
        //将adapter添加到spinner中
        spinner.setAdapter(starAdapter);
        //设置默认值
        spinner.setSelection(0);
        //添加事件Spinner事件监听
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    /**
     * Maps a spinner choice to the team status. Position i indexes teamStatusList: its name is
     * shown in tv_team_status, its id is stored in status, and the hint is hidden. For example,
     * choosing the second label sets status to 2 and shows that label's name.
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener  {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            LogUtils.e(mTag + "选择的是：" + teamStatusList.get(i).getId() + "   " + teamStatusList.get(i).getStatusName());
            UIUtils.setText(tv_team_status, teamStatusList.get(i).getStatusName());
            status = teamStatusList.get(i).getId();
            tv_team_status_hint.setVisibility(View.GONE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            // When the selection disappears the hint is shown again, but status and tv_team_status
            // keep their last values.
            tv_team_status_hint.setVisibility(View.VISIBLE);

        }
    }



    @Override
    protected void initData() {
        // Both presenters take this activity as their view, so their results come back through the
        // show methods below, and each resolves its Context from this activity.
        mPresenter = new UpdateAccountPresenter(this);
        mSettingPresenter = new SettingPresenter(this);
        // The config proxy is created from the application Context and read once here to fill
        // tv_phone.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        UIUtils.setText(tv_phone, "手机号：" + localConfig.getPhone(""));
    }

    /**
     * Wraps the phone and SMS code from the modify dialog into a request bean and hands it to
     * UpdateAccountPresenter; the result comes back through showUpdateAccountData.
     */
    private void getUpdateAccountData(String phone, String code) {
        UpdateAccountRequestBean bean = new UpdateAccountRequestBean();
        bean.setPhone(phone);
        bean.setCode(code);
        mPresenter.requestUpdateAccount(bean);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Dispatches by view id for the five views registered in initView. Exit sends its request at
     * once, while logout and phone change first open a dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_left) {
            finish();

        }else if (v.getId() == R.id.tv_modify_pwd) {
            startActivity(ModifyPwdActivity.class);
        }else if (v.getId() == R.id.tv_exit) {
            getExitData();
        }else if (v.getId() == R.id.tv_logout) {
            showLogoutDialog();
        }else if (v.getId() == R.id.tv_modify_account) {
            showModifyDialog();
        }
    }

    /**
     * The exit request carries a freshly created bean with no fields set. Navigation to login
     * waits for showExitData instead of happening here.
     */
    private void getExitData() {
        ExitRequestBean requestBean = new ExitRequestBean();
        mSettingPresenter.requestExit(requestBean);

    }

    /**
     * Opens the phone-change dialog. Its right button passes the entered phone and SMS code to
     * getUpdateAccountData after the dialog's own onRightClick runs.
     */
    private void showModifyDialog() {
        ModifyPhoneRoundBtnDialog.Builder builder = new ModifyPhoneRoundBtnDialog.Builder(mContext)
                .setTitle("修改手机号")
                .setOnClickLisener(new ModifyPhoneRoundBtnDialog.onDialogClickListener() {
                    @Override
                    public void onRightClick(Dialog dialog, String phone, String smsCode) {
                        super.onRightClick(dialog, phone, smsCode);
                        LogUtils.e(mTag + "getUpdateAccountData");
                        getUpdateAccountData(phone, smsCode);
                    }
                });
        ModifyPhoneRoundBtnDialog messageRoundBtnDialog = builder.build();
        messageRoundBtnDialog.show();
    }

    /**
     * Confirms account deletion in a dialog. The right button sends a logout request with a new
     * bean and dismisses the dialog at once; LoginActivity opens only later, when showLogoutData
     * is called with a result.
     */
    private void showLogoutDialog() {
        MessageRoundBtnDialog.Builder builder = new MessageRoundBtnDialog.Builder(mContext)
                .setHaveTitle(true)
                .setIsCancle(false)
                .setTitle("注销账号")
                .setMessage("是否确定删除该账号，删除后所有信息将会被清除！").setLeftButton("取消").setRightButton("确定")
                .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        LogoutRequestBean requestBean = new LogoutRequestBean();
                        mSettingPresenter.requestLogout(requestBean);
                        dialog.dismiss();
                    }
                })
                ;
        MessageRoundBtnDialog messageRoundBtnDialog = builder.build();
        messageRoundBtnDialog.show();
    }

    @Override
    public void showUpdateAccountData(UpdateAccountResultBean resultData) {

    }

    /**
     * Exit and logout results end the same way: LoginActivity is started and this screen finished,
     * without reading the result contents.
     */
    @Override
    public void showExitData(ExitResultBean resultData) {
        startActivityAndFinish(LoginActivity.class);
    }

    @Override
    public void showLogoutData(LogoutResultBean resultData) {
        startActivityAndFinish(LoginActivity.class);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
