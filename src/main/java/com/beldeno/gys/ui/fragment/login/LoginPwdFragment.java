/*
 * Runs the phone-and-password login screen. The user enters a phone number and password and picks
 * a role from a spinner, and the login button's style shows whether both fields hold text. Tapping
 * login checks the agreement flag that the host sets through setCbSelected, validates both fields
 * and asks the presenter to log in. A successful result stores the token, phone, user id and
 * permissions, then asks for user-center data. That reply stores the review flags, display flags,
 * avatar URLs and names before the main screen opens. The phone, pwd and type fields are shared
 * between the input listeners, the spinner listener and getData.
 */
package com.beldeno.gys.ui.fragment.login;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.beldeno.gys.bean.login.request.LoginPwdRequestBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.mvp.contract.LoginPwdContract;
import com.beldeno.gys.mvp.presenter.LoginPwdPresenter;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.login.forgetpwd.ForgetPwdStep1Activity;
import com.beldeno.gys.ui.fragment.base.BaseUICheckFragment;

import java.util.ArrayList;
import java.util.List;

/*
  @描述: 账号密码登陆
 */
public class LoginPwdFragment extends BaseUICheckFragment implements View.OnClickListener, LoginPwdContract.View {
    private ClearEditText et_phone;
    private EditText et_pwd;
    private TextView tv_login;
    /**
     * Created in initData and written by both result callbacks, so it is null until initData has
     * run.
     */
    IAppLocalConfig localConfig;
    // 是否勾选同意
    boolean isCbSelected = false;
    // 手机号码
    String phone;
    // 密码
    String pwd;
    LoginPwdPresenter mPresenter;

    /**
     * Tapping this row copies the pc_url string resource to the system clipboard.
     */
    LinearLayout item_url;

    /**
     * Set only by MySelectedListener from the spinner position and sent as is in getData, 0
     * included.
     */
    int type;// 登录身份：0 未选择 1 企业 2 队伍
    Spinner spinner;
    // 下拉框登录身份名称
    private String[] starArray = new String[]{"请选择登录身份", "企业(找队伍)", "队伍(找业务)"};

    /**
     * Filled in the same order as starArray, so a spinner position is also an index here: position
     * 2 gives role 2.
     */
    List<LoginRoleBean> loginRoleList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.fragment_login_pwd;
    }

    @Override
    public void initView(View view) {
        et_phone = (ClearEditText) view.findViewById(R.id.et_phone);
        et_pwd = (EditText) view.findViewById(R.id.et_pwd);
        tv_login = (TextView) view.findViewById(R.id.tv_login);
        item_url = (LinearLayout) view.findViewById(R.id.item_url);
        spinner = (Spinner) view.findViewById(R.id.spinner);
        tv_login.setOnClickListener(this);
        item_url.setOnClickListener(this);
        UIUtils.setEditTextHint(et_phone, "请输入手机号", 14);
        UIUtils.setEditTextHint(et_pwd, "请输入密码", 14);
        // Runs after the spinner has been found, because initSpinner configures that view.
        initSpinner();
    }

    private void initSpinner() {
        // Each role number equals its index in starArray, which keeps the position lookup in
        // MySelectedListener correct.
        loginRoleList.add(new LoginRoleBean(0, starArray[0]));
        loginRoleList.add(new LoginRoleBean(1, starArray[1]));
        loginRoleList.add(new LoginRoleBean(2, starArray[2]));

        ArrayAdapter<String> starAdapter = new ArrayAdapter<String>(mContext, R.layout.company_item_spinner_select, starArray);
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown);
        spinner.setPrompt("请选择注册角色");
        spinner.setAdapter(starAdapter);
        // Selecting the placeholder first means type reads 0 until the user picks a real role.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    @Override
    public void initData() {
        // The config handler is built on the application context and backed by the IAppLocalConfig
        // interface.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        mPresenter = new LoginPwdPresenter(this);
        // 获取保存的手机号
        phone = localConfig.getPhone("");
        UIUtils.setText(et_phone, phone);
        // 设置登陆按钮背景
        setLoginButtonBg(phone, pwd);
    }

    @Override
    public void initListener(View view) {
        // 手机号码输入框监听
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                phone = String.valueOf(s);
                LogUtils.e(mTag + "et_phone.beforeTextChanged--phone:" + phone);
                setLoginButtonBg(phone, pwd);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = String.valueOf(s);
                LogUtils.e(mTag + "et_phone.onTextChanged--phone:" + phone);
                setLoginButtonBg(phone, pwd);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                LogUtils.e(mTag + "et_phone.afterTextChanged--s:" + string);
            }
        });

        // 密码输入框监听
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pwd = String.valueOf(s);
                setLoginButtonBg(phone, pwd);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwd = String.valueOf(s);
                setLoginButtonBg(phone, pwd);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called from outside this class. handleLogin refuses to proceed while this flag is false, and
     * false is its initial value.
     */
    public void setCbSelected(boolean cbSelected) {
        isCbSelected = cbSelected;
    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_url:
                // copyStr returns true only when setting the clip did not throw.
                if (copyStr(UIUtils.getContext().getString(R.string.pc_url))) {
                    ToastUtils.showLongToast("复制成功");
                }
                break;
            //登录点击
            case R.id.tv_login:
                handleLogin();
                break;
        }
    }

    /**
     * 登录
     */
    private void handleLogin() {
        LogUtils.e(mTag + "handleLogin");
        // The checks run in order: agreement, then phone, then password. The first failure shows
        // its message and stops. A true result from a verify method ends the login.
        if (!isCbSelected) {
            ToastUtils.showLongToast("请勾选同意");
            return;
        }
        // 检查手机号码格式是否正确
        if (verifyPhone(et_phone)) return;
        // 检查密码格式是否正确
        if (verifyPwd(et_pwd)) return;
        // 发送请求
        getData();
    }

    /**
     * 设置登陆按钮背景
     *
     * @param phone 手机号
     * @param pwd   密码
     */
    private void setLoginButtonBg(String phone, String pwd) {
        // The password is logged only as "***" or an empty string, never as its value.
        LogUtils.e(mTag + "setLoginButtonBg--phone:" + phone + "   pwd:" + (TextUtils.isEmpty(pwd) ? "" : "***"));
        // Only the background changes: blue when both values are non-empty, light blue otherwise.
        // The text colour is white in both cases.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            tv_login.setBackgroundResource(R.drawable.shape_grad_blue_corner_22);
            tv_login.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tv_login.setBackgroundResource(R.drawable.shape_grad_light_blue_corner_22);
            tv_login.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    /**
     * 请求密码登陆
     */
    @NetworkCheck
    private void getData() {
        LogUtils.e(mTag + "getData");
        // Re-reads both boxes instead of trusting the watcher fields, so the request carries the
        // exact current text.
        phone = UIUtils.getEditText(et_phone);
        pwd = UIUtils.getEditText(et_pwd);
        LoginPwdRequestBean bean = new LoginPwdRequestBean();
        bean.setUsername(phone);
        bean.setPassword(pwd);
        bean.setType(type);
        // The reply comes back through showLoginPwdData on success or showError on failure.
        mPresenter.requestLoginPwd(bean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * 密码登陆成功
     * 注意：1、登陆接口成功后，如果业务返回错误次数字段，则一般表示不成功。
     *
     * @param resultData 返回数据
     */
    @Override
    public void showLoginPwdData(LoginResultBean resultData) {
        LogUtils.e(mTag + "showLoginPwdData");

        // A non-null num marks a failed attempt even on a successful response. The early return
        // skips every save and the user-center request.
        Integer num = resultData.getNum();
        LogUtils.e(mTag + "错误次数num:" + num);
        if (null != num) {
            checkLoginNum(resultData);
            return;
        }

        ToastUtils.showLongToast("登录成功");
        // 保存登陆信息
        String token = resultData.getToken();
        LogUtils.e(mTag + "token:" + (TextUtils.isEmpty(token) ? "" : "***"));
        Long id = resultData.getId();
        localConfig.setToken(token);
        // Saves the phone read in getData, so the next initData pre-fills it.
        localConfig.setPhone(phone);
        localConfig.setUserId(id);
        // 保存权限信息
        Gson gson = new Gson();
        // Gson turns the permissions object into a JSON string. A null value becomes the text
        // "null".
        String permissions = gson.toJson(resultData.getPermissions());
        localConfig.setPermissions(permissions);
        SimpleRequestBean bean = new SimpleRequestBean();
        // Navigation waits for this second request. Only showUserCenterData opens the main screen.
        mPresenter.requestUserCenter(bean);
    }

    @Override
    public void showUserCenterData(UserCenterResultBean resultData) {
        // 获取企业审核标识
        int companyCheckFlag = resultData.getCompanyCheckFlag();
        // 获取队伍审核标识
        int teamCheckFlag = resultData.getTeamCheckFlag();
        LogUtils.e(mTag + "companyCheckFlag-- " + companyCheckFlag);
        LogUtils.e(mTag + "teamCheckFlag-- " + teamCheckFlag);
        localConfig.setCompanyCheckFlag(companyCheckFlag);
        localConfig.setTeamCheckFlag(teamCheckFlag);

        // 企业展示标识
        int companyShowFlag = resultData.getCompanyShowFlag();
        // 队伍展示标识
        int teamShowFlag = resultData.getTeamShowFlag();
        LogUtils.e(mTag + "companyShowFlag-- " + companyShowFlag);
        LogUtils.e(mTag + "teamShowFlag-- " + teamShowFlag);
        localConfig.setCompanyShowFlag(companyShowFlag);
        localConfig.setTeamShowFlag(teamShowFlag);

        // 获取企业账户头像url
        String companyAvatarUrl = resultData.getCompanyAvatarUrl();
        // 获取队伍账户头像url
        String teamAvatarUrl = resultData.getTeamAvatarUrl();
        LogUtils.e(mTag + "companyAvatarUrl-- " + companyAvatarUrl);
        LogUtils.e(mTag + "teamAvatarUrl-- " + teamAvatarUrl);
        // When StringUtils.isNull reports a URL missing, a fixed default avatar URL is stored in
        // its place. Both accounts get the same treatment.
        if (StringUtils.isNull(companyAvatarUrl)) {
            companyAvatarUrl = "https://cdn.example/avatar.png";
        }
        if (StringUtils.isNull(teamAvatarUrl)) {
            teamAvatarUrl = "https://cdn.example/avatar.png";
        }
        localConfig.setCompanyAvatarUrl(companyAvatarUrl);
        localConfig.setTeamAvatarUrl(teamAvatarUrl);

        // 获取企业账户名称
        String companyName = resultData.getCompanyName();
        // 获取队伍账户名称
        String teamName = resultData.getTeamName();
        LogUtils.e(mTag + "companyName-- " + companyName);
        LogUtils.e(mTag + "teamName-- " + teamName);
        localConfig.setCompanyName(companyName);
        localConfig.setTeamName(teamName);
        // Opening the main screen here ends the login flow, after every user-center value has been
        // saved.
        startActivityAndFinish(MainActivityV2.class);
    }

    /**
     * Reads num again on its own. A value of 2 shows a dialog whose right button opens
     * ForgetPwdStep1Activity. Any other value, for example 3, shows the generic wrong-credentials
     * toast.
     */
    private void checkLoginNum(LoginResultBean resultData) {
        Integer num = resultData.getNum();
        if (null != num) {
            LogUtils.e("错误次数：" + num);
            // 次数等于2，则提示找回密码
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
                        })
                        .build().show();
            } else {
                ToastUtils.showLongToast("用户名或密码错误！");

            }
        }
    }

    @Override
    public void showError(String msg) {
        // msg must not be null, because contains is called on it. A message containing "已用尽" gets
        // the recover-password dialog, and any other text is shown as a toast.
        if (msg.contains("已用尽")) {
            new MessageRoundBtnDialog.Builder(mContext)
                    .setTitle("温馨提示")
                    .setMessage("密码5次机会已用完请找回密码")
                    .setLeftButton("取消")
                    .setRightButton("找回密码")
                    .setOnClickLisener(new MessageRoundBtnDialog.onDialogClickListener() {
                        @Override
                        public void onRightClick(Dialog dialog) {
                            super.onRightClick(dialog);
                            startActivity(ForgetPwdStep1Activity.class);
                        }
                    })
                    .build().show();
        } else {
            ToastUtils.showLongToast(msg);

        }
    }

    // 登录身份下拉框选择监听
    class MySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position indexes loginRoleList directly. The placeholder at position 0 gives type 0.
            type = loginRoleList.get(position).getRole();
            LogUtils.e(mTag + "选择的是：" + loginRoleList.get(position).getRole() + loginRoleList.get(position).getRoleName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * 复制字符串
     *
     * @param copyStr 将要复制的字符串
     * @return 是否复制成功
     */
    public boolean copyStr(String copyStr) {
        // Any exception while getting the clipboard service or setting the clip is caught. It
        // shows a failure toast and returns false.
        try {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showLongToast("网址已复制");
            return true;
        } catch (Exception e) {
            ToastUtils.showLongToast("网址复制失败");
        }
        return false;
    }
}
