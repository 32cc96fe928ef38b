/*
 * Lets the user edit the team description and keeps it in the local team-info cache. On start,
 * initData prefills the editor and the "n/500" counter from any cached bean. A text watcher keeps
 * the counter current and warns once when the text reaches 500 characters. Save checks that the
 * field is filled in, writes the text back into the cached bean, and closes the screen; back and
 * cancel close it without writing.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.common.local.CacheService;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;

/**
 * @Describe 团队描述
 **/
public class TeamDescribeActivity extends BaseUICheckActivity implements View.OnClickListener {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    /**
     * Loaded in initData for prefilling; handleData reads the cache again before saving instead of
     * reusing this copy.
     */
    TeamBasicInfoAddRequestBean teamBasicInfoCacheBean;

    private EditText et_team_desc;
    private TextView tv_input_count;
    private TextView tv_cancel;
    private TextView tv_save;

    @Override
    public int setLayout() {
        return R.layout.activity_team_describe;
    }

    @Override
    protected void initView() {

        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);

        et_team_desc = findViewById(R.id.et_team_desc);
        tv_input_count = findViewById(R.id.tv_input_count);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_save = findViewById(R.id.tv_save);


        tv_title_center.setText("队伍描述");

        iv_title_left.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        teamBasicInfoCacheBean = CacheService.getTeamBasicInfo(mContext);
        // With nothing cached, the editor stays empty and the counter keeps its layout text.
        if (teamBasicInfoCacheBean == null) return;
        String teamDesc = teamBasicInfoCacheBean.getTeamDesc();
        if(StringUtils.isNotNull(teamDesc)){
            UIUtils.setText(et_team_desc, teamDesc);
            // The counter is the description length over a fixed 500, e.g. a 120-character
            // description shows "120/500".
            UIUtils.setText(tv_input_count, teamDesc.length() + "/500");
        }
    }

    /**
     * Arms the limit toast: set when the length is 499 and cleared once the toast shows at 500.
     * The toast needs an earlier pass at 499, so typing from 499 to 500 warns, but a paste jumping
     * from 300 straight to 500 does not.
     */
    boolean islMaxCount;

    @Override
    protected void initListener() {
        et_team_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int detailLength = s.length();
                // Runs after every edit, deletions included, so the counter also goes down.
                tv_input_count.setText(detailLength + "/500");
                if (detailLength == 499){
                    islMaxCount = true;
                }
                if (detailLength == 500 && islMaxCount){
                    ToastUtils.showLongToast("已达到最大输入上限!");
                    islMaxCount = false;
                }
            }
        });
    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                handleData();
                break;
        }
    }


    private void handleData() {
        // A true result from the base-class check ends the save before the cache is read or
        // written.
        if (checkEditTextInput(et_team_desc, "请添加队伍描述队伍描述")) return;
        // Re-reading and then changing only teamDesc keeps whatever other fields the cached bean
        // already holds.
        teamBasicInfoCacheBean = CacheService.getTeamBasicInfo(mContext);
        if (teamBasicInfoCacheBean == null) {
            // First save with an empty cache starts a fresh bean that holds only the description.
            teamBasicInfoCacheBean = new TeamBasicInfoAddRequestBean();
        }
        teamBasicInfoCacheBean.setTeamDesc(UIUtils.getEditText(et_team_desc));
        CacheService.setTeamBasicInfo(mContext, teamBasicInfoCacheBean);
        ToastUtils.showLongToast("保存成功");
        finish();
    }
}
