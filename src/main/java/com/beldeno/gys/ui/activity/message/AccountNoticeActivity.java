/*
 * Shows the on/off setting for in-site message notices and saves it through IAppLocalConfig.
 * initData loads the config accessor and the stored flag. initListener then shows that flag in the
 * switch and its label and registers a listener that saves every toggle, so initData must run
 * first or the flag and config would be unset.
 */
package com.beldeno.gys.ui.activity.message;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 账号通知
 */

public class AccountNoticeActivity extends BaseUIActivity implements View.OnClickListener {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private TextView tv_num;
    private TextView tv_msg_tilte;
    private TextView tv_msg_content;
    /**
     * The stored value is read once in initData; later toggles update the config but not this
     * field.
     */
    boolean isSwitchMessag;
    SwitchButton switch_message;
    TextView tv_switch_message;
    IAppLocalConfig localConfig;
    @Override
    public int setLayout() {
        return R.layout.activity_account_notice;
    }

    @Override
    protected void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        tb_center.setOnClickListener(this);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_num.setOnClickListener(this);
        tv_msg_tilte = (TextView) findViewById(R.id.tv_msg_tilte);
        tv_msg_tilte.setOnClickListener(this);
        tv_msg_content = (TextView) findViewById(R.id.tv_msg_content);
        tv_msg_content.setOnClickListener(this);
        tv_switch_message = findViewById(R.id.tv_switch_message);
        switch_message = findViewById(R.id.switch_message);

        tv_title_center.setText("站内消息");

    }

    @Override
    protected void initData() {
        // Built from the application context; the switch listener reuses the same accessor to
        // write changes.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(),IAppLocalConfig.class);
        isSwitchMessag = localConfig.isSwitchMessage();
        LogUtils.e(mTag  + "initData--isSwitchMessag:"+isSwitchMessag);


    }

    @Override
    protected void initListener() {

        // The switch is set before its listener is attached, so restoring the saved state does not
        // write it back to the config.
        if(isSwitchMessag){
            switch_message.setChecked(true);
            tv_switch_message.setText("开启");
        }else {
            switch_message.setChecked(false);
            tv_switch_message.setText("关闭");
        }

        switch_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label follows the switch: 开启 when on, 关闭 when off.
                if(isChecked){
                    tv_switch_message.setText("开启");
                }else {
                    tv_switch_message.setText("关闭");
                }
                LogUtils.e(mTag  + "setOnCheckedChange---isChecked:"+isChecked);
                // Every toggle is saved at once; there is no separate confirm step.
                localConfig.setSwitchMessage(isChecked);
            }
        });

    }

    @Override
    @NoDoubleClick
    public void onClick(View v) {
        // Only the back button is handled; the other views registered in initView fall through
        // with no action.
        int id = v.getId();
        switch (id){
            case R.id.iv_title_left:
                finish();
            break;
        }
    }
}
