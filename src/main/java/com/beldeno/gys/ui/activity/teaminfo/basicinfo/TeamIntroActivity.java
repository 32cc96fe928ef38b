/*
 * Shows a read-only preview of the team introduction as a vertical RecyclerView. initData creates
 * TeamIntroPresenter with this activity as its view and sends a team detail query. The presenter
 * answers through showTeamDetailInfoQueryData, which wraps the same result in three multi-type
 * items for TeamIntroMultiAdapter. The title's right button opens TeamBasicInfoActivity with the
 * argument 1, and the image opens TeamCoreMemberAddActivity.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroMultiResultBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroRequestBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.mvp.contract.team.TeamIntroContract;
import com.beldeno.gys.mvp.presenter.team.TeamIntroPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.TeamIntroMultiAdapter;
import com.beldeno.gys.ui.activity.teaminfo.children.TeamCoreMemberAddActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 队伍简介预览
 **/
public class TeamIntroActivity extends BaseUIActivity implements View.OnClickListener, TeamIntroContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_right;
    private Toolbar tb_center;
    private RecyclerView recyclerview;
    /**
     * Created in initData; the presenter reports results back to this activity through
     * TeamIntroContract.View.
     */
    TeamIntroPresenter mPresenter;
    ImageView iv;

    @Override
    public int setLayout() {
        return R.layout.activity_team_detail_info;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_right = findViewById(R.id.tv_title_right);
        tb_center = findViewById(R.id.tb_center);
        recyclerview = findViewById(R.id.recyclerview);
        iv = findViewById(R.id.iv);

        tv_title_center.setText("队伍简介预览");
        tv_title_right.setText("修改");

        iv_title_left.setOnClickListener(this);
        iv.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new TeamIntroPresenter(this);
        // The query is sent with a newly constructed request bean; no fields are set on it here.
        TeamIntroRequestBean requestData = new TeamIntroRequestBean();
        mPresenter.requestTeamDetailInfoQuery(requestData);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                TeamBasicInfoActivity.startActivity(mContext, 1);
                break;
            case R.id.iv:
                startActivity(TeamCoreMemberAddActivity.class);
                break;
        }
    }


    /**
     * Rebuilds the item list and attaches a new adapter on each result, so a repeated query
     * replaces the previous rows.
     */
    @Override
    public void showTeamDetailInfoQueryData(TeamIntroResultBean resultData) {

        List<TeamIntroMultiResultBean> multipleBeanList = new ArrayList<>();
        // All three items wrap the same result object and differ only in the leading number 1, 2
        // or 3. The order in which they are added below sets the order of the rows.
        TeamIntroMultiResultBean multiple1 = new TeamIntroMultiResultBean(1, resultData);
        TeamIntroMultiResultBean multiple2 = new TeamIntroMultiResultBean(2, resultData);
        TeamIntroMultiResultBean multiple3 = new TeamIntroMultiResultBean(3, resultData);


        multipleBeanList.add(multiple1);
        multipleBeanList.add(multiple2);
        multipleBeanList.add(multiple3);

        // The layout manager is set here, when data arrives, rather than in initView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);


        TeamIntroMultiAdapter adapter = new TeamIntroMultiAdapter(mContext, multipleBeanList);
        recyclerview.setAdapter(adapter);

    }

    /**
     * No loading indicator is shown while the query runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
