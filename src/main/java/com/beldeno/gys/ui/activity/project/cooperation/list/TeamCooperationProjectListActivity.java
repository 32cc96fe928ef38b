/*
 * Pages through the projects a team has cooperated on, ten at a time, and follows the same flow as
 * the company list, with a team id in the request. getData sends the current pageNo through
 * TeamCooperationProjectListPresenter, which answers through showTeamCooperationProjectList or
 * showError. pageNo is shared by all paths: refresh resets it to 1 so the answer replaces the
 * rows, load-more raises it so the answer is appended, and failures step it back for a retry.
 * initView has to run before initListener, because the listeners attach to the views and the
 * adapter made there.
 */
package com.beldeno.gys.ui.activity.project.cooperation.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.cooperation.CompanyCooperationProjectListResultBean;
import com.beldeno.gys.bean.messagev2.cooperation.TeamCooperationProjectListRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.TeamCooperationProjectListResultBean;
import com.beldeno.gys.mvp.contract.messagev2.team.TeamCooperationProjectListContract;
import com.beldeno.gys.mvp.presenter.messagev2.team.TeamCooperationProjectListPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.project.cooperation.list.adapter.TeamCooperationProjectListAdapter;

import java.util.List;

public class TeamCooperationProjectListActivity extends BaseUIActivity implements View.OnClickListener, TeamCooperationProjectListContract.View {
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerview;
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    TeamCooperationProjectListAdapter adapter;
    TextView tv_project_count;
    /**
     * Replaced on every getData call with one built from the current id, pageNo and pageSize.
     */
    TeamCooperationProjectListRequestBean bean;
    TeamCooperationProjectListPresenter mPresenter;
    private static final String ID = "ID";
    int id;
    /**
     * First page number; the response handler uses it to tell a fresh list from an appended page.
     */
    public static final int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    /**
     * Page size sent with every request.
     */
    int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_cooperation_project_list;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        recyclerview = findViewById(R.id.recyclerview);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_project_count = findViewById(R.id.tv_project_count);
        tv_title_center.setText("已合作项目");
        iv_title_left.setOnClickListener(this);
        // Created empty; rows are supplied later by setNewData or addData.
        adapter = new TeamCooperationProjectListAdapter(R.layout.item_cooperation_project, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Binds to the RecyclerView that the load-more listener and the empty view below rely on.
        adapter.bindToRecyclerView(recyclerview);
        // Stops load-more from triggering while the rows are too few to fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initData() {
        getIntentData();
        mPresenter = new TeamCooperationProjectListPresenter(this);
        getData();
    }

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, TeamCooperationProjectListActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra(ID, 0);
        }
    }

    /**
     * Reads pageNo when called, so refresh and load-more must set it before calling.
     */
    private void getData() {
        bean = new TeamCooperationProjectListRequestBean();
        bean.setTeamId(id);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        mPresenter.requestTeamCooperationProjectList(bean);
    }

    @Override
    protected void initListener() {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pending load-more response would be read as page 1, so wait for it to finish.
                if (adapter.isLoading()) {
                    swipe_refresh.setRefreshing(false);
                    return;
                }
                // Example: with pageNo at 4 after several load-mores, refresh sets it to 1, and
                // the answer replaces every row.
                pageNo = pageStartIndex;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: from page 2 this requests page 3, whose rows are appended.
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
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
    public void showTeamCooperationProjectList(TeamCooperationProjectListResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        // Records share CompanyCooperationProjectListResultBean.RecordsBean with the company list;
        // a null list counts as empty in the checks below.
        List<CompanyCooperationProjectListResultBean.RecordsBean> list = resultData.getRecords();
        swipe_refresh.setRefreshing(false);
        // Shows the server's total on every answer, not the number of rows loaded so far.
        UIUtils.setText(tv_project_count, "已合作项目" + resultData.getTotal() + "个");
        // The first page replaces the rows; when it is empty the rows are cleared and page_empty
        // is shown in the RecyclerView's parent.
        if (pageNo == pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }
        // Pages after the first are appended; an empty one while online ends load-more and leaves
        // pageNo where it is.
        if (pageNo != pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    // Offline, an empty page counts as a failure: pageNo goes back one, so the
                    // retry asks for that page again.
                    pageNo--;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the spinner whether the failed request was a refresh, a first load or a load-more.
        swipe_refresh.setRefreshing(false);
        // A failed load-more ends its loading state, so refresh works again and retry asks for
        // the same page.
        if (adapter.isLoading()) {
            // Example: a failed request for page 2 sets pageNo back to 1, so the next load-more
            // asks for 2 again; a failure with no load-more pending leaves pageNo unchanged.
            pageNo--;
            adapter.loadMoreFail();
        }
    }
}
