/*
 * Displays one team core member's details. startActivity packs the member id into the intent,
 * initData reads it back and asks TeamCoreMemberQueryPresenter for that member, and the presenter
 * answers through showTeamCoreMemberQueryData, which feeds a two-row list to
 * TeamCoreMemberInfoMultiAdapter. The id field and the bound views are shared state. So
 * getIntentData must run before the request is built, and initView must run before any result is
 * shown.
 */
package com.beldeno.gys.ui.activity.teaminfo.children;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.multi.TeamCoreMemberMultiResultBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberQueryRequestBean;
import com.beldeno.gys.mvp.contract.team.TeamCoreMemberQueryContract;
import com.beldeno.gys.mvp.presenter.team.TeamCoreMemberQueryPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.teaminfo.children.adapter.TeamCoreMemberInfoMultiAdapter;

import java.util.ArrayList;

/**
 * @Description 核心成员信息展示
 */
public class TeamCoreMemberShowActivity extends BaseUIActivity implements View.OnClickListener, TeamCoreMemberQueryContract.View {

    /**
     * Created in initData with this activity as its view; query results come back through
     * showTeamCoreMemberQueryData.
     */
    TeamCoreMemberQueryPresenter mPresenter;
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private TextView tv_url;
    private RecyclerView recyclerview;
    private TextView tv_cancel;
    private TextView tv_save;
    /**
     * Extra key written by startActivity and read by getIntentData; if only one side changes, the
     * id silently reads as 0.
     */
    private static final String ID = "Id";
    /**
     * Member id sent in the query request; it stays 0 when the intent or its extra is missing.
     */
    int id;

    @Override
    public int setLayout() {
        return R.layout.activity_team_core_member_show;
    }

    @Override
    public void initView() {
        // Only the back button gets a click listener below, so onClick needs to handle just that
        // id.
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        tv_url = (TextView) findViewById(R.id.tv_url);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_save = (TextView) findViewById(R.id.tv_save);

        tv_title_center.setText("核心成员信息");
        iv_title_left.setOnClickListener(this);
    }

    /**
     * Entry point for other screens; the id passed here is the one initData later queries, e.g.
     * startActivity(ctx, 42) requests member 42.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, TeamCoreMemberShowActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Must come before the request is built, or the request would carry the default id 0.
        getIntentData();
        //核心人员信息查询
        mPresenter = new TeamCoreMemberQueryPresenter(this);
        TeamCoreMemberQueryRequestBean teamCoreMemberQueryRequestBean = new TeamCoreMemberQueryRequestBean();
        teamCoreMemberQueryRequestBean.setId(id);
        mPresenter.requestTeamCoreMemberQuery(teamCoreMemberQueryRequestBean);
    }

    /**
     * getIntExtra falls back to 0 when the extra is absent, and a null intent leaves id at its
     * field default of 0.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra(ID, 0);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Back arrow closes the screen; clicks from any other view fall through without effect.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void showTeamCoreMemberQueryData(TeamCoreMemberQueryResultBean resultData) {
        ArrayList<TeamCoreMemberMultiResultBean> list = new ArrayList<>();
        TeamCoreMemberMultiResultBean teamCoreMemberMultiResultBean1 = new TeamCoreMemberMultiResultBean(1, resultData);
        TeamCoreMemberMultiResultBean teamCoreMemberMultiResultBean2 = new TeamCoreMemberMultiResultBean(2, resultData);

        list.add(teamCoreMemberMultiResultBean1);
        list.add(teamCoreMemberMultiResultBean2);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(lm);
        TeamCoreMemberInfoMultiAdapter adapter = new TeamCoreMemberInfoMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
