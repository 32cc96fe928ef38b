/*
 * Second step of the password reset: sends an SMS code to the phone received from step one, then
 * checks the code the user types. Both network calls go through ForgetSmsPresenter, which reports
 * back through showSmsData and showCheckCodeData. After the code check, ForgetPwdStep3Activity is
 * opened with the same phone. A Handler counts down the resend button once per second after each
 * send, and its pending messages are cleared in onDestroy.
 */
package com.beldeno.gys.ui.activity.login.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.aop.annotation.NetworkCheck;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.login.CheckCodeResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.CheckCodeRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.mvp.contract.ForgetSmsContract;
import com.beldeno.gys.mvp.presenter.ForgetSmsPresenter;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;

/**
 * 说明：忘记密码第二步
 */


public class ForgetPwdStep2Activity extends BaseUICheckActivity implements View.OnClickListener, ForgetSmsContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private ImageView iv_sms_code;
    private EditText et_sms_code;
    private TextView tv_send_code;
    private TextView tv_next;


    /**
     * Extra key shared by startActivity and getIntentData; both must use it for the phone to
     * arrive.
     */
    private static final String PHONE = "Phone";

    String phone;


    ForgetSmsPresenter mPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_forget_pwd_step_2;
    }

    @Override
    protected void initView() {

        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        iv_sms_code = findViewById(R.id.iv_sms_code);
        et_sms_code = findViewById(R.id.et_sms_code);
        tv_send_code = findViewById(R.id.tv_send_code);
        tv_next = findViewById(R.id.tv_next);


        iv_title_left.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        tv_title_center.setText("");
    }

    @Override
    protected void initData() {

        // mPresenter stays null until this runs, and both request paths call it without a check.
        mPresenter = new ForgetSmsPresenter(this);

        getIntentData();

    }

    private void getIntentData() {

        Intent intent = getIntent();
        if (intent != null) {

            // phone stays null when the launching intent carries no extra; the send button then
            // stops with a toast instead of requesting an SMS.
            phone = intent.getStringExtra(PHONE);

        }

    }

    public static void startActivity(Context context, String phone) {
        Intent intent = new Intent(context, ForgetPwdStep2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_next:

                hanldeCheckCode();

                break;
            case R.id.tv_send_code:

                // The countdown starts before the request is made and runs whatever the request's
                // outcome, so the button is locked for the full countdown either way.
                if (StringUtils.isNull(phone)) {
                    ToastUtils.showLongToast("无手机号");
                    return;
                }
                mHandler.sendEmptyMessage(H_TIME);

                getData();


                break;
        }
    }

    private void hanldeCheckCode() {
        // A true result from verifySmsCode means the code was rejected, so no check request is
        // sent.
        if (verifySmsCode(et_sms_code)) {
            return;
        }

        getCheckCodeData();
    }

    private void getCheckCodeData() {
        String checkCode = UIUtils.getEditText(et_sms_code);
        CheckCodeRequestBean requestBean = new CheckCodeRequestBean();
        requestBean.setCode(checkCode);
        requestBean.setPhone(phone);

        mPresenter.requestCheckCode(requestBean);
    }


    @NetworkCheck
    private void getData() {

        SmsRequestBean requestBean = new SmsRequestBean();
        requestBean.setPhone(phone);

        mPresenter.requestSms(requestBean);
    }


    private static final int H_TIME = 1001;

    /**
     * Seconds left on the resend countdown; set back to 60 when it finishes so the next send
     * starts from the top.
     */
    private int TIME = 60;

    /**
     * Each H_TIME message first decrements, then displays, so the first tick shows 59S. While TIME
     * stays above zero, the button is disabled and the next tick is queued 1000 ms later. When
     * TIME reaches 0, the else branch re-enables the button, replaces the 0S text with the
     * original label and resets TIME, giving about 59 seconds of waiting.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case H_TIME:

                    TIME--;
                    tv_send_code.setText(TIME + "S可重发");
                    tv_send_code.setTextColor(getResources().getColor(R.color.white));
                    if (TIME > 0) {
                        tv_send_code.setEnabled(false);
                        mHandler.sendEmptyMessageDelayed(H_TIME, 1000);
                    } else {
                        tv_send_code.setEnabled(true);
                        tv_send_code.setText("获取验证码");
                        tv_send_code.setTextColor(getResources().getColor(R.color.white));
                        TIME = 60;
                    }

                    break;
            }
            return false;
        }

    });

    @Override
    public void showSmsData(SmsResultBean resultData) {

        ToastUtils.showLongToast("短信已发送");
    }

    @Override
    public void showCheckCodeData(CheckCodeResultBean resultData) {

        // Called by the presenter after the code check. The phone carried in from step one is
        // passed on to step three, and this screen is not finished here.
        ForgetPwdStep3Activity.startActivity(mContext, phone);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed ticks so the countdown does not update views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
