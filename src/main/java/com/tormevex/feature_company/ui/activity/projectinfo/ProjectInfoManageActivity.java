/*
 * Shows the list of project info entries. initView wires the title bar, pull-to-refresh and a
 * ProjectInfoListAdapter. initData creates the presenter and sends the first request, and
 * pull-to-refresh and onRestart send it again. The presenter answers through
 * showProjectInfoListData, which stops the spinner and compares pageNo with pageStartIndex. On the
 * first page it replaces the rows, or shows an empty page when nothing came back; on later pages
 * it appends the rows and reports the load-more state to the adapter.
 */
package com.tormevex.feature_company.ui.activity.projectinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoListRequestBean;
import com.tormevex.feature_company.mvp.contract.ProjectInfoListContract;
import com.tormevex.feature_company.mvp.presenter.ProjectInfoListPresenter;
import com.tormevex.feature_company.ui.activity.projectinfo.adapter.ProjectInfoListAdapter;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.util.List;

public class ProjectInfoManageActivity extends BaseUIActivity implements View.OnClickListener, ProjectInfoListContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    ProjectInfoListAdapter adapter;
    ProjectInfoListPresenter mPresenter;
    /**
     * A reply is handled as the first page when pageNo equals pageStartIndex and as a further page
     * otherwise; both start at 1, so as set here a reply takes the first-page path.
     */
    int pageStartIndex = 1;
    int pageNo = 1;
    int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.company_activity_project_info_manage;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        // The adapter starts with no data; rows arrive later through setNewData or addData.
        adapter = new ProjectInfoListAdapter(R.layout.company_item_project_info_manage, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);

        tv_title_center.setText("项目信息管理");

        iv_title_left.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // getData dereferences mPresenter, so the presenter is created before the first request.
        mPresenter = new ProjectInfoListPresenter(this);
        getData();
    }

    /**
     * Each request is a fresh bean with no fields set here; the reply comes back through
     * showProjectInfoListData.
     */
    private void getData() {
        ProjectInfoListRequestBean bean = new ProjectInfoListRequestBean();
        mPresenter.requestProjectInfoList(bean);
    }

    @Override
    protected void initListener() {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.iv_title_left) {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the list again whenever the activity returns from the stopped state, for example
        // after coming back from a screen opened from a row.
        getData();
    }

    // **************************************************************************
    // 主接口信息请求与返回
    // **************************************************************************

    @Override
    public void showProjectInfoListData(ProjectInfoListResultBean resultData) {
        // resultData itself must be non-null; only its list may be null, which is logged as a
        // count of 0.
        LogUtils.e(mTag + "resultData:" + (resultData.getList() == null ? 0 : resultData.getList().size()));
        List<ProjectInfoListResultBean.ListBean> list = resultData.getList();
        // Stopped before branching so the spinner clears on every reply, empty or not.
        swipe_refresh.setRefreshing(false);

        if (pageNo == pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                // Clearing first removes rows from an earlier load, then the page_empty layout is
                // inflated into the RecyclerView's parent as the empty view.
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }

        if (pageNo != pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));

                // An empty later page ends loading for good when the network is up, but is marked
                // as a failed load when offline, so it is not taken as the end of the data.
                if (NetworkUtils.isNetworkAvaiable(this.mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                }

            } else {
                LogUtils.e(mTag + "有更多数据");
                // Appends after the existing rows, then loadMoreComplete clears the adapter's
                // loading state.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }

    }
}
