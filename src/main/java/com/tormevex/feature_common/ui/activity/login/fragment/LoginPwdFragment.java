/*
 * Runs a phone-and-password login screen: the user types a number and password, picks a role from
 * a spinner, and taps login. initView binds the views and fills the spinner, initData restores the
 * last saved phone number and creates the presenter, and initListener keeps the phone and pwd
 * fields in step with the two inputs while restyling the login button. handleLogin checks
 * agreement, input and role in that order before getData builds a request for LoginPwdPresenter.
 * The presenter answers through showLoginPwdData or showError, which either report failed
 * attempts, or save the token, phone and user id and route to a company or team screen chosen by
 * role and flag.
 */
package com.tormevex.feature_common.ui.activity.login.fragment;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.tormevex.feature_common.bean.login.request.LoginPwdRequestBean;
import com.tormevex.feature_common.mvp.contract.login.LoginPwdContract;
import com.tormevex.feature_common.mvp.presenter.login.LoginPwdPresenter;
import com.tormevex.feature_common.ui.activity.login.forgetpwd.ForgetPwdStep1Activity;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.ui.fragment.BaseUICheckFragment;

import java.util.ArrayList;
import java.util.List;

public class LoginPwdFragment extends BaseUICheckFragment implements View.OnClickListener,LoginPwdContract.View{
    private ClearEditText et_phone;
    private EditText et_pwd;
    private TextView tv_login;
    Spinner spinner;
    /**
     * Agreement state that handleLogin checks first; it starts false and only setCbSelected
     * changes it, so login is refused until that setter has been called with true.
     */
    boolean isCbSelected =false;
    LoginPwdPresenter mPresenter;
    /**
     * Role value taken from the selected spinner row: 0 is the placeholder row, 1 is company and 2
     * is team; it stays 0 until a real row is picked, and handleLogin rejects 0.
     */
    int type;
    IAppLocalConfig localConfig;

    String phone;
    String pwd;

    /**
     * Index i here is paired with role value i in initSpinner, so the spinner position equals the
     * role sent in the request.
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
        return R.layout.common_fragment_login_pwd;
    }

    @Override
    public void initView(View mContentView) {
        et_phone = (ClearEditText) mContentView.findViewById(R.id.et_phone);
        et_pwd = mContentView.findViewById(R.id.et_pwd);
        tv_login = mContentView.findViewById(R.id.tv_login);
        spinner = mContentView.findViewById(R.id.spinner);

        // Only the login button gets a click listener here; onClick ignores any other view id.
        tv_login.setOnClickListener(this);

        //设置输入框hint大小
        UIUtils.setEditTextHint(et_phone, "请输入手机号",14);
        UIUtils.setEditTextHint(et_pwd, "请输入密码",14);
        //初始化下拉数据源
        initSpinner();

    }

    /**
     * 初始化下拉菜单
     */
    private void initSpinner() {
        // onItemSelected looks up this list by spinner position, so its order must match
        // starArray: row 1 maps to role 1, row 2 to role 2.
        loginRoleList.add(new LoginRoleBean(0,starArray[0]));
        loginRoleList.add(new LoginRoleBean(1,starArray[1]));
        loginRoleList.add(new LoginRoleBean(2,starArray[2]));
        ArrayAdapter<String> starAdapter = new ArrayAdapter(mContext, R.layout.common_item_spinner_select, starArray);
        //设置下拉列表的风格
        starAdapter.setDropDownViewResource(R.layout.common_item_spinner_dropdown);
        spinner.setPrompt("请选择注册角色");
        //将 adapter添加到sp里面
        spinner.setAdapter(starAdapter);
        // Selecting row 0 shows the placeholder, leaving type at 0 until the user chooses a real
        // role.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    @Override
    public void initData() {
        // The same config handle is read here for the last phone and written in showLoginPwdData
        // with the token, phone and user id.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        mPresenter = new LoginPwdPresenter(this);
        //手机号回显
        phone = localConfig.getPhone("");
        UIUtils.setText(et_phone,phone);
        // pwd is normally still null here, and TextUtils.isEmpty treats null as empty, so the
        // button starts in the light style; tv_login must already be bound by initView.
        setLoginButtonBg(phone,pwd);
    }

    @Override
    public void initListener(View mContentView) {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged receives the text before the edit, so this briefly stores the
                // old value; onTextChanged below then overwrites it with the new text, which is
                // what the button style ends up reflecting.
                phone =String.valueOf(s);
                LogUtils.e(mTag+"et_phone.beforeTextChanged--phone:"+phone );
                setLoginButtonBg(phone,pwd);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = String.valueOf(s);
                LogUtils.e(mTag+"et_phone.onTextChanged--phone:"+phone );
                setLoginButtonBg(phone,pwd);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                LogUtils.e(mTag+"et_phone.afterTextChanged--s:"+str );
            }
        });
        // Same scheme as the phone watcher: after each edit pwd holds the new password text and
        // the button style is recomputed from both fields.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pwd = String.valueOf(s);
                setLoginButtonBg(phone,pwd);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwd = String.valueOf(s);
                setLoginButtonBg(phone,pwd);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setCbSelected(boolean cbSelected) {
        isCbSelected = cbSelected;
    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_login){
            handleLogin();
        }
    }

    /**
     * Checks run in a fixed order and the first failure stops the login: agreement, phone,
     * password, then role. The verify calls come from the base fragment, and a true result ends
     * the login here.
     */
    private void handleLogin() {
        LogUtils.e(mTag+"handleLogin");
        if (!isCbSelected){
            ToastUtils.showLongToast("请勾选同意");
            return;
        }
        if (verifyPhone(et_phone))return;
        if (verifyPwd(et_pwd))return;
        if (type==0){
            ToastUtils.showLongToast("请选择注册角色");
            return;
        }
        getData();
    }

    @NetworkCheck
    private void getData() {
        LogUtils.e(mTag+"getData");
        // Re-reads both inputs rather than relying on the watcher fields, so the request carries
        // what is on screen at tap time; phone set here is the value saved on success.
        phone = UIUtils.getEditText(et_phone);
        pwd = UIUtils.getEditText(et_pwd);
        LoginPwdRequestBean requestBean = new LoginPwdRequestBean();
        requestBean.setUsername(phone);
        requestBean.setPassword(pwd);
        requestBean.setType(type);
        mPresenter.requestLoginPwd(requestBean);
    }


    /**
     * A non-null num marks a failed attempt and goes to checkLoginNum; a null num is taken as
     * success.
     */
    @Override
    public void showLoginPwdData(LoginResultBean resultData) {
        LogUtils.e(mTag+"showLoginPwdData");
        Integer num =resultData.getNum();
        LogUtils.e(mTag+"错误次数num:"+num);
        if (num!=null){//错误次数
            checkLoginNum(resultData);
        }else{
            ToastUtils.showLongToast("登录成功");
            //保存登录信息,跳转首页注意分类
            String  token= resultData.getToken();
            LogUtils.e(mTag+"token received:"+!TextUtils.isEmpty(token));
            LoginResultBean.MemberBean bean =resultData.getMember();
            Long id=bean.getId();
            // Token, phone and user id are stored before navigation starts.
            localConfig.setToken(token);
            localConfig.setPhone(phone);
            localConfig.setUserId(id);
            //跳转首页
            if (1 ==type){//企业
                LogUtils.e(mTag+"ARouter-----------企业");
                int flag =bean.getCompanyFlag();
                if (flag==0){
                    //跳转到企业创建信息
                    ARouter.getInstance().build("/company/CompanyBasicInfoActivity").navigation();
                }else if(1==flag){
                    //跳转到企业首页
                    ARouter.getInstance().build("/company/CompanyMainActivity").navigation();
                }
            }else if (2 == type){//队伍
                LogUtils.e(mTag+"ARouter------------队伍");
                // The team flag uses a wider test: 0 opens team setup, any value of 1 or more
                // opens the team home, and a negative value opens no screen.
                int flag =bean.getFlag();
                if (flag==0){
                    //跳转到队伍创建信息
                    ARouter.getInstance().build("/team/TeamBasicInfoActivity").navigation();
                }else if(1<=flag){
                    //跳转到队伍首页
                    ARouter.getInstance().build("/team/TeamMainActivity").navigation();
                }
            }

        }
    }

    /**
     * 检测登录错误次数
     * @param resultData
     */
    private void checkLoginNum(LoginResultBean resultData) {
        // A count of exactly 2 shows a dialog offering password recovery; any other non-null count
        // only shows a wrong-credentials toast. For example, num 3 gives the toast and num 2 the
        // dialog.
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
                                // The right button starts ForgetPwdStep1Activity; no left-button
                                // handler is overridden here.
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
    public void showError(String msg) {
        // A message containing 已用尽 gets a dialog saying the five attempts are spent, with a button
        // into password recovery; every other message is shown as a toast.
        if (msg.contains("已用尽")){
            new MessageRoundBtnDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("密码5次机会已用完请找回密码")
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
            ToastUtils.showLongToast(msg);
        }
    }


    /**
     * Only restyles the login button: both fields non-empty gives the solid blue background,
     * otherwise the light one. The text stays white either way and the button stays clickable,
     * since validity is enforced in handleLogin.
     */
    private void setLoginButtonBg(String phone,String pwd){
        LogUtils.e(mTag+"setLoginButtonBg--phone:"+phone+"   pwdEmpty:"+TextUtils.isEmpty(pwd) );
        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)){
            tv_login.setBackgroundResource(R.drawable.shape_grad_light_blue_corner_22);
            tv_login.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else{
            tv_login.setBackgroundResource(R.drawable.shape_grad_blue_corner_22);
            tv_login.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }
    }

    /**
     * Keeps type in step with the spinner; onNothingSelected leaves type unchanged.
     */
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

            // Position indexes loginRoleList directly, so selecting row 2 sets type to 2 (team).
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

}
