/*
 * Shows the audit query list as a pull-to-refresh RecyclerView. initView wires the title bar, the
 * adapter and a status layout, and initData sends the first request through getData. getData hands
 * a request bean to a presenter, which reports back through showAuditQueryListData. That callback
 * stops the refresh spinner and compares pageNo with pageStartIndex to decide whether to replace
 * the rows (first page) or append to them (later pages). Pull-to-refresh and taps on the empty or
 * error page all go back through getData.
 */
package com.tormevex.feature_common.ui.activity.audit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.AuditQueryRequestBean;
import com.tormevex.feature_common.bean.AuditQueryResultBean;
import com.tormevex.feature_common.mvp.contract.AuditQueryContract;
import com.tormevex.feature_common.mvp.presenter.AuditQueryPresenter;
import com.tormevex.feature_common.ui.activity.audit.adapter.AuditQueryAdapter;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Acts as the contract's View so the presenter can deliver results, and as the click listener for
 * the back button.
 */
public class AuditQueryActivity extends BaseUIActivity implements AuditQueryContract.View, View.OnClickListener {


    private ImageButton iv_title_left;

    private TextView tv_title_center;

    private Toolbar tb_center;



    private TextView tv_time;

    private TextView tv_status;


    private RecyclerView recyclerview;


    private SwipeRefreshLayout swipe_refresh;



    AuditQueryAdapter adapter;

    /**
     * When pageNo equals pageStartIndex, showAuditQueryListData treats the result as a first-page
     * load and replaces the rows; any other value makes it append.
     */
    int pageStartIndex = 1;
    int pageNo = 1;// 页码
    int pageSize = 10;// 条目


    @Override
    public int setLayout() {
        return R.layout.common_activity_audit_query;
    }


    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_status = (TextView) findViewById(R.id.tv_status);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        tv_title_center.setText("审核查询");
        iv_title_left.setOnClickListener(this);



        // Starts with no data (a null list); rows arrive later through setNewData or addData.
        adapter = new AuditQueryAdapter(R.layout.common_item_audit,null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // not enough data to load more, hide load more view
        adapter.disableLoadMoreIfNotFullPage();

        // Must run after swipe_refresh is found, because the status layout is built around that
        // view.
        setupStatusLayoutManager();

    }

    private void setupStatusLayoutManager() {
        // statusLayoutManager is inherited rather than declared here; it lets the empty, error and
        // loading pages take the place of the refresh layout.
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                //设置空数据布局
                .setEmptyLayout(inflate(R.layout.page_empty))
                //设置空数据布局内嵌套的view的点击id
                .setEmptyClickViewID(R.id.item_empty)
                //设置错误显示的布局
                .setErrorLayout(inflate(R.layout.page_error))
                .setErrorClickViewID(R.id.tv_error)
                //空数据、错误界面点击后重新加载
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Switches to the loading page before re-requesting, so the tapped empty
                        // page does not stay on screen during the request.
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
        getData();
    }

    @Override
    protected void initListener() {


        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting to the first page makes the next result replace the list instead of
                // appending to it.
                pageNo = pageStartIndex;
                getData();
            }
        });
    }


    private void getData() {
        // A new presenter, bound to this view, is built for every request.
        AuditQueryPresenter mPresenter = new AuditQueryPresenter(this);

        // The bean is passed on as created, with no fields set in this method.
        AuditQueryRequestBean bean = new AuditQueryRequestBean();

        mPresenter.requestAuditQuery(bean);
    }


    @Override
    @NoDoubleClick
    public void onClick(View v) {

        // Only the back button is registered with this listener.
        if (v.getId() == R.id.iv_title_left){
            finish();
        }

    }


    @Override
    public void showAuditQueryListData(AuditQueryResultBean resultData) {

        List<AuditQueryResultBean.ListBean> list = resultData.getList();
        // Stops the pull-to-refresh spinner for every result, whether it is a first page or a
        // later one.
        swipe_refresh.setRefreshing(false);
        {



            // First page: a non-empty list replaces all rows. A null or empty list clears the rows
            // and shows page_empty inside the RecyclerView's parent.
            if (pageNo == pageStartIndex) {
                if (list != null && list.size() != 0) {
                    LogUtils.e(mTag + "首页有数据");
                    adapter.setNewData(list);
                } else {
                    LogUtils.e(mTag + "首页数据空");
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());

                }
            }

            // Later pages: a non-empty list is appended and load-more is marked complete.
            // Otherwise a toast is shown, and load-more is ended when the network is available or
            // marked failed when it is not.
            if (pageNo != pageStartIndex) {
                if (list != null && list.size() != 0) {
                    LogUtils.e(mTag + "有更多数据");
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                } else {
                    LogUtils.e(mTag + "没有更多数据");
                    ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                    if (NetworkUtils.isNetworkAvaiable(mContext)) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreFail();
                    }
                }
            }
        }
    }


}
