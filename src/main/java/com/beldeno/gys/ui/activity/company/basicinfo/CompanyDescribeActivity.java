/*
 * Edits the company description kept in the local company cache. initData reads the cached
 * CompanyBasicInfoInsertRequestBean into the text box and shows a character counter out of 500,
 * and a text watcher keeps that counter current while typing. Save checks that text was entered,
 * writes only the description into the cached bean (creating one if none exists), stores it back
 * through CompanyCacheService and closes the screen. Back and cancel close without saving.
 */
package com.beldeno.gys.ui.activity.company.basicinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.local.CompanyCacheService;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.beldeno.gys.R;

public class CompanyDescribeActivity extends BaseUICheckActivity implements View.OnClickListener{

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private EditText et_company_desc;
    private TextView tv_input_count;//最多500字
    private TextView tv_cancel;
    private TextView tv_save;

    /**
     * Loaded in initData and reused on save, so the other cached company fields are written back
     * unchanged.
     */
    CompanyBasicInfoInsertRequestBean companyBasicInfoCacheBean;//企业信息

    /**
     * Set when the length reaches 499 and cleared once the 500-character toast has shown.
     */
    boolean islMaxCount;//是否达到最大输入
    @Override
    public int setLayout() {
        return R.layout.company_activity_company_describe;
    }

    @Override
    protected void initView() {

        iv_title_left = (ImageButton)findViewById(R.id.iv_title_left);
        tv_title_center = (TextView)findViewById(R.id.tv_title_center);
        tb_center = (Toolbar)findViewById(R.id.tb_center);
        et_company_desc = (EditText)findViewById(R.id.et_company_desc);
        tv_input_count = (TextView)findViewById(R.id.tv_input_count);
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        tv_save = (TextView)findViewById(R.id.tv_save);
        tv_title_center.setText("企业介绍");
        iv_title_left.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        companyBasicInfoCacheBean = CompanyCacheService.getCompanyBasicInfo(mContext);
        // With no cached bean, the box stays empty and the counter keeps its layout text.
        if (companyBasicInfoCacheBean == null) {
            return;
        }
        String teamDesc = companyBasicInfoCacheBean.getCompanyDesc();
        if (StringUtils.isNotNull(teamDesc)) {
            UIUtils.setText(et_company_desc, teamDesc);
            // The counter shows length over 500, so a 120-character description shows "120/500".
            UIUtils.setText(tv_input_count,teamDesc.length()+"/500");
        } else {
            UIUtils.setText(tv_input_count,"0/500");
        }

    }

    @Override
    protected void initListener() {

        et_company_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int detailLength = s.length();
                tv_input_count.setText(detailLength+"/500");
                // The toast needs the length to pass through 499 first. Typing 498 → 499 → 500
                // shows it once. Staying at 500, or jumping from below 499 straight to 500, shows
                // nothing until the text reaches 499 again.
                if (detailLength == 499) {
                    islMaxCount = true;
                }
                if (detailLength == 500 && islMaxCount) {
                    ToastUtils.showLongToast("已达到最大输入上限!");
                    islMaxCount = false;
                }
            }
        });
    }

    /**
     * NoDoubleClick is applied to this handler, so repeated taps pass through that annotation's
     * handling before finish or save runs.
     */
    @NoDoubleClick
    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.iv_title_left) {
            finish();
        } else if (i == R.id.tv_cancel) {
            finish();
        } else if (i == R.id.tv_save) {
            handleData();
        }
    }

    private void handleData() {

        // A true result from checkEditTextInput, called with the prompt text, ends the save before
        // anything is written.
        if (checkEditTextInput(et_company_desc,"请添加企业描述")) return;
        String company_desc = UIUtils.getEditText(et_company_desc);
        LogUtils.e(mTag+"company_desc:"+company_desc);
        // The cache is read again if initData found nothing. A new bean is made only when the
        // cache is still empty, so an existing cached record is updated, not replaced.
        if (companyBasicInfoCacheBean == null) {
            companyBasicInfoCacheBean = CompanyCacheService.getCompanyBasicInfo(mContext);
        }
        if (companyBasicInfoCacheBean == null) {
            companyBasicInfoCacheBean = new CompanyBasicInfoInsertRequestBean();
        }
        // Only the description changes. The whole bean is then written back to the cache before
        // the toast and finish.
        companyBasicInfoCacheBean.setCompanyDesc(company_desc);
        CompanyCacheService.setCompanyBasicInfo(mContext,companyBasicInfoCacheBean);
        ToastUtils.showLongToast("保存成功");
        finish();
    }

}
