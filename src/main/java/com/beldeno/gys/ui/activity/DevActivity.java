/*
 * Developer launcher screen: a column of buttons, each opening one screen of the app. initView
 * looks up the buttons and sends their clicks to onClick, which starts the target screen by
 * matching the clicked view's id. Most targets are started by class; the company main page is
 * reached through an ARouter path.
 */
package com.beldeno.gys.ui.activity;

import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.company.detail.CompanyDetailActivity;
import com.beldeno.gys.ui.activity.login.LoginActivity;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.TeamIntroActivityV2;
import com.beldeno.gys.ui.activity.teaminfo.detail.TeamDetailActivityV2;

public class DevActivity extends BaseUIActivity implements View.OnClickListener {

    private Button btn_login;
    private Button btn_team_main;
    private Button btn_team_basic_info;
    private Button btn_company_main;
    private Button btn_company_basic_info;
    Button btn_company_detail;
    Button btn_look_team_detail;


    @Override
    public int setLayout() {
        return R.layout.activity_dev;
    }

    @Override
    protected void initView() {


        // Views are looked up after the base class inflates the layout returned by setLayout.
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_team_main = (Button) findViewById(R.id.btn_team_main);
        btn_team_basic_info = (Button) findViewById(R.id.btn_team_basic_info);
        btn_company_main = (Button) findViewById(R.id.btn_company_main);
        btn_company_basic_info = (Button) findViewById(R.id.btn_company_basic_info);
        btn_company_detail = (Button) findViewById(R.id.btn_company_detail);
        btn_look_team_detail = (Button)findViewById(R.id.btn_look_team_detail);

        btn_login.setOnClickListener(this);
        btn_team_main.setOnClickListener(this);
        btn_team_basic_info.setOnClickListener(this);
        btn_company_main.setOnClickListener(this);
        btn_company_basic_info.setOnClickListener(this);
        btn_company_detail.setOnClickListener(this);
        btn_look_team_detail.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                //登录页
                startActivity(LoginActivity.class);
                break;
            case R.id.btn_team_main:
                //团队主页
                startActivity(MainActivityV2.class);
                break;
            case R.id.btn_team_basic_info:
                //团队基本资料
                startActivity(TeamIntroActivityV2.class);
                break;
            case R.id.btn_company_main:
                //公司主页
                ARouter.getInstance().build("/company/CompanyMainActivity").navigation();
                break;

            case R.id.btn_company_detail:
                //公司详情
                startActivity(CompanyDetailActivity.class);
                break;

            case R.id.btn_look_team_detail:
                //团队详情
                TeamDetailActivityV2.startActivity(mContext, 68);
                break;
            default:
                break;
        }
    }



}
