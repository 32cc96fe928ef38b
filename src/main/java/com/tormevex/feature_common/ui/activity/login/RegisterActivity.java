/*
 * Drives the sign-up screen: the user enters a phone number, requests an SMS code, types a
 * password twice, picks a role in a spinner and submits. Each click runs the inherited verify
 * helpers in turn, and a true result from any of them ends the action; valid input is packed into
 * request beans and handed to RegisterPresenter. The presenter answers through the
 * RegisterContract.View callbacks, and on registration success the phone number is saved to local
 * config, where ForgetPwdStep1Activity later reads it. A Handler drives the resend button's
 * countdown, and onDestroy clears its queue.
 */
package com.tormevex.feature_common.ui.activity.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.common.lib_base.aop.annotation.NetworkCheck;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.ClearEditText;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.login.LoginRoleBean;
import com.tormevex.feature_common.bean.login.RegisterResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.RegisterRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.mvp.contract.login.RegisterContract;
import com.tormevex.feature_common.mvp.presenter.login.RegisterPresenter;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseUICheckActivity implements View.OnClickListener, RegisterContract.View {

    private ImageView iv_phone;
    private ClearEditText et_phone;
    private ImageView iv_sms;
    private EditText et_sms_code;
    private TextView tv_send_code;
    private ImageView iv_pwd_one;
    private EditText et_pwd_one;
    private ImageView iv_pwd_two;
    private EditText et_pwd_two;
    Spinner spinner;
    private TextView tv_url;
    private TextView tv_complete;
    private AppCompatCheckBox cb;

    //短信验证码倒计时消息
    private static final int H_TIME = 1001;

    /**
     * Seconds left on the resend countdown; each H_TIME message lowers it, and it goes back to 60
     * once it reaches 0 so the next countdown starts full.
     */
    private int TIME = 60;

    //验证码按钮倒计时
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case H_TIME:
                    // Decrementing before display means the first message shows 59; at one message
                    // per 1000 ms the count reaches 0 and the button re-enables about 59 seconds
                    // after the click.
                    TIME--;
                    tv_send_code.setText(TIME + "S可重发");
                    tv_send_code.setTextColor(getResources().getColor(R.color.white));
                    // While time remains, the button stays disabled and the handler posts the next
                    // message itself, so one countdown keeps a single message pending.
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

    /**
     * Spinner labels, where index 0 is a placeholder; initSpinner pairs each index with a
     * LoginRoleBean of the same number, so this array and loginRoleList must keep the same order
     * and length.
     */
    private String[] starArray = {"请选择注册身份", "企业(找队伍)", "队伍(找业务)"};
    List<LoginRoleBean> loginRoleList = new ArrayList<>();

    IAppLocalConfig localConfig;
    RegisterPresenter mPresenter;
    String phone;
    String pwdOne;
    String pwdTwo;
    String smsCode;
    /**
     * Role chosen in the spinner; it starts at 0, the placeholder's role, so hadnleRegister
     * refuses to submit until a real role is picked.
     */
    int type;

    @Override
    public int setLayout() {
        return R.layout.common_activity_register;
    }

    @Override
    protected void initView() {
        iv_phone = findViewById(R.id.iv_phone);
        et_phone = findViewById(R.id.et_phone);
        iv_sms = findViewById(R.id.iv_sms);
        et_sms_code = findViewById(R.id.et_sms_code);
        tv_send_code = findViewById(R.id.tv_send_code);
        iv_pwd_one = findViewById(R.id.iv_pwd_one);
        et_pwd_one = findViewById(R.id.et_pwd_one);
        iv_pwd_two = findViewById(R.id.iv_pwd_two);
        et_pwd_two = findViewById(R.id.et_pwd_two);
        spinner = findViewById(R.id.spinner);
        tv_url = findViewById(R.id.tv_url);
        tv_complete = findViewById(R.id.tv_complete);
        cb = findViewById(R.id.cb);

        tv_url.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        tv_complete.setOnClickListener(this);

        UIUtils.setEditTextHint(et_phone, "请输入手机号", 14);
        UIUtils.setEditTextHint(et_sms_code, "短信验证码", 14);
        UIUtils.setEditTextHint(et_pwd_one, "请输入密码", 14);
        UIUtils.setEditTextHint(et_pwd_two, "请输入密码", 14);

        initSpinner();
    }

    private void initSpinner() {
        //添加所对应的选择
        loginRoleList.add(new LoginRoleBean(0, starArray[0]));
        loginRoleList.add(new LoginRoleBean(1, starArray[1]));
        loginRoleList.add(new LoginRoleBean(2, starArray[2]));

        //配置适配器
        ArrayAdapter<String> starAdapter = new ArrayAdapter<>(this, R.layout.common_item_spinner_select, starArray);
        starAdapter.setDropDownViewResource(R.layout.common_item_spinner_dropdown);
        spinner.setPrompt("请选择注册角色");
        spinner.setAdapter(starAdapter);
        //默认选中
        spinner.setSelection(0);
        //设置选择事件
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    @Override
    protected void initData() {
        // localConfig is needed by showRegisterData to store the phone, and the presenter created
        // here serves both the SMS and the register requests.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    @NoDoubleClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_send_code) {
            // Each verify helper returns true when its check fails, which ends the click; the
            // checkbox must pass before any code is requested.
            if (verifyPhone(et_phone)) return;
            if (verifyCb(cb)) return;
            // The countdown starts before the SMS request is built and does not wait for its
            // outcome.
            mHandler.sendEmptyMessage(H_TIME);
            getSmsData();
            return;
        }
        if (id == R.id.tv_complete) {
            hadnleRegister();
            return;
        }
        if (id == R.id.tv_url) {
            copyStr(getString(R.string.pc_url));
            return;
        }

    }

    /**
     * Checks run in a fixed order: phone, first password, second password, SMS code, then equality
     * and role; the first failure stops the flow, so each tap reports one problem.
     */
    private void hadnleRegister() {
        if (verifyPhone(et_phone)) return;
        if (verifyPwd(et_pwd_one)) return;
        if (verifyPwd(et_pwd_two)) return;
        if (verifySmsCode(et_sms_code)) return;

        pwdOne = UIUtils.getEditText(et_pwd_one);
        pwdTwo = UIUtils.getEditText(et_pwd_two);
        // String.equals compares the two entries exactly; a mismatch toasts and sends nothing.
        if (!pwdOne.equals(pwdTwo)) {
            ToastUtils.showLongToast("两次密码不一致");
            return;
        }

        if (type == 0) {
            ToastUtils.showLongToast("请选择注册角色");
            return;
        }

        getRegisterData();
    }

    @NetworkCheck
    private void getRegisterData() {
        // Fields are read again at submit time, and phone is kept in the field because
        // showRegisterData saves that value after success.
        phone = UIUtils.getEditText(et_phone);
        pwdOne = UIUtils.getEditText(et_pwd_one);
        smsCode = UIUtils.getEditText(et_sms_code);
        RegisterRequestBean requestBean = new RegisterRequestBean();
        requestBean.setPhone(phone);
        requestBean.setPassword(pwdOne);
        requestBean.setCode(smsCode);
        requestBean.setType(type);
        mPresenter.requestRegister(requestBean);
    }

    @NetworkCheck
    private void getSmsData() {
        phone = UIUtils.getEditText(et_phone);
        SmsRequestBean requestBean = new SmsRequestBean();
        requestBean.setPhone(phone);
        mPresenter.requestSms(requestBean);
    }

    @Override
    public void showSmsData(SmsResultBean resultData) {
        ToastUtils.showLongToast("短信已发送");
    }

    /**
     * Saving phone before leaving lets the forgot-password flow prefill it; phone holds the value
     * set in getRegisterData.
     */
    @Override
    public void showRegisterData(RegisterResultBean resultData) {
        //保存手机号
        localConfig.setPhone(phone);
        startActivity(LoginActivity.class);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void onDestroy() {
        // Dropping pending H_TIME messages stops the countdown from updating views after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //注册角色选择事件
    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position indexes loginRoleList directly: position 0 gives role 0, positions 1 and 2
            // give the two real roles.
            type = loginRoleList.get(position).getRole();
            LogUtils.e(mTag + "选择的是：" + loginRoleList.get(position).getRole() + loginRoleList.get(position).getRoleName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
