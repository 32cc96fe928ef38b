/*
 * Drives an SMS-code login screen. The user enters a phone number, must have the agreement flag
 * set through setCbSelected, requests a code, then submits the phone number and code. Requests go
 * through LoginSmsPresenter, which calls back into showSmsData, showLoginSmsData and
 * showUserCenterData. A successful login stores the token, phone, user id and permissions in
 * IAppLocalConfig, then fetches user-center data, stores its flags, names and avatars, and opens
 * MainActivityV2. A Handler runs a 60-second resend countdown on the send button, and a spinner
 * records the chosen login role in type.
 */
package com.beldeno.gys.ui.fragment.login;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.lib_base.aop.annotation.NetworkCheck;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.ClearEditText;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.google.gson.Gson;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.login.LoginResultBean;
import com.beldeno.gys.bean.login.LoginRoleBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.LoginSmsRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.mvp.contract.LoginSmsContract;
import com.beldeno.gys.mvp.presenter.LoginSmsPresenter;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.login.forgetpwd.ForgetPwdStep1Activity;
import com.beldeno.gys.ui.fragment.base.BaseUICheckFragment;

import java.util.ArrayList;
import java.util.List;

public class LoginSmsFragment extends BaseUICheckFragment implements View.OnClickListener, LoginSmsContract.View {

    private TextView tv_send_code;
    private TextView tv_login;
    /**
     * Starts false, so login and code requests are refused until setCbSelected(true) is called.
     */
    boolean isCbSelected = false;
    LoginSmsPresenter mPresenter;
    private ImageView iv_phone;
    private ImageView iv_sms;
    private ClearEditText et_phone;
    private EditText et_sms_code;
    /**
     * Holds the last number read from the input; getSmsData and handleLogin both overwrite it, and
     * showLoginSmsData stores it after a successful login.
     */
    String phone;
    String smsCode;
    private static final int H_TIME = 1001;
    /**
     * Static, so the remaining seconds are shared by every instance and outlive the view; the
     * handler counts it down from 60 and sets it back to 60 when it reaches 0.
     */
    private static int TIME = 60;
    IAppLocalConfig localConfig;
    LinearLayout item_url;

    //登录身份选项
    private String[] starArray = {"请选择登录身份", "企业(找队伍)", "队伍(找业务)"};
    Spinner spinner;
    //选中的登录身份，0：未选择，1：企业(找队伍)，2：队伍(找业务)
    int type;
    /**
     * Filled in initSpinner in the same order as starArray, so a spinner position indexes the
     * matching role.
     */
    List<LoginRoleBean> loginRoleList = new ArrayList();


    @Override
    public int setLayout() {
        return R.layout.fragment_login_sms;
    }

    @Override
    public void initView(View view) {
        et_phone = (ClearEditText) view.findViewById(R.id.et_phone);
        et_sms_code = (EditText) view.findViewById(R.id.et_sms_code);
        tv_send_code = (TextView) view.findViewById(R.id.tv_send_code);
        tv_login = (TextView) view.findViewById(R.id.tv_login);
        item_url = (LinearLayout) view.findViewById(R.id.item_url);

        spinner = (Spinner) view.findViewById(R.id.spinner);

        tv_login.setOnClickListener(this);
        tv_send_code.setOnClickListener(this);
        item_url.setOnClickListener(this);

        UIUtils.setEditTextHint(et_phone, "请输入手机号", 14);
        UIUtils.setEditTextHint(et_sms_code, "请输入验证码", 14);
        initSpinner();
    }


    private void initSpinner() {
        //封装登录角色对应的实体类，用于存放选项标题与具体位置。
        loginRoleList.add(new LoginRoleBean(0,starArray[0]));
        loginRoleList.add(new LoginRoleBean(1,starArray[1]));
        loginRoleList.add(new LoginRoleBean(2,starArray[2]));

        ArrayAdapter<String> starAdapter = new ArrayAdapter<String>(mContext,
                R.layout.company_item_spinner_select, starArray);

        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown);
        spinner.setPrompt("请选择注册角色");
        spinner.setAdapter(starAdapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    @Override
    public void initData() {
        //MVP
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        // Every request path uses mPresenter and localConfig, so both must exist before a click or
        // presenter callback arrives.
        mPresenter = new LoginSmsPresenter(this);
    }

    @Override
    public void initListener(View view) {

    }

    /**
     * Reports the agreement checkbox state from outside this class; the send-code click, handleSms
     * and handleLogin all check it.
     */
    public void setCbSelected(boolean cbSelected) {
        isCbSelected = cbSelected;
    }


    /**
     * 防抖动单击
     *
     * @param view
     */
    @Override
    @NoDoubleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                handleLogin();
                break;
            case R.id.tv_send_code:
                // verifyPhone returns true when the number is rejected, so a true result stops
                // here, before the countdown starts.
                if (verifyPhone(et_phone)) {
                    return;
                }
                if (!isCbSelected) {
                    ToastUtils.showLongToast("请勾选同意");
                    return;
                }
                // Starts the countdown before the request is sent, so the countdown runs however
                // the SMS request ends.
                mHandler.sendEmptyMessage(H_TIME);
                handleSms();

                break;
            case R.id.item_url:
                // copyStr shows its own toast, so a successful copy shows both that toast and the
                // one below.
                if (copyStr(UIUtils.getContext().getString(R.string.pc_url))) {
                    ToastUtils.showLongToast("复制成功");
                }
                break;
        }
    }


    /**
     * Repeats the agreement and phone checks, so the method keeps its preconditions even when
     * reached another way.
     */
    private void handleSms() {
        if (!isCbSelected) {
            ToastUtils.showLongToast("请勾选同意");
            return;
        }
        if (verifyPhone(et_phone)) {
            return;
        }
        getSmsData();
    }

    private void handleLogin() {
        if (!isCbSelected) {
            ToastUtils.showLongToast("请勾选同意");
            return;
        }
        if (verifyPhone(et_phone)) {
            return;
        }
        if (verifySmsCode(et_sms_code)) {
            return;
        }
        // Values are read only after both checks pass; getData builds the request from these
        // fields, so they must be set first.
        phone = UIUtils.getEditText(et_phone);
        smsCode = UIUtils.getEditText(et_sms_code);
        getData();
    }

    @NetworkCheck
    private void getSmsData() {
        // Reassigns phone, so the field holds the number the code was sent to until handleLogin
        // reads the input again.
        phone = UIUtils.getEditText(et_phone);

        SmsRequestBean bean = new SmsRequestBean();
        bean.setPhone(phone);
        mPresenter.requestSms(bean);
    }

    @NetworkCheck
    private void getData() {

        LoginSmsRequestBean bean = new LoginSmsRequestBean();
        bean.setPhone(phone);
        bean.setCodeNum(smsCode);
        mPresenter.requestLoginSms(bean);
    }


    @Override
    public void showSmsData(SmsResultBean resultData) {
        ToastUtils.showLongToast("短信已发送");
    }

    @Override
    public void showLoginSmsData(LoginResultBean resultData) {
        // Runs before the success toast and only acts when the response carries num; such a
        // response is an error count, so login goes no further.
        checkLoginNum(resultData);
        if (resultData.getNum() != null) {
            return;
        }
        ToastUtils.showLongToast("登录成功");
        String token = resultData.getToken();

        Long id = resultData.getId();
        // Credentials are stored before the user-center request is sent, and navigation waits for
        // that second response.
        localConfig.setToken(token);
        localConfig.setPhone(phone);
        localConfig.setUserId(id);

        //用户权限
        Gson gson = new Gson();
        // Permissions are turned into a JSON string with Gson because the config stores them as a
        // string.
        String permissions = gson.toJson(resultData.getPermissions());
        localConfig.setPermissions(permissions);


        SimpleRequestBean bean = new SimpleRequestBean();
        // Login is complete only when this response reaches showUserCenterData, which opens the
        // main screen.
        mPresenter.requestUserCenter(bean);

    }

    @Override
    public void showUserCenterData(UserCenterResultBean resultData) {
        // Check flags, show flags and names are copied into localConfig as received; only the
        // avatar addresses get a fallback.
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


        String companyAvatarUrl = resultData.getCompanyAvatarUrl();
        String teamAvatarUrl = resultData.getTeamAvatarUrl();
        LogUtils.e(mTag + "companyAvatarUrl-- " + companyAvatarUrl);
        LogUtils.e(mTag + "teamAvatarUrl-- " + teamAvatarUrl);
        // When StringUtils.isNull reports an avatar address as empty, a fixed default address is
        // stored in its place.
        if (StringUtils.isNull(companyAvatarUrl)) {
            companyAvatarUrl = "https://avatar-store.example/avatar.png";
        }
        if (StringUtils.isNull(teamAvatarUrl)) {
            teamAvatarUrl = "https://avatar-store.example/avatar.png";
        }
        localConfig.setCompanyAvatarUrl(companyAvatarUrl);
        localConfig.setTeamAvatarUrl(teamAvatarUrl);

        String companyName = resultData.getCompanyName();
        String teamName = resultData.getTeamName();
        LogUtils.e(mTag + "companyName-- " + companyName);
        LogUtils.e(mTag + "teamName-- " + teamName);
        localConfig.setCompanyName(companyName);
        localConfig.setTeamName(teamName);

        //userCenter请求完毕后，移除handler消息
        if (mHandler != null) {
            // Messages are removed before the field is nulled, so no pending tick can run the
            // callback, which calls mHandler.
            mHandler.removeCallbacksAndMessages(null);//移除所有消息
            mHandler = null;
        }
        // Leaves the login screen only after every user-center value above has been stored.
        startActivityAndFinish(MainActivityV2.class);
    }

    /**
     * 验证码1分钟倒计时
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // Worked example: the first tick takes TIME from 60 to 59 and shows "59S可重发". Each
            // tick schedules the next one 1000 ms later. The tick that reaches 0 re-enables the
            // button, restores its label and resets TIME to 60.
            switch (message.what) {
                case H_TIME:
                    TIME--;
                    tv_send_code.setText(TIME + "S可重发");
                    UIUtils.setTextColor(tv_send_code, "#ffffff");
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
            // Returning false lets the Handler also call its own handleMessage, which a plain
            // Handler leaves empty.
            return false;
        }
    });

    @Override
    public void onDestroyView() {
        // Removes pending ticks so no callback touches tv_send_code after the view is gone. The
        // null check covers the case where showUserCenterData has already cleared the handler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    // 复制文本到剪贴板
    public boolean copyStr(String copyStr) {
        try {
            // Any exception thrown while reaching the clipboard is caught, reported with a toast
            // and returned as false.
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showLongToast("网址已复制");
            return true;
        } catch (Exception e) {
            ToastUtils.showLongToast("网址复制失败");
            return false;
        }
    }


    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Maps spinner position i to the role stored at the same index; for example, position
            // 2 gives type 2.
            type = loginRoleList.get(i).getRole();
            LogUtils.e(mTag + "选择的是：" + loginRoleList.get(i).getRole() + loginRoleList.get(i).getRoleName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * 账户剩余登录次数
     */
    private void checkLoginNum(LoginResultBean resultData) {
        // A null num marks a normal login result, and then this method does nothing.
        Integer num = resultData.getNum();
        if (num != null) {
            LogUtils.e("错误次数：" + num);
            // A count of exactly 2 opens a dialog whose right button starts
            // ForgetPwdStep1Activity; any other non-null count only shows a toast.
            if (2 == num) {
                new MessageRoundBtnDialog.Builder(mContext)
                        .setTitle("温馨提示")
                        .setMessage("还剩2次输入密码的机会可使用找回密码")
                        .setLeftButton("取消")
                        .setRightButton("找回密码")
                        .setOnClickLisener(new MessageRoundBtnDialog.onDialogClickListener() {
                            @Override
                            public void onRightClick(Dialog dialog) {
                                super.onRightClick(dialog);
                                startActivity(ForgetPwdStep1Activity.class);
                            }
                        }).build().show();
            } else {
                ToastUtils.showLongToast("用户名或密码错误！");
            }
        }
    }


}
