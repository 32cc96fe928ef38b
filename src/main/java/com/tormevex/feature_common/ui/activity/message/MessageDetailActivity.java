/*
 * Shows the detail of one message. Callers launch it through startActivity with a message id,
 * which travels as an int extra under the "Id" key. initData reads that id back, creates the
 * presenter and sends a detail request built from it. The presenter later hands the result to
 * showMessageDetailData, which fills the title, send time and content views, and the left title
 * button closes the screen.
 */
package com.tormevex.feature_common.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.messagecenter.MessageDetailRequestBean;
import com.tormevex.feature_common.bean.messagecenter.MessageDetailResultBean;
import com.tormevex.feature_common.mvp.contract.message.MessageCenterDetailContract;
import com.tormevex.feature_common.mvp.presenter.message.MessageCenterDetailPresenter;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseUIActivity implements View.OnClickListener, MessageCenterDetailContract.View {
    /**
     * Extra key shared by startActivity and getIntentData; both must use it for the id to arrive.
     */
    private static final String ID = "Id";

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private TextView tv_title;
    private ImageView iv_time;
    private TextView tv_time;
    private TextView tv_content;

    MessageCenterDetailPresenter mPresenter;

    /**
     * Message id read from the launching intent; it stays 0 when the intent is null or carries no
     * "Id" extra.
     */
    int id_2;

    @Override
    public int setLayout() {
        return R.layout.common_activity_message_detail;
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

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Reading the id must come before getData, which copies id_2 into the request, and the
        // presenter must exist before getData calls it.
        getIntentData();
        mPresenter = new MessageCenterDetailPresenter(this);
        getData();

    }

    /***
     * 获取意图
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The default of 0 is returned when the extra is absent, so a launch that bypasses
            // startActivity requests id 0.
            id_2 = intent.getIntExtra(ID, 0);
        }
    }

    private void getData() {
        MessageDetailRequestBean bean = new MessageDetailRequestBean();
        bean.setId(id_2);
        mPresenter.requestMessageDetail(bean);

    }


    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_left) {
            finish();
        }
    }

    @Override
    public void showMessageDetailData(MessageDetailResultBean resultData) {
        // Presenter callback for a detail result; each text view gets the matching field of
        // resultData through UIUtils.setText.
        UIUtils.setText(tv_title,resultData.getTitle());
        UIUtils.setText(tv_time,resultData.getSendTime());
        UIUtils.setText(tv_content,resultData.getMsgContent());
    }
}
