/*
 * Shows a pull-to-refresh list of audit query results. initView binds the views and the list
 * adapter and builds a status layout whose empty and error views retry the request, initData makes
 * the first request, and the refresh listener repeats it from the first page. getData builds a new
 * AuditQueryPresenter and a fresh AuditQueryRequestBean for every request, and results come back
 * through showAuditQueryListData, which uses pageNo to choose between replacing the list and
 * appending to it.
 */
package com.tormevex.feature_company.ui.activity.audit;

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
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.usercenter.AuditQueryRequestBean;
import com.tormevex.feature_company.bean.usercenter.AuditQueryResultBean;
import com.tormevex.feature_company.mvp.contract.AuditQueryContract;
import com.tormevex.feature_company.mvp.presenter.AuditQueryPresenter;
import com.tormevex.feature_company.ui.activity.audit.adapter.AuditQueryAdapter;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Description :  审核查询界面
 **/
public class AuditQueryActivity extends BaseUIActivity implements AuditQueryContract.View, View.OnClickListener {
    //布局控件
    private ImageButton iv_title_left;
    private TextView tv_time;
    private TextView tv_status;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;
    private TextView tv_title_center;
    private Toolbar tb_center;

    AuditQueryAdapter adapter;
    /**
     * pageNo starts equal to pageStartIndex, so a response counts as the first page until pageNo
     * is changed.
     */
    int pageStartIndex = 1;//页码默认从1开始
    int pageNo = 1;//请求页码(第几页)
    int pageSize = 10;//每页显示个数

    @Override
    public int setLayout() {
        return R.layout.company_activity_audit_query;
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

        // The adapter starts with a null list; rows are filled later by setNewData or addData in
        // showAuditQueryListData.
        adapter = new AuditQueryAdapter(R.layout.company_item_audit, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // Called after bindToRecyclerView, so the adapter already has the RecyclerView it checks
        // to see whether the first page fills the screen.
        adapter.disableLoadMoreIfNotFullPage();

        setupStatusLayoutManager();

    }

    //设置空、错误视图
    private void setupStatusLayoutManager() {
        // The status views wrap swipe_refresh; tapping item_empty on the empty layout or tv_error
        // on the error layout switches to the loading layout and calls getData again, while
        // onCustomerChildClick does nothing.
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                .setEmptyLayout(inflate(R.layout.page_empty))
                .setEmptyClickViewID(R.id.item_empty)
                .setErrorLayout(inflate(R.layout.page_error))
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();//加载中视图
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();//加载中视图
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
                // Refresh resets to the first page so that the response replaces the whole list
                // instead of being appended to it.
                pageNo = pageStartIndex;
                getData();
            }
        });
    }

    /**
     * Each call creates a fresh presenter bound to this view and sends it a newly built request
     * bean; the answer arrives in showAuditQueryListData.
     */
    private void getData() {
        AuditQueryPresenter mPresenter = new AuditQueryPresenter(this);
        AuditQueryRequestBean auditListRequest = new AuditQueryRequestBean();
        mPresenter.requestAuditQuery(auditListRequest);
    }


    @NoDoubleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_left) {
            this.finish();
        }
    }


    @Override
    public void showAuditQueryListData(AuditQueryResultBean dataList) {
        // dataList is used at once, so this method expects a non-null result from the presenter.
        List<AuditQueryResultBean.ListBean> list = dataList.getList();


        // Stops the refresh spinner on every response, first page or later.
        swipe_refresh.setRefreshing(false);

        // First page: a null or empty list clears the adapter and shows page_empty in the
        // RecyclerView's parent; otherwise the new list replaces any old rows.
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
        // Later pages: an empty list shows a toast, then ends load-more if the network is
        // available or marks the load as failed if it is not; a non-empty list is appended and the
        // load-more state is reset for the next page.
        if (pageNo != pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }


    }


}
