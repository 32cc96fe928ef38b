/*
 * Shows a paged list of the teams that follow one project, whose int id arrives as an intent
 * extra, with pull-to-refresh, load-more and empty/error retry views. initData reads the id,
 * creates the presenter and asks for the first page. getData sends the current search text,
 * pageNo, pageSize and project id to the presenter, which answers through
 * showProjectAttentionTeamListData. pageNo is the state all of these share: refresh resets it,
 * load-more increments it, and the callback compares it with pageStartIndex to choose between
 * replacing and appending rows. initListener uses swipe_refresh and adapter, so it must run after
 * initView has created them.
 */
package com.beldeno.gys.ui.activity.project.manage.attention;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.common.lib_base.view.ClearEditText;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.manage.ProjectAttentionTeamListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectAttentionTeamListResultBean;
import com.beldeno.gys.mvp.contract.project.manage.ProjectAttentionTeamListContract;
import com.beldeno.gys.mvp.presenter.project.manage.ProjectAttentionTeamListPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class ProjectAttentionTeamListActivity extends BaseUIActivity implements View.OnClickListener, ProjectAttentionTeamListContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private ClearEditText et_search_name;
    private ImageView iv_project_count;
    private TextView tv_all_team_count;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;


    /**
     * Page numbers start at 1; a response is treated as a first page only when pageNo equals this
     * value.
     */
    int pageStartIndex = 1;//分页起始下标
    int pageNo = 1;//当前加载第n页
    int pageSize = 10;//每页显示n条

    /**
     * Extra key written by startActivity and read back by getIntentData.
     */
    private static final String ID = "ID";
    /**
     * Stays 0 when the intent or the extra is missing, and that 0 is then sent as the project id.
     */
    int id;
    ProjectAttentionTeamListPresenter mPresenter;
    ProjectAttentionTeamListRequestBean bean;
    ProjectAttentionTeamListAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_project_attention_team_list;
    }

    @Override
    protected void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        et_search_name = findViewById(R.id.et_search_name);
        iv_project_count = findViewById(R.id.iv_project_count);
        tv_all_team_count = findViewById(R.id.tv_all_team_count);
        recyclerview = findViewById(R.id.recyclerview);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_title_center.setText("关注该项目的队伍");

        iv_title_left.setOnClickListener(this);


        // Starts with no data; rows arrive only through setNewData or addData in the presenter
        // callback.
        adapter = new ProjectAttentionTeamListAdapter(R.layout.item_look_team_all,null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        setupStatusLayoutManager();

    }

    private void setupStatusLayoutManager() {
        // The status views wrap swipe_refresh. Both retry clicks show the loading view and refetch
        // with pageNo unchanged, so they repeat whichever page was last requested.
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                .setEmptyLayout(inflate(R.layout.page_empty))
                .setEmptyClickViewID(R.id.item_empty)
                .setErrorLayout(inflate(R.layout.page_error))
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();

    }

    @Override
    protected void initData() {
        getIntentData();
        mPresenter = new ProjectAttentionTeamListPresenter(this);
        getData();
    }

    /**
     * Launch helper that puts the project id under the ID key.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, ProjectAttentionTeamListActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);

    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra(ID, 0);
        }
    }

    private void getData() {
        // A new request object is built on each call, so the filter always reflects the text in
        // et_search_name at that moment.
        bean = new ProjectAttentionTeamListRequestBean();
        bean.setName(UIUtils.getEditText(et_search_name));
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        bean.setProjectId(id);
        mPresenter.requestProjectAttentionTeamList(bean);
    }

    @Override
    protected void initListener() {

        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to the first page makes the callback replace the list instead of
                // appending to it.
                ProjectAttentionTeamListActivity.this.pageNo = pageStartIndex;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request is sent. An empty later page does not roll it
                // back; a failed one does, so the retry asks for the same page.
                ProjectAttentionTeamListActivity.this.pageNo++;
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
    }

    @Override
    public void showProjectAttentionTeamListData(ProjectAttentionTeamListResultBean resultData) {
        // The total label is rewritten on every response, later pages included, and the refresh
        // spinner is stopped whatever the outcome.
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        UIUtils.setText(tv_all_team_count, "对该业务感兴趣的队伍" + resultData.getTotal() + "个");
        List<ProjectAttentionTeamListResultBean.RecordsBean> list = resultData.getRecords();
        swipe_refresh.setRefreshing(false);
        LogUtils.e(mTag + "pageNo:" + pageNo + "   pageStartIndex:" + pageStartIndex);

        //1.请求数据时
        if (pageNo == pageStartIndex) {
            //首页加载空数据
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                // Clears the old rows before showing the empty layout inside the RecyclerView's
                // parent, so an empty refresh leaves no stale teams.
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }

        //第二页开始
        if (pageNo != pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // Example: page 3 comes back empty. With network the list is marked finished and
                // pageNo stays 3; without network pageNo returns to 2 and the failed state lets
                // the next load-more ask for page 3 again. The toast appears in both cases.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();//没有更多数据了
                } else {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // New records go after the existing rows, and the load-more footer returns to
                // idle.
                adapter.addData(list);//有更多数据
                adapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only the title's back button is registered with this listener.
        switch (v.getId()) {
            case R.id.iv_title_left:
                ProjectAttentionTeamListActivity.this.finish();
                break;
        }
    }
}
