/*
 * Shows one message's title, send time and content, and marks that message as read. Callers open
 * it through the static startActivity with a message id. initData reads the id from the intent,
 * creates the presenter and sends both the detail and the read request. Their responses arrive
 * through showMessageDetailData and showMessageReadData.
 */
package com.beldeno.gys.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.messagecenter.MessageDetailRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageDetailResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadResultBean;
import com.beldeno.gys.mvp.contract.message.MessageCenterDetailContract;
import com.beldeno.gys.mvp.presenter.message.MessageCenterDetailPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

/**
 * 消息详情
 */

public class MessageDetailActivity extends BaseUIActivity implements View.OnClickListener, MessageCenterDetailContract.View {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private TextView tv_title;
    private ImageView iv_time;
    private TextView tv_time;
    private TextView tv_content;
    MessageCenterDetailPresenter mPresenter;

    /**
     * Intent extra key for the message id; getIntentData reads the same key by its literal value.
     */
    private static final String ID = "Id";
    /**
     * The message id from the intent; it stays 0 when the intent has no such extra.
     */
    int id;

    @Override
    public int setLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_time = (ImageView) findViewById(R.id.iv_time);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);

        tv_title_center.setText("消息详情");
        iv_title_left.setOnClickListener(this);
    }

    /**
     * Puts the id under the ID key so getIntentData can read it back when this activity starts.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The id must be read and the presenter created before getData, since both requests use
        // them.
        getIntentData();
        mPresenter = new MessageCenterDetailPresenter(this);
        getData();
    }


    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("Id", 0);
        }
    }

    private void getData(){
        MessageDetailRequestBean bean = new MessageDetailRequestBean();
        // Both requests use the same id and are sent together; the code does not wait for the
        // detail to load before marking the message read.
        bean.setId(id);
        mPresenter.requestMessageDetail(bean);
        MessageReadRequestBean readBean = new MessageReadRequestBean();
        readBean.setId(id);
        mPresenter.requestMessageRead(readBean);
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onClick(View v) {
        // This local id is the clicked view's id, and it hides the message id field inside this
        // method.
        int id = v.getId();
        switch (id) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void showMessageDetailData(MessageDetailResultBean resultData) {
        UIUtils.setText(tv_title, resultData.getTitle());
        UIUtils.setText(tv_time, resultData.getSendTime());
        UIUtils.setText(tv_content, resultData.getMsgContent());
    }

    @Override
    public void showMessageReadData(MessageReadResultBean resultData) {
        // The read confirmation only writes a log line and changes no views.
        LogUtils.e(mTag + "已读");
    }
}
