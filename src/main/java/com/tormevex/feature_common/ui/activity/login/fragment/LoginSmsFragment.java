/*
 * Runs an SMS-code login screen: the user enters a phone number, requests a code, types it, picks
 * a role and taps login. initView binds the views and fills the role spinner, initData creates the
 * presenter and config handle, and onClick routes the two buttons. Sending a code starts a
 * countdown driven by mHandler, which ticks once a second through the static TIME and re-enables
 * the send button when it reaches zero. Login builds a request from the phone, code and role for
 * LoginSmsPresenter, whose replies come back through showSmsData and showLoginSmsData.
 */
package com.tormevex.feature_common.ui.activity.login.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.aop.annotation.NetworkCheck;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.ClearEditText;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.login.LoginResultBean;
import com.tormevex.feature_common.bean.login.LoginRoleBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.LoginSmsRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.mvp.contract.login.LoginSmsContract;
import com.tormevex.feature_common.mvp.presenter.login.LoginSmsPresenter;
import com.tormevex.feature_common.ui.activity.login.forgetpwd.ForgetPwdStep1Activity;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.ui.fragment.BaseUICheckFragment;

import java.util.ArrayList;
import java.util.List;

public class LoginSmsFragment extends BaseUICheckFragment implements View.OnClickListener,LoginSmsContract.View {
    private ClearEditText et_phone;
    private EditText et_sms_code;
    private ImageView iv_phone;
    private TextView tv_send_code;
    private ImageView iv_sms;
    private TextView tv_login;
    Spinner spinner;
    /**
     * Gates both sending a code and logging in; only setCbSelected changes it.
     */
    boolean isCbSelected =false;
    LoginSmsPresenter mPresenter;

    /**
     * Role from the spinner row, 0 for the placeholder; handleLogin refuses 0, and
     * showLoginSmsData uses it to pick the setup screen.
     */
    int type;
    IAppLocalConfig localConfig;

    String phone;
    String smsCode;
    /**
     * Message code for a countdown tick; it is the only what value handleMessage reacts to.
     */
    private static final int H_TIME = 1001;
    /**
     * TIME is static, so every instance shares one countdown, and it outlives the fragment. It
     * goes back to 60 after reaching 0 or when the view is destroyed.
     */
    private static int TIME = 60;
    /**
     * Index i is paired with role value i in initSpinner, so spinner position equals role.
     */
    private String[] starArray = {"请选择登录身份","企业(找队伍)","队伍(找业务)"};
    List<LoginRoleBean> loginRoleList = new ArrayList<>();

    /**
     * 初始化布局
     *
     * @return 返回布局ID
     */
    @Override
    public int setLayout() {
        return R.layout.common_fragment_login_sms;
    }

    @Override
    public void initView(View mContentView) {
        et_phone = (ClearEditText) mContentView.findViewById(R.id.et_phone);
        et_sms_code = mContentView.findViewById(R.id.et_sms_code);
        tv_send_code = mContentView.findViewById(R.id.tv_send_code);
        tv_login = mContentView.findViewById(R.id.tv_login);
        spinner = mContentView.findViewById(R.id.spinner);

        tv_login.setOnClickListener(this);
        // Both buttons share onClick, which tells them apart by view id.
        tv_send_code.setOnClickListener(this);

        //设置输入框hint大小
        UIUtils.setEditTextHint(et_phone, "请输入手机号",14);
        UIUtils.setEditTextHint(et_sms_code, "请输入验证码",14);

        //加载下拉框数据源
        initSpinner();

    }

    /**
     * 初始化下拉框
     */
    private void initSpinner() {
        loginRoleList.add(new LoginRoleBean(0,starArray[0]));
        loginRoleList.add(new LoginRoleBean(1,starArray[1]));
        loginRoleList.add(new LoginRoleBean(2,starArray[2]));
        ArrayAdapter<String> starAdapter = new ArrayAdapter(mContext, R.layout.common_item_spinner_select, starArray);
        //设置下拉列表的风格
        starAdapter.setDropDownViewResource(R.layout.common_item_spinner_dropdown);
        spinner.setPrompt("请选择注册角色");
        //将 adapter添加到sp里面
        spinner.setAdapter(starAdapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }
    @Override
    public void initData() {
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        mPresenter = new LoginSmsPresenter(this);
    }

    @Override
    public void initListener(View mContentView) {

    }


    public void setCbSelected(boolean cbSelected) {
        isCbSelected = cbSelected;
    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_send_code){//获取验证码
            if (verifyPhone(et_phone))return;
            if (!isCbSelected){
                ToastUtils.showLongToast("请勾选同意");
                return;
            }
            // The countdown starts as soon as the phone and agreement checks pass, before
            // handleSms issues the request, so it is not tied to the request's reply.
            mHandler.sendEmptyMessage(H_TIME);
            // handleSms repeats the agreement and phone checks before calling getSmsData.
            handleSms();
        } else if (id == R.id.tv_login){
            handleLogin();
        }
    }

    private void handleSms() {
        if (!isCbSelected){
            ToastUtils.showLongToast("请勾选同意");
            return;
        }
        if (verifyPhone(et_phone))return;
        getSmsData();
    }

    private void handleLogin() {
        if (!isCbSelected){
            ToastUtils.showLongToast("请勾选同意");
            return;
        }
        if (verifyPhone(et_phone))return;
        // The SMS code goes through the base fragment's verifyPwd check; a true result ends the
        // login.
        if (verifyPwd(et_sms_code))return;
        if (type==0){
            ToastUtils.showLongToast("请选择注册角色");
            return;
        }
        // Phone and code are captured here, before getData, which builds its request from these
        // fields rather than re-reading the inputs.
        phone= UIUtils.getEditText(et_phone);
        smsCode = UIUtils.getEditText(et_sms_code);
        getData();
    }

    /**
     * 获取短信
     */
    @NetworkCheck
    private void getSmsData(){
        // Reads the phone again at send time, so the code is requested for the number currently in
        // the field.
        phone= UIUtils.getEditText(et_phone);
        SmsRequestBean requestBean = new SmsRequestBean();
        requestBean.setPhone(phone);
        mPresenter.requestSms(requestBean);
    }
    /**
     * 请求短信验证码登录方法
     */
    @NetworkCheck
    private void getData() {
        LoginSmsRequestBean requestBean = new LoginSmsRequestBean();
        requestBean.setPhone(phone);
        requestBean.setCode(smsCode);
        requestBean.setType(type);
        mPresenter.requestLoginSms(requestBean);
    }


    /**
     * Only confirms the send; the countdown was already started in onClick.
     */
    @Override
    public void showSmsData(SmsResultBean resultData) {
        ToastUtils.showLongToast("短信已发送");
    }

    @Override
    public void showLoginSmsData(LoginResultBean resultData) {
        // Navigation to the chosen role's setup follows checkLoginNum only when no error count
        // came back.
        checkLoginNum(resultData);
        if (resultData.getNum() == null) {
            // Role 1 opens company setup and every other role value opens team setup; unlike the
            // password login, no flag is checked and nothing is written to local config.
            ARouter.getInstance().build(type == 1 ? "/company/CompanyBasicInfoActivity" : "/team/TeamBasicInfoActivity").navigation();
        }
    }

    /**
     * Same rule as the password screen: a count of exactly 2 offers password recovery in a dialog,
     * any other non-null count shows a wrong-credentials toast, and null does nothing.
     */
    private void checkLoginNum(LoginResultBean resultData) {
        Integer num = resultData.getNum();
        if (num != null) {
            LogUtils.e("错误次数：" + num);
            if (2==num) {
                new MessageRoundBtnDialog.Builder(mContext)
                        .setTitle("温馨提示")
                        .setMessage("还剩2次输入密码的机会可使用找回密码")
                        .setLeftButton("取消")
                        .setRightButton("找回密码")
                        .setOnClickLisener(new MessageRoundBtnDialog.onDialogClickListener(){
                            @Override
                            public void onRightClick(Dialog dialog) {
                                super.onRightClick(dialog);
                                startActivity(ForgetPwdStep1Activity.class);
                            }
                        })
                        .build()
                        .show();
            }else {
                ToastUtils.showLongToast("用户名或密码错误！");
            }
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onDestroyView() {
        // Drops any pending tick so the handler does not touch tv_send_code after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        TIME = 60;
        super.onDestroyView();
    }
    class MySelectedListener implements AdapterView.OnItemSelectedListener{
        /**
         * Callback method to be invoked when an item in this view has been
         * selected. This callback is invoked only when the newly selected
         * position is different from the previously selected position or if
         * there was no selected item.
         * Implementers can call getItemAtPosition(position) if they need to access the
         * data associated with the selected item.
         *
         * @param parent   The AdapterView where the selection happened
         * @param view     The view within the AdapterView that was clicked
         * @param position The position of the view in the adapter
         * @param id       The row id of the item that is selected
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Position indexes loginRoleList directly, so row 1 sets type to 1 (company).
            type = loginRoleList.get(position).getRole();
            LogUtils.e(mTag+"选择的是："+loginRoleList.get(position).getRole()+loginRoleList.get(position).getRoleName());

        }

        /**
         * Callback method to be invoked when the selection disappears from this
         * view. The selection can disappear for instance when touch is activated
         * or when the adapter becomes empty.
         *
         * @param parent The AdapterView that now contains no selected item.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * 验证码发送倒计时
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        // Each tick decrements TIME and reposts itself one second later while TIME stays above 0.
        // Trace from 60: the first tick shows 59 and disables the button; the 60th tick, about 59
        // seconds later, reaches 0, re-enables it, restores the send label and resets TIME to 60.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case H_TIME:
                    TIME--;
                    tv_send_code.setText(TIME+"S可重发");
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
            // Returning false lets the Handler also pass the message to its own handleMessage,
            // which does nothing by default.
            return false;
        }
    });
}
