/*
 * Builds the "me" screen. initView finds the views and sends the clicks of eight of them to
 * onClick, which routes each view id to a screen. Settings and about are opened by ARouter path.
 * Audit query, company basic info (from the introduction text or the edit icon) and project info
 * management are opened by class. The refresh and chat branches do nothing. initData builds the
 * local config object from the application context.
 */
package com.tormevex.feature_company.ui.fragment.hometab;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.ui.activity.audit.AuditQueryActivity;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.CompanyBasicInfoActivity;
import com.tormevex.feature_company.ui.activity.projectinfo.ProjectInfoManageActivity;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.ui.fragment.BaseUIFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Description  用户中心
 */
public class UserCenterFragment extends BaseUIFragment implements View.OnClickListener {

    private ImageView iv_setting;

    private CircleImageView iv_avatar;

    private TextView tv_team_name;

    private TextView tv_introduction;

    private ImageView iv_edit;

    private TextView tv_team_status;

    private Spinner spinner;

    private TextView tv_team_status_hint;


    private RelativeLayout item_area;

    LinearLayout item_refresh;

    RelativeLayout item_project_info_manage;

    LinearLayout item_audit;

    LinearLayout item_about;

    IAppLocalConfig localConfig;


    private TextView tv_area;

    private TextView tv_area_notice;

    private ImageView iv_area_arrow;

    LinearLayout item_chat;

    private FrameLayout item_team_status_select;


    @Override
    public int setLayout() {
        return R.layout.company_fragment_me;
    }

    @Override
    public void initView(View view) {
        iv_setting = view.findViewById(R.id.iv_setting);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_team_name = view.findViewById(R.id.tv_team_name);
        tv_introduction = view.findViewById(R.id.tv_introduction);
        iv_edit = view.findViewById(R.id.iv_edit);
        spinner = view.findViewById(R.id.spinner);
        item_area = view.findViewById(R.id.item_area);
        item_refresh = view.findViewById(R.id.item_refresh);
        item_project_info_manage = view.findViewById(R.id.item_project_info_manage);
        item_chat = view.findViewById(R.id.item_chat);
        item_audit = view.findViewById(R.id.item_audit);
        item_about = view.findViewById(R.id.item_about);


        iv_setting.setOnClickListener(this);
        tv_introduction.setOnClickListener(this);
        iv_edit.setOnClickListener(this);
        item_refresh.setOnClickListener(this);
        item_chat.setOnClickListener(this);
        item_audit.setOnClickListener(this);
        item_about.setOnClickListener(this);
        item_project_info_manage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Passing the application context, not the fragment's, keeps the config object from
        // holding on to this fragment's context.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    @NoDoubleClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_setting) {
            // The route is a path string that ARouter resolves at run time, so this module has no
            // compile-time reference to the settings class.
            ARouter.getInstance().build("/common/SettingActivity").navigation();
        } else if (id == R.id.item_refresh) {

        } else if (id == R.id.item_chat) {

        } else if (id == R.id.item_audit) {
            startActivity(AuditQueryActivity.class);
        }
        // This check is separate from the chain above. Each view has its own id, so at most one
        // branch of the whole method runs per click.
        if (id == R.id.item_about) {
            ARouter.getInstance().build("/common/AboutMeActivity").navigation();
        }

        // The introduction text and the edit icon both open the same company info screen.
        if (id == R.id.tv_introduction || id == R.id.iv_edit) {
            startActivity(CompanyBasicInfoActivity.class);
        } else if (id == R.id.item_project_info_manage) {
            startActivity(ProjectInfoManageActivity.class);
        }
    }

}
