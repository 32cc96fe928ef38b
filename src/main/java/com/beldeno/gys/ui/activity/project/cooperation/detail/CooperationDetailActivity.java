/*
 * Shows one cooperation project as a two-row list. It reads the project id from the launching
 * Intent and asks CooperationProjectPresenter for the details, and the presenter answers through
 * showCooperationDetailData. That callback wraps the same result bean twice, once as row type 1
 * and once as row type 2, and hands both to CooperationDetailMultiAdapter, which draws the header
 * and the team strip. Pull-to-refresh repeats the same request, so each answer rebuilds the whole
 * list.
 */
package com.beldeno.gys.ui.activity.project.cooperation.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailMultiResultBean;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailResultBean;
import com.beldeno.gys.mvp.contract.messagev2.project.CooperationDetailContract;
import com.beldeno.gys.mvp.presenter.messagev2.project.CooperationProjectPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.project.cooperation.detail.adapter.CooperationDetailMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作详情
 */
public class CooperationDetailActivity extends BaseUIActivity implements View.OnClickListener, CooperationDetailContract.View {
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerview;
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    /**
     * Extra key shared by startActivity and getIntentData; both must use it, or the id arrives as
     * 0.
     */
    private static final String ID = "ID";
    CooperationProjectPresenter mPresenter;
    /**
     * Project id sent with every request; it stays 0 when the Intent lacks the extra.
     */
    int id;

    @Override
    public int setLayout() {
        return R.layout.activity_cooperation_project_detail;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        recyclerview = findViewById(R.id.recyclerview);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_title_center.setText("合作详情");
        iv_title_left.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The id must be read before getData builds the request, and the presenter must exist
        // before getData calls it.
        getIntentData();
        mPresenter = new CooperationProjectPresenter(this);
        getData();
    }

    /**
     * Builds a fresh request on each call, so the first load and every refresh send the same
     * project id.
     */
    private void getData() {
        CooperationDetailRequestBean bean = new CooperationDetailRequestBean();
        bean.setProjectId(id);
        mPresenter.requestCooperationDetail(bean);
    }

    /**
     * Entry point for other screens; the id given here becomes the projectId of every request this
     * screen sends.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, CooperationDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra(ID, 0);
        }
    }

    @Override
    protected void initListener() {
        // swipe_refresh is assigned in initView, so this listener relies on initView having run
        // first.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }


    @Override
    public void showCooperationDetailData(CooperationDetailResultBean resultData) {
        // Stops the refresh spinner before rebuilding, for the first load as well as for pulls.
        swipe_refresh.setRefreshing(false);
        // 1: project header, 2: cooperating teams
        List<CooperationDetailMultiResultBean> list = new ArrayList<>();
        // Both rows carry the full result; the number (1 or 2) is the view type that picks the row
        // layout in CooperationDetailMultiAdapter, so the header comes first and the teams row
        // second.
        CooperationDetailMultiResultBean bean1 = new CooperationDetailMultiResultBean(1, resultData);
        CooperationDetailMultiResultBean bean2 = new CooperationDetailMultiResultBean(2, resultData);
        list.add(bean1);
        list.add(bean2);
        // A new layout manager and adapter are set on each response, so the previous list is
        // replaced rather than updated.
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(lm);
        CooperationDetailMultiAdapter adapter = new CooperationDetailMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
    }
}
