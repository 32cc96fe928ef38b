/*
 * Second step of password reset: sends an SMS code to the phone given in the launch intent and
 * checks the code the user types. ForgetSmsPresenter carries both requests and replies through
 * showSmsData and showCheckCodeData, and an accepted code opens ForgetPwdStep3Activity with the
 * same phone. The phone travels under the key "Phone", written by startActivity and read by
 * getIntentData during initData. A Handler counts the resend button down once per second from a
 * static counter that onDestroy resets.
 */
package com.tormevex.feature_common.ui.activity.login.forgetpwd;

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
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.login.CheckCodeResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.CheckCodeRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.mvp.contract.login.ForgetSmsContract;
import com.tormevex.feature_common.mvp.presenter.login.ForgetSmsPresenter;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;

public class ForgetPwdStep2Activity extends BaseUICheckActivity implements View.OnClickListener, ForgetSmsContract.View {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private ImageView iv_sms_code;
    private EditText et_sms_code;
    private TextView tv_send_code;
    private TextView tv_next;

    /**
     * Extra key that getIntentData must read back unchanged; ForgetPwdStep3Activity defines the
     * same string for the next step.
     */
    private static final String PHONE = "Phone";
    String phone;

    //短信验证码倒计时消息
    private static final int H_TIME = 1001;

    /**
     * Static, so every instance of this screen shares one value and it outlives any single screen;
     * onDestroy sets it back to 60 so a new screen starts full.
     */
    private static int TIME = 60;

    //验证码按钮倒计时
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case H_TIME:
                    // Decrementing first means the first message shows 59; at one message per 1000
                    // ms the button re-enables about 59 seconds after the click.
                    TIME--;
                    tv_send_code.setText(TIME + "S可重发");
                    tv_send_code.setTextColor(getResources().getColor(R.color.white));
                    // While time remains, the handler posts the next message itself, so one
                    // countdown keeps a single message in the queue.
                    if (TIME > 0) {
                        tv_send_code.setEnabled(false);
                        //延迟发送消息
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


    ForgetSmsPresenter mPresenter;

    @Override
    public int setLayout() {
        return R.layout.common_activity_forget_pwd_step_2;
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
        mPresenter = new ForgetSmsPresenter(this);
        // The presenter is created before phone is read; phone stays null when the extra is
        // missing, and the send-code branch reports that case.
        getIntentData();

    }

    private void getIntentData() {
        Intent getIntent = getIntent();
        if (getIntent != null) {
            phone = getIntent.getStringExtra(PHONE);
        }
    }

    /**
     * @param context
     * @param phone   手机号
     */
    public static void startActivity(Context context, String phone) {
        //Intent启动页面，传递数据
        Intent intent = new Intent(context, ForgetPwdStep2Activity.class);
        // Called from ForgetPwdStep1Activity after its verifyPhone check passes; the phone goes
        // into a Bundle under PHONE.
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
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
            return;
        }

        if (id == R.id.tv_send_code) {
            // Without a phone no code can be requested, so neither the countdown nor the request
            // starts.
            if (StringUtils.isNull(phone)) {
                ToastUtils.showLongToast("无手机号");
                return;
            }
            // The countdown starts before the SMS request and does not wait for its result.
            mHandler.sendEmptyMessage(H_TIME);
            getData();
            return;
        }
        if (id == R.id.tv_next) {
            hanldeCheckCode();
            return;
        }
    }

    private void hanldeCheckCode() {
        // verifySmsCode returns true on invalid input and stops the flow before any request is
        // built.
        if (verifySmsCode(et_sms_code)) return;
        getCheckCodeData();
    }

    @NetworkCheck
    private void getCheckCodeData() {
        final String smsCode = UIUtils.getEditText(et_sms_code);
        CheckCodeRequestBean requestBean = new CheckCodeRequestBean();
        requestBean.setCode(smsCode);
        requestBean.setPhone(phone);
        mPresenter.requestCheckCode(requestBean);
    }

    @NetworkCheck
    private void getData() {
        SmsRequestBean requestBean = new SmsRequestBean();
        requestBean.setPhone(phone);
        mPresenter.requestSms(requestBean);
    }

    @Override
    public void showSmsData(SmsResultBean resultData) {
        ToastUtils.showLongToast("短信已发送");
    }

    @Override
    public void showCheckCodeData(CheckCodeResultBean resultData) {
        // Only the phone is forwarded; the verified code is not passed to the next step.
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
        // Removing queued messages stops the countdown after destroy, and resetting the shared
        // static counter keeps a half-run countdown from carrying over to the next instance.
        mHandler.removeCallbacksAndMessages(null);
        TIME = 60;
        super.onDestroy();
    }
}
