/*
 * Runs a phone-number registration screen where the user enters a phone number, an SMS code and a
 * password twice, and picks a role in a spinner. A register presenter sends the SMS code and the
 * registration. Once registration succeeds, the activity logs in at once through a password-login
 * presenter with the same phone, password and role. It then stores the token, user id and
 * permissions, requests user-center data, saves its flags, avatars and names, and opens the main
 * screen. Each stage starts only from the previous presenter callback, and a Handler drives a
 * resend countdown kept in a static counter.
 */
package com.beldeno.gys.ui.activity.login;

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

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.ClearEditText;
import com.google.gson.Gson;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.login.LoginResultBean;
import com.beldeno.gys.bean.login.LoginRoleBean;
import com.beldeno.gys.bean.login.RegisterResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.LoginPwdRequestBean;
import com.beldeno.gys.bean.login.request.RegisterRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.mvp.contract.LoginPwdContract;
import com.beldeno.gys.mvp.contract.RegisterContract;
import com.beldeno.gys.mvp.presenter.LoginPwdPresenter;
import com.beldeno.gys.mvp.presenter.RegisterPresenter;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.WebViewCommonActivity;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册
 */
public class RegisterActivity extends BaseUICheckActivity implements View.OnClickListener, RegisterContract.View, LoginPwdContract.View {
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
    private TextView tv_service;
    private TextView tv_privacy;

    /**
     * Index 0 is the prompt row and stands for role 0 (none chosen); indexes 1 and 2 are the
     * selectable roles, in the same order as loginRoleList.
     */
    private String[] starArray = {
            "请选择注册身份",
            "企业(找队伍)",
            "队伍(找业务)"};

    //注册角色列表
    List<LoginRoleBean> loginRoleList = new ArrayList<>();

    /**
     * Set in initData; every show* callback writes through it, so those callbacks depend on
     * initData having run.
     */
    IAppLocalConfig localConfig;
    RegisterPresenter mPresenter;//注册
    LoginPwdPresenter mLoginPwdPresenter;//验密登录

    /**
     * Filled from the input views when a request is built; phone is written to localConfig after
     * registration and again after login.
     */
    String phone;
    String pwdOne;
    String pwdTwo;
    String smsCode;
    //注册身份:0-未选择 1-企业 2-队伍
    int type;

    /**
     * Static, so its value is shared by every instance of this activity and outlives a single
     * screen; the countdown's end and onDestroy both put it back to 60.
     */
    private static int TIME = 60;
    private static final int H_TIME = 1001;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * activity; showRegisterData sets it to null, which is why callers check it first.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case H_TIME:
                    // Example: the first message lowers 60 to 59 and shows "59S可重发", then one
                    // message follows each second; when the count reaches 0 the button is enabled
                    // again, its label reset and TIME set back to 60, so resend stays locked for
                    // about 60 seconds.
                    TIME--;
                    tv_send_code.setText(TIME + "S可重发");
                    tv_send_code.setTextColor(getResources().getColor(R.color.white));
                    if (TIME > 0) {
                        tv_send_code.setEnabled(false);
                        mHandler.sendEmptyMessageDelayed(H_TIME, 1000);
                    } else {
                        tv_send_code.setEnabled(true);
                        tv_send_code.setText("获取验证码");
                        UIUtils.setTextColor(tv_send_code, "#ffffff");
                        TIME = 60;
                    }
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });


    @Override
    public int setLayout() {
        return R.layout.activity_register;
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
        tv_service = findViewById(R.id.tv_service);
        tv_privacy = findViewById(R.id.tv_privacy);

        tv_service.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
        tv_url.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        tv_complete.setOnClickListener(this);

        UIUtils.setEditTextHint(et_phone, "请输入手机号", 14);
        UIUtils.setEditTextHint(et_sms_code, "短信验证码", 14);
        UIUtils.setEditTextHint(et_pwd_one, "请输入密码", 14);
        UIUtils.setEditTextHint(et_pwd_two, "请输入密码", 14);

        initSpinner();
    }

    /**
     * 初始化Spinner下拉功能
     */
    private void initSpinner() {
        // Role codes 0, 1 and 2 are paired with starArray in the same order, so a spinner position
        // is also a valid index into this list.
        loginRoleList.add(new LoginRoleBean(0, starArray[0]));
        loginRoleList.add(new LoginRoleBean(1, starArray[1]));
        loginRoleList.add(new LoginRoleBean(2, starArray[2]));

        //将starArray中的数据转换成ArrayAdapter 的适配器
        ArrayAdapter<String> starAdapter = new ArrayAdapter<String>(this, R.layout.company_item_spinner_select, starArray);
        //设置spinner中的下拉列表的样式
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown);
        //标题
        spinner.setPrompt("请选择注册角色");
        //为spinner设置适配器
        spinner.setAdapter(starAdapter);
        //设置spinner选中项目的改变的监听器
        spinner.setSelection(0);
        // Once attached, the listener keeps type in step with the shown row; until a selection
        // event arrives, type keeps its default 0, which hadnleRegister treats as no role chosen.
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }


    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Safe to index by position because the adapter and loginRoleList both hold exactly
            // the three entries of starArray.
            type = loginRoleList.get(position).getRole();
            LogUtils.e(mTag + "选择的是：" + loginRoleList.get(position).getRole() + loginRoleList.get(position).getRoleName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    @Override
    protected void initData() {
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        mPresenter = new RegisterPresenter(this);
        mLoginPwdPresenter = new LoginPwdPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //请求验证码
            case R.id.tv_send_code:
                // A true result from either check ends the click early; the countdown starts
                // before the SMS request is sent, so it runs whatever the request's outcome.
                if (verifyPhone(et_phone)) return;
                if (verifyCb(cb)) return;
                // After a successful registration the handler is null, so later taps send the SMS
                // request without starting a countdown.
                if (null != mHandler) {
                    mHandler.sendEmptyMessage(H_TIME);
                }
                getSmsData();
                break;
            //注册
            case R.id.tv_complete:
                hadnleRegister();
                break;
            //复制url
            case R.id.tv_url:
                // Copies the pc_url string resource through copyStr.
                String pcUrl = getString(R.string.pc_url);
                copyStr(pcUrl);
                break;
            //服务协议页
            case R.id.tv_service:
                LogUtils.e(mTag + "tv_service:");
                // Opens the shared web view screen titled "详情" on the service agreement page; the
                // privacy branch below does the same for the privacy page.
                WebViewCommonActivity.startActivity(mContext, "详情", "http://203.0.113.10/gys-user.html");
                break;
            //隐私政策页
            case R.id.tv_privacy:
                LogUtils.e(mTag + "tv_privacy:");
                WebViewCommonActivity.startActivity(mContext, "详情", "http://203.0.113.10/gys-safe.html");
                break;
        }
    }

    /**
     * 注册前校验手机号、两次密码、短信验证码，并校验两次密码是否一致
     */
    private void hadnleRegister() {
        // Checks run in this order: phone, first password, second password, SMS code, then whether
        // the two passwords match, then the role; the first failure stops registration.
        if (verifyPhone(et_phone)) return;
        //第一次验证密码
        if (verifyPwd(et_pwd_one)) return;
        //第二次验证密码
        if (verifyPwd(et_pwd_two)) return;
        if (verifySmsCode(et_sms_code)) return;
        pwdOne = UIUtils.getEditText(et_pwd_one);
        pwdTwo = UIUtils.getEditText(et_pwd_two);
        if (!pwdOne.equals(pwdTwo)) {
            ToastUtils.showLongToast("两次密码不一致");
            return;
        }
        // Role 0 means the prompt row is still selected, so the prompt text itself is shown as the
        // warning.
        if (type == 0) {
            ToastUtils.showLongToast(starArray[0]);
            return;
        }
        getRegisterData();
    }

    /**
     * 注册
     */
    private void getRegisterData() {
        // Reads the views again instead of reusing the values from hadnleRegister; phone kept here
        // is what showRegisterData saves.
        phone = UIUtils.getEditText(et_phone);
        pwdOne = UIUtils.getEditText(et_pwd_one);
        smsCode = UIUtils.getEditText(et_sms_code);

        RegisterRequestBean bean = new RegisterRequestBean();
        bean.setPhone(phone);
        bean.setPassword(pwdOne);
        bean.setCode(smsCode);
        bean.setType(type);
        // The result comes back through showRegisterData, which starts the login.
        mPresenter.requestRegister(bean);
    }

    /**
     * 获取短信
     */
    private void getSmsData() {
        // Also overwrites the phone field, so the latest value from either request is the one
        // saved later.
        phone = UIUtils.getEditText(et_phone);
        SmsRequestBean bean = new SmsRequestBean();
        bean.setPhone(phone);
        mPresenter.requestSms(bean);
    }

    @Override
    public void showSmsData(SmsResultBean resultData) {
        ToastUtils.showLongToast("短信已发送");
    }


    @Override
    public void showRegisterData(RegisterResultBean resultData) {

        // Saves the phone captured by getRegisterData before the views are read again.
        localConfig.setPhone(phone);

        // Removes any pending countdown ticks and drops the handler, so the send-code button stays
        // in whatever state the last tick left it.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // Read again from the views now, so the login uses what the fields hold when the callback
        // arrives, with the same role code used to register.
        phone = UIUtils.getEditText(et_phone);
        String pwd = UIUtils.getEditText(et_pwd_one);

        LoginPwdRequestBean bean = new LoginPwdRequestBean();
        bean.setUsername(phone);
        bean.setPassword(pwd);
        bean.setType(type);
        mLoginPwdPresenter.requestLoginPwd(bean);
    }


    @Override
    public void showLoginPwdData(LoginResultBean resultData) {
        LogUtils.e(mTag + "showLoginPwdData");
        // num is only logged; the login is treated as successful here whatever its value.
        Integer num = resultData.getNum();
        LogUtils.e(mTag + "错误次数num:" + num);

        ToastUtils.showLongToast("登录成功");
        String token = resultData.getToken();
        LogUtils.e(mTag + "token received");
        Long id = resultData.getId();
        localConfig.setToken(token);
        localConfig.setPhone(phone);
        localConfig.setUserId(id);

        // Permissions are saved as a JSON string made by Gson from the result's permissions
        // object.
        String permissions = new Gson().toJson(resultData.getPermissions());
        localConfig.setPermissions(permissions);
        //请求用户中心用户信息
        SimpleRequestBean bean = new SimpleRequestBean();
        // Sends an empty request body; the reply arrives in showUserCenterData, the last step of
        // the chain.
        mLoginPwdPresenter.requestUserCenter(bean);
    }

    @Override
    public void showUserCenterData(UserCenterResultBean resultData) {
        int companyCheckFlag = resultData.getCompanyCheckFlag();
        int teamCheckFlag = resultData.getTeamCheckFlag();
        LogUtils.e(mTag + "companyCheckFlag-- " + companyCheckFlag);
        LogUtils.e(mTag + "teamCheckFlag-- " + teamCheckFlag);
        localConfig.setCompanyCheckFlag(companyCheckFlag);
        localConfig.setTeamCheckFlag(teamCheckFlag);
        int companyShowFlag = resultData.getCompanyShowFlag();
        int teamShowFlag = resultData.getTeamShowFlag();
        LogUtils.e(mTag + "companyShowFlag-- " + companyShowFlag);
        LogUtils.e(mTag + "teamShowFlag-- " + teamShowFlag);
        localConfig.setCompanyShowFlag(companyShowFlag);
        localConfig.setTeamShowFlag(teamShowFlag);
        //头像
        String companyAvatarUrl = resultData.getCompanyAvatarUrl();
        String teamAvatarUrl = resultData.getTeamAvatarUrl();
        LogUtils.e(mTag + "companyAvatarUrl-- " + companyAvatarUrl);
        LogUtils.e(mTag + "teamAvatarUrl-- " + teamAvatarUrl);
        // An avatar that StringUtils.isNull reports as missing is replaced with a fixed default
        // image address before it is stored, and the team avatar gets the same treatment.
        if (StringUtils.isNull(companyAvatarUrl)) {
            companyAvatarUrl = "https://cdn.example/avatar.png";
        }
        if (StringUtils.isNull(teamAvatarUrl)) {
            teamAvatarUrl = "https://cdn.example/avatar.png";
        }
        localConfig.setCompanyAvatarUrl(companyAvatarUrl);
        localConfig.setTeamAvatarUrl(teamAvatarUrl);
        //企业名称、队伍名称
        String companyName = resultData.getCompanyName();
        String teamName = resultData.getTeamName();
        LogUtils.e(mTag + "companyName-- " + companyName);
        LogUtils.e(mTag + "teamName-- " + teamName);
        localConfig.setCompanyName(companyName);
        localConfig.setTeamName(teamName);
        // Opens the main screen and closes this one, ending the register, login and user-center
        // sequence.
        startActivityAndFinish(MainActivityV2.class);
    }


    @Override
    protected void onDestroy() {
        // mHandler may already be null after a successful registration; TIME is reset because,
        // being static, it would otherwise carry a half-finished count into the next instance.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        TIME = 60;
        super.onDestroy();
    }

    /**
     * Both loading hooks from the presenter contracts are left empty, so no progress indicator is
     * shown during requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
