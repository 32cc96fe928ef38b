/*
 * Password-change screen: the user enters the old password, the new one twice, and an SMS code
 * sent to the phone number saved in local config. Tapping send-code starts a countdown on mHandler
 * and asks the presenter for the SMS. Tapping confirm runs handleModify, which checks the fields
 * in order before getData builds the request. The presenter answers through showSmsData and
 * showModifyPwdData, and the second one closes the screen. The countdown value is kept in a static
 * field, so onDestroy clears pending ticks and resets it.
 */
package com.tormevex.feature_common.ui.activity.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.aop.annotation.NetworkCheck;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.login.ModifyPwdResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.ModifyPwdRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.mvp.contract.login.ModifyPwdContract;
import com.tormevex.feature_common.mvp.presenter.login.ModifyPwdPresenter;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;

/**
 * 修改密码页面
 */
public class ModifyPwdActivity extends BaseUICheckActivity implements View.OnClickListener, ModifyPwdContract.View {


    private ImageButton iv_title_left;

    private TextView tv_title_center;

    private Toolbar tb_center;


    private EditText et_old_pwd;

    private EditText et_new_pwd_one;

    private EditText et_new_pwd_two;


    private TextView tv_code;

    private EditText et_code;
    private TextView tv_send_code;

    private TextView tv_confirm;


    private static final int H_TIME = 1001;
    /**
     * Static, so every instance of this activity shares it; both the final tick and onDestroy set
     * it back to 60.
     */
    private static int TIME = 60;

    ModifyPwdPresenter mPresenter;

    IAppLocalConfig localConfig;
    String phone;


    /**
     * Each H_TIME message is one tick: it decrements TIME, shows the value on the button, and
     * posts itself again one second later while TIME is above 0. Example: the first tick turns 60
     * into 59 and disables the button. The tick that reaches 0 re-enables the button, restores
     * 获取验证码 and resets TIME to 60, so the button stays locked for about 59 seconds after the tap.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case H_TIME:
                    TIME--;
                    tv_send_code.setText(TIME + "S可重发");
                    tv_send_code.setTextColor(getResources().getColor(R.color.appThemeColor));
                    if (TIME > 0) {
                        tv_send_code.setEnabled(false);
                        mHandler.sendEmptyMessageDelayed(H_TIME, 1000);
                    } else {
                        tv_send_code.setEnabled(true);
                        tv_send_code.setText("获取验证码");
                        tv_send_code.setTextColor(getResources().getColor(R.color.appThemeColor));
                        TIME = 60;
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; that method is not
            // overridden here, so it does nothing.
            return false;
        }
    });


    @Override
    public int setLayout() {
        return R.layout.common_activity_modify_pwd;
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

        tv_title_center.setText("修改登录密码");
        UIUtils.setEditTextHint(et_old_pwd,"请输入原密码",14);
        UIUtils.setEditTextHint(et_new_pwd_one,"请输入新密码",14);
        UIUtils.setEditTextHint(et_new_pwd_two,"请输入确认密码",14);
        UIUtils.setEditTextHint(et_code,"请输入验证码",14);

        iv_title_left.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);




    }



    @Override
    protected void initData() {
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        // Falls back to an empty string when no phone is stored, and both requests send this value
        // unchanged.
        phone = localConfig.getPhone("");
        mPresenter = new ModifyPwdPresenter(this);
    }



    @Override
    protected void initListener() {



    }



    @Override
    @NoDoubleClick
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        }else if (id == R.id.tv_send_code) {
            // The countdown starts right away, before the SMS request is sent and whatever its
            // result.
            mHandler.sendEmptyMessage(H_TIME);
            getSmsData();
        }else if (id == R.id.tv_confirm) {
            handleModify();
        }



    }

    private void handleModify() {

        // Each check shows its own toast and returns true, so the first failing field stops the
        // flow. The order is old password, new password and confirmation (each at least 6
        // characters), then the match between the two new entries, then a 4-character code.
        if (verifyPwd(et_old_pwd)){
            return;
        }
        if (verifyPwd(et_new_pwd_one)){
            return;
        }
        if (verifyPwd(et_new_pwd_two)){
            return;
        }
        // 新密码与确认密码需一致
        if (!UIUtils.getEditText(et_new_pwd_one).equals(UIUtils.getEditText(et_new_pwd_two))){
            ToastUtils.showLongToast("两次输入的新密码不一致");
            return;
        }
        if (verifySmsCode(et_code)){
            return;
        }
        getData();



    }


    @NetworkCheck
    private void getData() {
        // Only the first new-password entry goes into the request; the confirmation was compared
        // in handleModify and is not sent.
        String oldPwd = UIUtils.getEditText(et_old_pwd);
        String newPwd = UIUtils.getEditText(et_new_pwd_one);
        String smsCode = UIUtils.getEditText(et_code);
        ModifyPwdRequestBean bean = new ModifyPwdRequestBean();
        bean.setPhone(phone);
        bean.setCode(smsCode);
        bean.setCurrentPassword(oldPwd);//当前密码
        bean.setNewPassword(newPwd);//新密码
        mPresenter.requestModifyPwd(bean);
    }

    @NetworkCheck
    private void getSmsData() {
        SmsRequestBean bean = new SmsRequestBean();
        // The code is requested for the stored phone number, since this screen has no phone field.
        bean.setPhone(phone);
        mPresenter.requestSms(bean);
    }


    @Override
    public void showSmsData(SmsResultBean resultData) {
        ToastUtils.showLongToast("短信已发送");

    }

    @Override
    public void showModifyPwdData(ModifyPwdResultBean resultData) {

        ToastUtils.showLongToast("修改成功");
        // Closes the screen once the presenter reports a successful change.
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
        // Drops queued ticks so the handler no longer updates views of a destroyed activity, and
        // resets the static TIME so the next instance starts from 60.
        mHandler.removeMessages(H_TIME);
        TIME = 60;
        super.onDestroy();
    }

}
