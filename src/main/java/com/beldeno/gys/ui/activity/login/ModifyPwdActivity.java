/*
 * Changes the user's login password. The user enters the old password, the new password twice and
 * an SMS code, and the presenter sends them with the phone number read from local config. The
 * send-code button starts a countdown: Handler messages one second apart decrement a static
 * counter, and the button stays disabled until the counter reaches zero. The presenter reports
 * back through showSmsData and showModifyPwdData, and a successful change closes the screen.
 */
package com.beldeno.gys.ui.activity.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.login.ModifyPwdResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.ModifyPwdRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.mvp.contract.ModifyPwdContract;
import com.beldeno.gys.mvp.presenter.ModifyPwdPresenter;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;

public class ModifyPwdActivity extends BaseUICheckActivity implements View.OnClickListener, ModifyPwdContract.View {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private EditText et_old_pwd, et_new_pwd_one, et_new_pwd_two;
    private TextView tv_code;
    private EditText et_code;
    private TextView tv_send_code;
    private TextView tv_confirm;
    private static final int H_TIME = 1001;
    /**
     * This is static, so it is shared by all activity instances. It is reset to 60 when a
     * countdown reaches 0 or when the activity is destroyed.
     */
    private static int TIME = 60;

    /**
     * This Handler is bound to the thread that constructs the activity and drives the resend
     * countdown. Each H_TIME message is one tick.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case H_TIME:
                    // The count drops before it is displayed, so the tick sent by the click shows
                    // 59 at once. Ticks follow one second apart, and the count reaches 0 about 59
                    // seconds after the click, which re-enables the button.
                    TIME--;
                    tv_send_code.setText(TIME + "S可重发");
                    tv_send_code.setTextColor(getResources().getColor(R.color.appThemeColor));
                    if (TIME > 0) {
                        tv_send_code.setEnabled(false);
                        // Each tick schedules the next one only while time remains, so the chain
                        // of ticks stops by itself at 0.
                        mHandler.sendEmptyMessageDelayed(H_TIME, 1000);
                    } else {
                        tv_send_code.setEnabled(true);
                        tv_send_code.setText("获取验证码");
                        tv_send_code.setTextColor(getResources().getColor(R.color.appThemeColor));
                        TIME = 60;
                    }
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run. Because Handler is
            // not subclassed, that is the empty default.
            return false;
        }
    });
    ModifyPwdPresenter mPresenter;
    IAppLocalConfig localConfig;
    String phone;

    @Override
    public int setLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
        et_new_pwd_one = (EditText) findViewById(R.id.et_new_pwd_one);
        et_new_pwd_two = (EditText) findViewById(R.id.et_new_pwd_two);
        tv_code = (TextView) findViewById(R.id.tv_code);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_send_code = (TextView) findViewById(R.id.tv_send_code);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);


        iv_title_left.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        tv_title_center.setText("修改登录密码");

        UIUtils.setEditTextHint(et_old_pwd, "请输入原密码", 14);
        UIUtils.setEditTextHint(et_new_pwd_one, "请输入新密码", 14);
        UIUtils.setEditTextHint(et_new_pwd_two, "请输入确认密码", 14);
        UIUtils.setEditTextHint(et_code, "请输入验证码", 14);


    }

    @Override
    protected void initData() {
        // The stored phone number is read once here and sent with both the SMS request and the
        // modify request. This method must run before any click, since onClick relies on
        // mPresenter and phone.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        phone = localConfig.getPhone("");
        mPresenter = new ModifyPwdPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    @NoDoubleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_confirm:
                handleModify();
                break;
            case R.id.tv_send_code:
                // The countdown starts immediately, whatever the outcome of the SMS request. The
                // disabled button blocks further requests until the countdown ends.
                mHandler.sendEmptyMessage(H_TIME);
                getSmsData();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void handleModify() {
        // Any check that returns true ends the attempt. Fields are checked in order, so only the
        // first failing field is handled, and the match check and SMS-code check run only after
        // all three pass.
        if (verifyPwd(et_old_pwd)) return;
        if (verifyPwd(et_new_pwd_one)) return;
        if (verifyPwd(et_new_pwd_two)) return;
        // the confirmation must match the new password
        if (!UIUtils.getEditText(et_new_pwd_one).equals(UIUtils.getEditText(et_new_pwd_two))) {
            ToastUtils.showLongToast("两次输入的密码不一致");
            return;
        }
        if (verifySmsCode(et_code)) return;
        getData();
    }

    private void getData() {
        String oldPwd = UIUtils.getEditText(et_old_pwd);
        String newPwd = UIUtils.getEditText(et_new_pwd_one);
        String smsCode = UIUtils.getEditText(et_code);
        // The confirmation field is not sent. Only the phone number, SMS code, old password and
        // new password go into the request.
        ModifyPwdRequestBean bean = new ModifyPwdRequestBean();
        bean.setPhone(phone);
        bean.setCode(smsCode);
        bean.setCurrentPassword(oldPwd);
        bean.setNewPassword(newPwd);
        mPresenter.requestModifyPwd(bean);
    }

    private void getSmsData() {
        SmsRequestBean bean = new SmsRequestBean();
        bean.setPhone(phone);
        mPresenter.requestSms(bean);
    }

    @Override
    public void showSmsData(SmsResultBean resultData) {
        ToastUtils.showLongToast("短信已发送");
    }

    @Override
    public void showModifyPwdData(ModifyPwdResultBean resultData) {
        ToastUtils.showLongToast("修改成功，请重新登录");
        // A successful change closes this screen, and the message asks the user to log in again.
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void onDestroy() {
        // Dropping pending ticks keeps queued callbacks from updating views after destruction.
        // Because TIME is static, the reset below makes a later instance start its countdown from
        // 60.
        mHandler.removeMessages(H_TIME);
        TIME = 60;
        super.onDestroy();
    }
}
