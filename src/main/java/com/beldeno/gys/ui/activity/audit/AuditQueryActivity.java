/*
 * Lists the user's audit records in two sections. initData and each pull-to-refresh call getData,
 * which creates a fresh AuditQueryPresenter and sends an AuditQueryRequestBean with no fields set.
 * The presenter answers through showAuditQueryListData. That callback wraps the one result in two
 * items, of type 1 and type 2, which AuditListMultiAdapter renders as the company list and the
 * team list, and it installs a new adapter each time. The empty and error pages from
 * setupStatusLayoutManager retry through the same getData.
 */
package com.beldeno.gys.ui.activity.audit;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.usercenter.audit.AuditListMultiResultBean;
import com.beldeno.gys.bean.usercenter.audit.AuditListResultBean;
import com.beldeno.gys.bean.usercenter.request.AuditQueryRequestBean;
import com.beldeno.gys.mvp.contract.audit.AuditListContract;
import com.beldeno.gys.mvp.presenter.audit.AuditQueryPresenter;
import com.beldeno.gys.ui.activity.audit.adapter.AuditListMultiAdapter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * ARouter opens this screen by this path string; setLayout calls inject on the instance before the
 * layout id is returned.
 */
@Route(path = "/common/AuditQueryActivity")
public class AuditQueryActivity extends BaseUIActivity implements AuditListContract.View, View.OnClickListener {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;

    private TextView tv_time;
    private TextView tv_status;
    private RecyclerView recyclerview;
    AuditListMultiAdapter adapter;
    private SwipeRefreshLayout swipe_refresh;

    /**
     * Pages count from 1; a refresh resets pageNo to this start value before reloading.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;

    @Override
    public int setLayout() {
        ARouter.getInstance().inject(this);
        return R.layout.activity_audit_query;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        tv_time = findViewById(R.id.tv_time);
        tv_status = findViewById(R.id.tv_status);
        recyclerview = findViewById(R.id.recyclerview);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        tv_title_center.setText("审核查询");

        iv_title_left.setOnClickListener(this);

        // The adapter starts with no data, so the list is empty until the first response;
        // disableLoadMoreIfNotFullPage keeps the load-more footer off while the items do not fill
        // the list.
        adapter = new AuditListMultiAdapter(mContext, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();

        setupStatusLayoutManager();
    }

    private void setupStatusLayoutManager() {
        // Empty and error pages replace swipe_refresh; tapping item_empty or tv_error shows the
        // loading page and calls getData again.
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
                }).build();
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        // A pull-down resets pageNo to the start index and sends the query again;
        // showAuditQueryListData stops the spinner when the result arrives.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = pageStartIndex;
                getData();
            }
        });
    }

    private void getData() {
        // A new presenter bound to this view is built on every call.
        AuditQueryPresenter mPresenter = new AuditQueryPresenter(this);

        //请求参数
        AuditQueryRequestBean bean = new AuditQueryRequestBean();

        // The result comes back through showAuditQueryListData.
        mPresenter.requestAuditQuery(bean);
    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }


    @Override
    public void showAuditQueryListData(AuditListResultBean resultData) {
        // Stops the refresh spinner started by a pull-down.
        swipe_refresh.setRefreshing(false);

        List<AuditListMultiResultBean> list = new ArrayList<>();

        // The same result object backs both items; type 1 selects the company section and type 2
        // the team section in AuditListMultiAdapter, and this order puts companies above teams.
        AuditListMultiResultBean auditListMultiResultBean1 = new AuditListMultiResultBean(1,resultData);
        AuditListMultiResultBean auditListMultiResultBean2 = new AuditListMultiResultBean(2,resultData);
        list.add(auditListMultiResultBean1);
        list.add(auditListMultiResultBean2);

        // A new layout manager and adapter replace the ones set in initView on every response, so
        // the list shows exactly these two section items.
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        adapter = new AuditListMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
    }
}
