/*
 * Shows an About screen that lets the user go back, open a privacy page, sign out, or delete the
 * account. Taps reach onClick, which either acts directly or sends a request through
 * SettingPresenter; sign-out is sent at once, while deletion waits for a confirmation dialog. The
 * presenter answers through the SettingContract.View callbacks, where both successful paths blank
 * the token, reset the cached team and company info and switch to LoginActivity. The presenter is
 * created in initData, and both request paths dereference it.
 */
package com.beldeno.gys.ui.activity.about;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.local.CompanyCacheService;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.setting.CutAccountRoleResultBean;
import com.beldeno.gys.bean.setting.ExitResultBean;
import com.beldeno.gys.bean.setting.LogoutResultBean;
import com.beldeno.gys.bean.setting.request.ExitRequestBean;
import com.beldeno.gys.bean.setting.request.LogoutRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.common.local.CacheService;
import com.beldeno.gys.mvp.contract.SettingContract;
import com.beldeno.gys.mvp.presenter.SettingPresenter;
import com.beldeno.gys.ui.activity.WebViewCommonActivity;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.login.LoginActivity;

/**
 * Other code can open this screen through ARouter by this path string rather than by class
 * reference.
 */
@Route(path = "/common/AboutMeActivity")
public class AboutMeActivity extends BaseUIActivity implements View.OnClickListener, SettingContract.View{

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;

    private ImageView iv_mark;
    private RelativeLayout item_soft_mark;
    private ImageView iv_version;
    private RelativeLayout item_version;
    private ImageView iv_phone;
    private RelativeLayout item_phone;
    private ImageView iv_service;
    private RelativeLayout item_service;
    RelativeLayout item_privacy;
    private TextView tv_exit;
    private TextView tv_logout;

    /**
     * Assigned only inside the exit and logout callbacks, so it stays null until one of them runs.
     */
    IAppLocalConfig localConfig;
    /**
     * Created in initData; getExitData and the dialog's right button both call it, so it must
     * exist before those clicks arrive.
     */
    SettingPresenter mSettingPresenter;

    @Override
    public int setLayout() {
        // Lets ARouter fill any injectable fields of this activity, then hands back the layout id.
        ARouter.getInstance().inject(this);
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        iv_mark = findViewById(R.id.iv_mark);
        item_soft_mark = findViewById(R.id.item_soft_mark);
        iv_version = findViewById(R.id.iv_version);
        item_version = findViewById(R.id.item_version);
        iv_phone = findViewById(R.id.iv_phone);
        item_phone = findViewById(R.id.item_phone);
        iv_service = findViewById(R.id.iv_service);
        item_service = findViewById(R.id.item_service);
        item_privacy = findViewById(R.id.item_privacy);
        tv_exit = findViewById(R.id.tv_exit);
        tv_logout = findViewById(R.id.tv_logout);

        // Only the back button, exit, logout and privacy views get this listener; the mark,
        // version, phone and service rows are looked up but stay without a click handler here.
        tv_title_center.setText("关于我们");
        iv_title_left.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        item_privacy.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        mSettingPresenter = new SettingPresenter(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; any id not listed falls to default and is ignored.
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_exit:
                // Signing out sends its request at once, with no confirmation step, unlike account
                // deletion.
                getExitData();
                break;

            case R.id.tv_logout:
                showLogoutDialog();
                break;
            case R.id.item_privacy:
                // Reuses the shared web view activity, passing a page title and the address of the
                // privacy page.
                WebViewCommonActivity.startActivity(mContext,"详情","http://203.0.113.10/gys-safe.html");
                break;
            default:
                break;
        }
    }

    private void getExitData(){
        // The request bean is sent with none of its fields set by this class.
        ExitRequestBean bean  = new ExitRequestBean();
        mSettingPresenter.requestExit(bean);
    }

    private void showLogoutDialog(){
        // Deletion is gated by a two-button dialog: the left button only dismisses it, and the
        // right one sends the delete request.
        new MessageRoundBtnDialog.Builder(mContext)
                .setHaveTitle(true)
                .setIsCancle(false)
                .setTitle("注销账号")
                .setMessage("是否确定删除该账号，删除后所有信息将会被清除！")
                .setLeftButton("取消")
                .setRightButton("确定")
                .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        LogoutRequestBean bean = new LogoutRequestBean();
                        // The request is sent before the dialog closes; its outcome comes back
                        // later through showLogoutData.
                        mSettingPresenter.requestLogout(bean);
                        dialog.dismiss();
                    }
                })
                .build().show();


    }

    @Override
    public void showExitData(ExitResultBean resultData) {

        // Exit and account deletion both blank the stored token and clear the cached team and
        // company info.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        localConfig.setToken("");
        clearData();
        startActivityAndFinish(LoginActivity.class);
    }

    @Override
    public void showLogoutData(LogoutResultBean resultData) {
        // Repeats the exit cleanup exactly, so a deleted account and a signed-out one leave the
        // same local state.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        localConfig.setToken("");
        clearData();
        startActivityAndFinish(LoginActivity.class);
    }

    /**
     * Has an empty body; the contract requires it, but this screen never asks to switch roles.
     */
    @Override
    public void showCutAccountRoleData(CutAccountRoleResultBean resultData) {

    }

    /**
     * Overwrites the cached team and company info with freshly built, empty beans, so any later
     * read sees blank values instead of the previous account's data.
     */
    private void clearData(){
        TeamBasicInfoAddRequestBean bean = new TeamBasicInfoAddRequestBean();
        CacheService.setTeamBasicInfo(mContext, bean);

        CompanyBasicInfoInsertRequestBean companyBean = new CompanyBasicInfoInsertRequestBean();
        CompanyCacheService.setCompanyBasicInfo(mContext,companyBean);
    }
}
