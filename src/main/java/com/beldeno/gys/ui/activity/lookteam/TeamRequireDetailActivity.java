/*
 * Shows the detail screen for one team requirement, identified by an int work id. Callers open it
 * with the static startActivity, which puts the id into the intent. initData then reads the id,
 * creates the presenter and sends the request, in that order, because the request needs both. The
 * presenter answers through showTeamRequireDetailData, which restyles the header for one status
 * value and fills a vertical list with three rows built from the same result.
 */
package com.beldeno.gys.ui.activity.lookteam;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailMultiResultBean;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailRequestBean;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailResultBean;
import com.beldeno.gys.mvp.contract.team.TeamRequireDetailContract;
import com.beldeno.gys.mvp.presenter.team.TeamRequireDetailPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamRequireDetailActivity extends BaseUIActivity implements View.OnClickListener ,TeamRequireDetailContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    RecyclerView recyclerview;
    FrameLayout item_header;

    /**
     * Intent extra key: startActivity writes the id under it and getIntentData reads it back.
     */
    private static final String ID = "ID";
    /**
     * Work id sent in the detail request; stays 0 when the intent carries no ID extra.
     */
    int id;
    TeamRequireDetailPresenter mPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_look_team_detail;
    }

    @Override
    protected void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        recyclerview = findViewById(R.id.recyclerview);
        item_header = findViewById(R.id.item_header);
        tv_title_center.setText("队伍要求详情");
        // The back listener is registered here, so initListener has nothing to do.
        iv_title_left.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getIntentData();
        // Must exist before getData calls it. Passing this lets the presenter deliver its result
        // to showTeamRequireDetailData.
        mPresenter = new TeamRequireDetailPresenter(this);
        getData();
    }

    public static void startActivity(Context ctx,int id){
        Intent intent = new Intent(ctx,TeamRequireDetailActivity.class);
        intent.putExtra(ID,id);
        ctx.startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    private void getIntentData() {
        Intent intent = getIntent();
        if(intent != null){
            // getIntExtra falls back to 0 when the extra is absent, so a launch without
            // startActivity requests work id 0.
            id = intent.getIntExtra(ID,0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                // The back button is the only view handled; clicks from any other view are
                // ignored.
                finish();
                break;
            default:
                break;
        }
    }

    private void getData() {
        TeamRequireDetailRequestBean requestBean = new TeamRequireDetailRequestBean();
        requestBean.setWorkId(id);
        mPresenter.requestTeamRequireDetail(requestBean);
    }

    @Override
    public void showTeamRequireDetailData(TeamRequireDetailResultBean resultData) {
        int status = resultData.getStatus();
        // Only status 2 changes the header: a different background, title color #323233 and a
        // different back icon. Any other status keeps what the layout set.
        if(2 == status){
            UIUtils.setBackground(item_header,R.mipmap.bg_team_require_detail_close);
            UIUtils.setTextColor(tv_title_center,"#323233");
            UIUtils.setImageResource(iv_title_left,R.mipmap.ic_arrow_left_black_60);
        }
        // Three rows with view types 1, 2 and 3, each wrapping the same resultData, so the adapter
        // decides what each row shows from its type.
        List<TeamRequireDetailMultiResultBean> list = new ArrayList<>();
        TeamRequireDetailMultiResultBean item1 = new TeamRequireDetailMultiResultBean(1,resultData);
        TeamRequireDetailMultiResultBean item2 = new TeamRequireDetailMultiResultBean(2,resultData);
        TeamRequireDetailMultiResultBean item3 = new TeamRequireDetailMultiResultBean(3,resultData);
        list.add(item1);
        list.add(item2);
        list.add(item3);

        //设置RecylerView布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        TeamRequireDetailMultiAdapter adapter = new TeamRequireDetailMultiAdapter(mContext,list);
        recyclerview.setAdapter(adapter);
        adapter.setActivity(this);
    }
}
