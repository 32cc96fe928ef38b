/*
 * Shows the About screen laid out by common_activity_about. It binds the title bar and the four
 * item rows with their icons, sets the title text, and closes the activity when the title's left
 * button is tapped.
 */
package com.tormevex.feature_common.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tormevex.feature_common.R;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

/**
 * 关于我们
 */
public class AboutMeActivity extends BaseUIActivity implements View.OnClickListener {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;

    private ImageView iv_mark;
    private RelativeLayout item_soft_mark;

    private ImageView iv_version;
    private RelativeLayout item_version;

    private ImageView iv_phone;
    private RelativeLayout item_phone;

    private ImageView iv_service;
    private RelativeLayout item_service;

    @Override
    public int setLayout() {
        return R.layout.common_activity_about;
    }

    @Override
    public void initView() {

        iv_title_left =findViewById(R.id.iv_title_left);
        tv_title_center =findViewById(R.id.tv_title_center);
        tb_center =findViewById(R.id.tb_center);

        iv_mark =findViewById(R.id.iv_mark);
        item_soft_mark =findViewById(R.id.item_soft_mark);

        iv_version =findViewById(R.id.iv_version);
        item_version =findViewById(R.id.item_version);

        iv_phone =findViewById(R.id.iv_phone);
        item_phone =findViewById(R.id.item_phone);

        iv_service =findViewById(R.id.iv_service);
        item_service =findViewById(R.id.item_service);
        tv_title_center.setText("关于我们");
        iv_title_left.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Because iv_title_left is the only view registered with this listener, its id is the
        // single case handled, and finish() returns to the previous screen.
        if (v.getId() == R.id.iv_title_left) {
            finish();
        }
    }
}
