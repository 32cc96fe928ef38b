/*
 * Edits the company description with a live "N/500" counter, saves it into the cached basic-info
 * bean, and returns it as the activity result. initData prefills the field from the COMPANY_DESC
 * extra, which startActivityForResult sets. The text watcher keeps the counter current and toasts
 * once when the length reaches 500. Save checks the input, writes it to the cache, returns it
 * under the same key and finishes; back and cancel finish without saving.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.local.CompanyCacheService;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;

import java.io.Serializable;

/**
 * 描述:企业简介
 */
public class CompanyDescribeActivity extends BaseUICheckActivity implements View.OnClickListener {
    /**
     * Same key for the incoming extra and the outgoing result.
     */
    private static final String COMPANY_DESC = "COMPANY_DESC";
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private EditText et_company_desc;
    private TextView tv_input_count;
    private TextView tv_cancel;
    private TextView tv_save;

    @Override
    public int setLayout() {
        return R.layout.company_activity_company_describe;
    }

    @Override
    protected void initView() {
        // 关闭页面
        iv_title_left = findViewById(R.id.iv_title_left);
        // 标题
        tv_title_center = findViewById(R.id.tv_title_center);
        // 标题toolbar
        tb_center = findViewById(R.id.tb_center);
        // 公司简介
        et_company_desc = findViewById(R.id.et_company_desc);
        // 字数
        tv_input_count = findViewById(R.id.tv_input_count);
        // 取消
        tv_cancel = findViewById(R.id.tv_cancel);
        // 保存
        tv_save = findViewById(R.id.tv_save);

        tv_title_center.setText("企业介绍");
        iv_title_left.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getIntentData();
        // When the screen is started without the extra, companyDesc is null and the counter shows
        // 0/500.
        if (StringUtils.isNotNull(companyDesc)) {
            UIUtils.setText(et_company_desc, companyDesc);
            UIUtils.setText(tv_input_count, companyDesc.length() + "/500");
        } else {
            UIUtils.setText(tv_input_count, 0 + "/500");
        }
    }

    /**
     * 启动
     *
     * @param context
     * @param requestCode
     * @param desc
     */
    public static void startActivityForResult(Context context, int requestCode, String desc) {
        // The context must be an AppCompatActivity, or the cast below throws a ClassCastException.
        Intent intent = new Intent(context, CompanyDescribeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(COMPANY_DESC, desc);
        intent.putExtras(bundle);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }

    String companyDesc;

    /**
     * 获取传递过来的intent
     */
    private void getIntentData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // A String stored through putSerializable reads back here as a string extra; if none
            // was stored, companyDesc stays null.
            companyDesc = intent.getStringExtra(COMPANY_DESC);
        } else {
            LogUtils.e(mTag + "intent == null");
        }
    }

    @Override
    protected void initListener() {
        et_company_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts every character, spaces included; for example, 120 characters show as
                // "120/500".
                int detailLength = editable.length();
                tv_input_count.setText(detailLength + "/500");
                // Reaching 499 arms the flag, and the next step to 500 shows one toast and disarms
                // it. Pasting straight from 10 to 500 skips 499, so no toast appears.
                if (detailLength == 499) {
                    islMaxCount = true;
                }
                if (detailLength == 500) {
                    if (islMaxCount) {
                        ToastUtils.showLongToast("已达到最大输入上限!");
                        islMaxCount = false;
                    }

                }
            }
        });
    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_save) {
            handleData();
        }
    }

    CompanyBasicInfoInsertRequestBean companyBasicInfoCacheBean;
    /**
     * Set at a length of 499 and cleared once the 500 toast has been shown.
     */
    boolean islMaxCount;

    /**
     * 保存数据
     */
    private void handleData() {
        // Stops here whenever checkEditTextInput rejects the field, showing the given prompt.
        if (checkEditTextInput(et_company_desc, "请添加企业描述")) return;
        String company_desc = UIUtils.getEditText(et_company_desc);
        LogUtils.e(mTag + "company_desc:" + company_desc);
        // 缓存企业基本信息
        if (companyBasicInfoCacheBean == null) {
            // Read from the cache only on the first save; later saves reuse the same instance.
            companyBasicInfoCacheBean = CompanyCacheService.getCompanyBasicInfo(mContext);
        }
        companyBasicInfoCacheBean.setCompanyDesc(company_desc);
        // The whole bean is written back, so CompanyBasicInfoActivity's onRestart picks up the new
        // description.
        CompanyCacheService.setCompanyBasicInfo(mContext, companyBasicInfoCacheBean);
        ToastUtils.showLongToast("保存成功");
        //在跳转到上一个页面后，需要将值赋值传递过去
        Intent intent = new Intent();
        // The cast selects the Serializable overload of putExtra; the value still reads back as a
        // string under COMPANY_DESC.
        intent.putExtra(COMPANY_DESC, (Serializable) company_desc);
        // Only a caller that used startActivityForResult receives this result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
