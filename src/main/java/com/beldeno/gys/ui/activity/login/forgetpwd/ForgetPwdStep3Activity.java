/*
 * Final step of the password reset: takes the new password twice and sends it with the phone
 * passed from step two. handleModify validates both fields and requires them to match before
 * getData builds the request for ResetPwdPresenter. When the presenter reports success through
 * showResetPwdData, a toast confirms it and the login screen is opened in place of this one.
 */
package com.beldeno.gys.ui.activity.login.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.aop.annotation.NetworkCheck;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.login.ResetPwdResultBean;
import com.beldeno.gys.bean.login.request.ResetPwdRequestBean;
import com.beldeno.gys.mvp.contract.ResetPwdContract;
import com.beldeno.gys.mvp.presenter.ResetPwdPresenter;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;
import com.beldeno.gys.ui.activity.login.LoginActivity;
import com.beldeno.gys.ui.view.ClearEyeEditText;

/**
 * 说明：忘记密码第三步
 */


public class ForgetPwdStep3Activity extends BaseUICheckActivity implements View.OnClickListener, ResetPwdContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private ImageView iv_pwd_one;
    private ClearEyeEditText et_pwd_one;
    private ImageView iv_pwd_two;
    private ClearEyeEditText et_pwd_two;
    private TextView tv_complete;

    /**
     * Same key value as in step two but a separate constant; startActivity and getIntentData here
     * must agree on it.
     */
    private static final String PHONE = "Phone";

    String phone;
    String pwdOne;
    String pwdTwo;

    ResetPwdPresenter mPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_forget_pwd_step_3;
    }

    @Override
    protected void initView() {

        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        iv_pwd_one = findViewById(R.id.iv_pwd_one);
        et_pwd_one = findViewById(R.id.et_pwd_one);
        iv_pwd_two = findViewById(R.id.iv_pwd_two);
        et_pwd_two = findViewById(R.id.et_pwd_two);
        tv_complete = findViewById(R.id.tv_complete);

        iv_title_left.setOnClickListener(this);
        tv_complete.setOnClickListener(this);

        tv_title_center.setText("");

        UIUtils.setEditTextHint(et_pwd_one, "请输入密码", 14);
        UIUtils.setEditTextHint(et_pwd_two, "请输入密码", 14);

    }

    @Override
    protected void initData() {

        mPresenter = new ResetPwdPresenter(this);

        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {

            // Kept for getData, which puts it into the reset request unchanged.
            phone = intent.getStringExtra(PHONE);

        }
    }

    public static void startActivity(Context context, String phone) {
        Intent intent = new Intent(context, ForgetPwdStep3Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_complete:

                handleModify();


                break;
        }
    }

    private void handleModify() {
        // Each verifyPwd call returns true for a rejected field, and handling stops at the first
        // field that fails.
        if (verifyPwd(et_pwd_one)) {
            return;
        }

        if (verifyPwd(et_pwd_two)) {
            return;
        }

        // Stored in fields rather than locals because getData, which takes no arguments, reads
        // pwdOne from here.
        pwdOne = UIUtils.getEditText(et_pwd_one);
        pwdTwo = UIUtils.getEditText(et_pwd_two);

        // Plain equals compares exact text, so entries that differ only in letter case count as a
        // mismatch: abc123 and abc123 pass, but abc123 and ABC123 do not.
        if (!pwdOne.equals(pwdTwo)) {
            ToastUtils.showLongToast("两次密码不一致");
            return;
        }

        getData();
    }

    @NetworkCheck
    private void getData() {

        ResetPwdRequestBean requestBean = new ResetPwdRequestBean();

        // Only the first password is sent; the equality check above has already made the second
        // one identical.
        requestBean.setPassword(pwdOne);
        requestBean.setPhone(phone);

        mPresenter.requestResetPwd(requestBean);
    }

    @Override
    public void showResetPwdData(ResetPwdResultBean resultData) {

        ToastUtils.showLongToast("重置密码成功");
        // Returns the user to LoginActivity once the reset is reported as successful.
        startActivityAndFinish(LoginActivity.class);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
