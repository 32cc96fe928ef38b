/*
 * Shows the face-to-face chat detail screen. setLayout gives BaseUIActivity its layout, and
 * initView binds the status, job, company, location, time, contact and cancel views and sets the
 * title. Only the title text and the back button's listener are set here. initData and
 * initListener add nothing, so the other bound views keep whatever the layout gives them.
 */
package com.beldeno.gys.ui.activity.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

import de.hdodenhof.circleimageview.CircleImageView;

//面聊详情
public class ChatDetailActivity extends BaseUIActivity implements View.OnClickListener {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private TextView tv_status;
    private TextView tv_work_name;
    private CircleImageView iv_company_avatar;
    private TextView tv_company_name;
    private TextView tv_project_count;
    private TextView tv_location;
    private TextView tv_time;
    private TextView tv_location_detail;
    private TextView tv_linkman;
    private TextView tv_phone;
    private TextView tv_cancel_chat;
    private LinearLayout item_bottom_chat;

    /**
     * The base activity inflates the layout resource returned here, so the ids looked up in
     * initView must exist in activity_chat_detail.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_chat_detail;
    }

    @Override
    public void initView() {

        // Each lookup is cast to the field's type. If the view behind an id in the layout is of
        // another type, the cast throws ClassCastException here.
        iv_title_left = (ImageButton)findViewById(R.id.iv_title_left);
        tv_title_center = (TextView)findViewById(R.id.tv_title_center);
        tb_center = (Toolbar)findViewById(R.id.tb_center);
        tv_status = (TextView)findViewById(R.id.tv_status);
        tv_work_name = (TextView)findViewById(R.id.tv_work_name);
        iv_company_avatar = (CircleImageView)findViewById(R.id.iv_company_avatar);
        tv_company_name = (TextView)findViewById(R.id.tv_company_name);
        tv_project_count = (TextView)findViewById(R.id.tv_project_count);
        tv_location = (TextView)findViewById(R.id.tv_location);
        tv_time = (TextView)findViewById(R.id.tv_time);
        tv_location_detail = (TextView)findViewById(R.id.tv_location_detail);
        tv_linkman = (TextView)findViewById(R.id.tv_linkman);
        tv_phone = (TextView)findViewById(R.id.tv_phone);
        tv_cancel_chat = (TextView)findViewById(R.id.tv_cancel_chat);
        item_bottom_chat = (LinearLayout)findViewById(R.id.item_bottom_chat);

        tv_title_center.setText("面聊详情");

        // The activity is its own click listener and sorts clicks by view id in onClick. Only the
        // back button is registered.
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
        // Clicks arrive here keyed by the clicked view's id, and only ids registered with this
        // listener can reach the switch.
        switch (v.getId()) {
            case R.id.iv_title_left:

                break;

        }
    }
}
