/*
 * A screen for editing a project description that hands the edited text back to the screen that
 * opened it. A caller launches it through startActivityForResult with the current text. initData,
 * which relies on the views found in initView, copies that text into the editor and a "length/500"
 * counter. The TextWatcher added in initListener keeps the counter current. Save returns the text
 * under PROJECT_DESC with RESULT_OK, while back and cancel finish without setting a result.
 */
package com.beldeno.gys.ui.activity.project.infomodify;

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
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;

import java.io.Serializable;

/**
 * @ClassName ProjectDescribeActivity
 * @Description 项目概况
 */
public class ProjectDescribeActivity extends BaseUICheckActivity implements View.OnClickListener {

    /**
     * Bundle key under which startActivityForResult stores the incoming description and
     * getIntentData reads it back.
     */
    private static final String DESC = "DESC";
    /**
     * Character limit shown in the counter; reaching exactly this length can trigger the limit
     * toast.
     */
    int textLimit = 500;
    /**
     * One below the limit, 499, the length at which the watcher arms the limit toast.
     */
    int textLimitLength = textLimit - 1;
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private EditText et_project_desc;
    private TextView tv_input_count;
    private TextView tv_cancel;
    private TextView tv_save;
    /**
     * Description taken from the launching intent; it stays null when the extra is absent.
     */
    String desc;

    @Override
    public int setLayout() {
        return R.layout.activity_project_describe;
    }

    @Override
    protected void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        et_project_desc = (EditText) findViewById(R.id.et_project_desc);
        tv_input_count = (TextView) findViewById(R.id.tv_input_count);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_save = (TextView) findViewById(R.id.tv_save);

        tv_title_center.setText("项目概况");

        iv_title_left.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getIntentData();
        // When StringUtils.isNotNull accepts desc, the editor is filled and the counter shows its
        // length, for example "12/500". Otherwise the counter starts at "0 / 500".
        if (StringUtils.isNotNull(desc)) {
            UIUtils.setText(et_project_desc, desc);
            UIUtils.setText(tv_input_count, desc.length() + "/" + textLimit);
        } else
            UIUtils.setText(tv_input_count, "0 / " + textLimit);
    }

    public static void startActivityForResult(Context context, int requestCode, String desc) {
        Intent intent = new Intent(context, ProjectDescribeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DESC, desc);
        intent.putExtras(bundle);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            desc = intent.getStringExtra(DESC);
        }
    }

    @Override
    protected void initListener() {
        et_project_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trace: typing up to 499 characters arms islMaxCount, and the next character,
                // reaching 500, shows the toast once and disarms it. Dropping back to 499 re-arms
                // it. A single edit that jumps straight to 500 without passing 499 shows no toast.
                int detailLength = editable.length();
                tv_input_count.setText(detailLength + "/" + textLimit);
                if (detailLength == textLimitLength) {
                    islMaxCount = true;
                }
                if (detailLength == textLimit) {
                    if (islMaxCount) {
                        ToastUtils.showLongToast("已达到最大输入上限!");
                        islMaxCount = false;
                    }
                }
            }
        });
    }

    /**
     * Armed at 499 characters and cleared after the limit toast is shown, so the toast appears
     * once per approach to the limit.
     */
    boolean islMaxCount;

    @Override
    @NoDoubleClick //防止重复点击
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar back button and cancel both just close the screen, so the caller
            // receives no RESULT_OK.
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

    /**
     * Result-intent key under which the caller reads the saved description.
     */
    private static final String PROJECT_DESC = "project_desc";

    private void handleData() {
        //检查输入字段是否通过
        if (checkEditTextInput(et_project_desc, "请添加队伍描述队伍描述")) {
            return;
        }

        //没有问题，可以提交了
        Intent intent = new Intent();
        intent.putExtra(PROJECT_DESC, (Serializable) UIUtils.getEditText(et_project_desc));
        // The result is set before finish so that it reaches the caller together with the closing
        // screen.
        setResult(RESULT_OK, intent);
        ToastUtils.showLongToast("保存成功");
        finish();
    }
}
