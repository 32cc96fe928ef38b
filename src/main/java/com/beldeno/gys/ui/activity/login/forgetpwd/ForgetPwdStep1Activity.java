/*
 * Lets the user enter the phone number for a password reset and passes it to the second step.
 * initData pre-fills the field with the phone saved in local configuration. The next button
 * validates the input, then opens ForgetPwdStep2Activity with that number. The back button in the
 * title bar closes the screen.
 */
package com.beldeno.gys.ui.activity.login.forgetpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;

/**
 * 说明：忘记密码第一步
 */


public class ForgetPwdStep1Activity extends BaseUICheckActivity implements View.OnClickListener {


    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private EditText et_phone;
    private TextView tv_next;


    IAppLocalConfig localConfig;

    @Override
    public int setLayout() {
        return R.layout.activity_forget_pwd_step_1;
    }

    @Override
    protected void initView() {

        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        et_phone = findViewById(R.id.et_phone);
        tv_next = findViewById(R.id.tv_next);

        iv_title_left.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        tv_title_center.setText("");
    }

    @Override
    protected void initData() {

        // Builds the config accessor from the application context rather than the activity, and
        // reads the stored phone with an empty-string default. The field is only filled when the
        // stored value passes the isNull check.
        localConfig =
                AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        String loginPhone = localConfig.getPhone("");
        if (!StringUtils.isNull(loginPhone)) {
            et_phone.setText(loginPhone);
        }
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
                // A true result from verifyPhone means the input was rejected, so the click ends
                // here without opening step two.
                if (verifyPhone(et_phone)) {
                    return;
                }

                String phone = UIUtils.getEditText(et_phone);

                ForgetPwdStep2Activity.startActivity(mContext, phone);

                break;
        }
    }
}
