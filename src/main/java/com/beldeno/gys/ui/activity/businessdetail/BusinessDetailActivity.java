package com.beldeno.gys.ui.activity.businessdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.business.BusinessAttentionCancelRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelResultBean;
import com.beldeno.gys.bean.business.BusinessAttentionRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionResultBean;
import com.beldeno.gys.bean.business.BusinessDetailResultBean;
import com.beldeno.gys.bean.business.PublishDetailRequestBean;
import com.beldeno.gys.bean.home.PublishDetailHeaderBean;
import com.beldeno.gys.bean.home.PublishDetailMultiResultBean;
import com.beldeno.gys.mvp.contract.BusinessDetailContract;
import com.beldeno.gys.mvp.presenter.BusinessDetailPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.businessdetail.adapter.PublishDetailMultiAdapter;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 业务详情（公司发布的找队伍业务）
 * <p>
 * Opened with the business (work) id, either through startActivity or through the ARouter path
 * "/team/BusinessDetailActivity" with an int "workId"; both use the same extra. Shows the header,
 * the company / project / team block and the equipment and material tables through
 * PublishDetailMultiAdapter, and lets the user follow or unfollow the business. Returns no result.
 */
@Route(path = "/team/BusinessDetailActivity")
public class BusinessDetailActivity extends BaseUIActivity implements View.OnClickListener, BusinessDetailContract.View {
    /**
     * Extra key shared by startActivity and the ARouter callers (withInt("workId", ...)).
     */
    private static final String WORK_ID = "workId";

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private RecyclerView recyclerview;
    private LinearLayout item_attention;
    private TextView tv_attention;

    BusinessDetailPresenter mPresenter;
    PublishDetailMultiAdapter adapter;
    /**
     * 业务id；0 when the caller gave none, in which case nothing is requested.
     */
    int workId;
    /**
     * The detail reply carries no follow state, so the screen starts as not followed and keeps
     * track of the follow / unfollow replies itself.
     */
    boolean isAttention;

    /**
     * 跳转业务详情
     *
     * @param id 业务（作业）id
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, BusinessDetailActivity.class);
        intent.putExtra(WORK_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_business_detail;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        recyclerview = findViewById(R.id.recyclerview);
        item_attention = findViewById(R.id.item_attention);
        tv_attention = findViewById(R.id.tv_attention);

        tv_title_center.setText("业务详情");
        UIUtils.setText(tv_attention, "关注");

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(lm);

        iv_title_left.setOnClickListener(this);
        item_attention.setOnClickListener(this);

        setupStatusLayoutManager();
    }

    private void setupStatusLayoutManager() {
        // Tapping the empty or the error view loads the detail again.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerview)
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
        // The id must be read and the presenter created before getData, which uses both.
        getIntentData();
        mPresenter = new BusinessDetailPresenter(this);
        getData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            workId = intent.getIntExtra(WORK_ID, 0);
            LogUtils.e(mTag + "getIntentData--workId:" + workId);
        }
    }

    /**
     * 请求业务详情
     */
    private void getData() {
        if (workId <= 0) {
            showError("暂无数据");
            return;
        }
        PublishDetailRequestBean bean = new PublishDetailRequestBean();
        bean.setId(workId);
        mPresenter.requestPublishDetail(bean);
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
            case R.id.item_attention:
                if (workId <= 0) {
                    return;
                }
                if (isAttention) {
                    getAttentionCancelData();
                } else {
                    getAttentionData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关注
     */
    private void getAttentionData() {
        BusinessAttentionRequestBean bean = new BusinessAttentionRequestBean();
        bean.setWorkId(workId);
        mPresenter.requestBusinessAttention(bean);
    }

    /**
     * 取消关注. The detail reply has no follow record id, so the business id is sent as focusId.
     */
    private void getAttentionCancelData() {
        BusinessAttentionCancelRequestBean bean = new BusinessAttentionCancelRequestBean();
        bean.setFocusId(workId);
        mPresenter.requestBusinessAttentionCancel(bean);
    }

    /**
     * Once the detail is shown, a failed follow / unfollow only shows its message; the error page
     * is for a detail that could not be loaded.
     */
    @Override
    public void showError(String msg) {
        if (adapter != null) {
            ToastUtils.showLongToast(msg);
            checkLogin(msg);
            return;
        }
        super.showError(msg);
    }

    @Override
    public void showPublishDetailData(BusinessDetailResultBean businessDetailResultBean) {
        if (businessDetailResultBean == null) {
            showError("暂无数据");
            return;
        }
        // Row 1 is the header, built here from the detail; rows 2 and 3 share the detail bean.
        List<PublishDetailMultiResultBean> list = new ArrayList<>();
        list.add(new PublishDetailMultiResultBean(PublishDetailMultiResultBean.ITEM_HEADER, getHeaderBean(businessDetailResultBean)));
        list.add(new PublishDetailMultiResultBean(PublishDetailMultiResultBean.ITEM_DETAIL, businessDetailResultBean));
        list.add(new PublishDetailMultiResultBean(PublishDetailMultiResultBean.ITEM_TABLE, businessDetailResultBean));

        adapter = new PublishDetailMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
        if (statusLayoutManager != null) {
            statusLayoutManager.showSuccessLayout();
        }
    }

    /**
     * The header names the business by the team types it needs, e.g. "A | B", or by the company
     * when no team type is given. The address is the project's when there is a project, else the
     * company's. The detail reply has no publish time, so the time stays empty.
     */
    private PublishDetailHeaderBean getHeaderBean(BusinessDetailResultBean bean) {
        PublishDetailHeaderBean headerBean = new PublishDetailHeaderBean();
        StringBuilder sbName = new StringBuilder();
        List<BusinessDetailResultBean.TeamWorksBean> teamWorks = bean.getTeamWorks();
        if (teamWorks != null) {
            for (BusinessDetailResultBean.TeamWorksBean teamWork : teamWorks) {
                if (StringUtils.isNotNull(teamWork.getTeamTypeName())) {
                    sbName.append(teamWork.getTeamTypeName()).append(" | ");
                }
            }
        }
        String name = GysUtils.getReplaceLine(sbName.toString());
        if (StringUtils.isNull(name)) {
            name = bean.getCompanyName();
        }
        headerBean.setName(name);

        BusinessDetailResultBean.CompanyProjectBean companyProject = bean.getCompanyProject();
        if (companyProject != null && companyProject.getProjectAddress() != null) {
            headerBean.setCompanyAddress(companyProject.getProjectAddress().getName());
        } else {
            headerBean.setCompanyAddress(bean.getCompanyAddress());
        }
        return headerBean;
    }

    @Override
    public void showBusinessAttentionData(BusinessAttentionResultBean businessAttentionResultBean) {
        ToastUtils.showLongToast("关注成功");
        UIUtils.setText(tv_attention, "已关注");
        isAttention = true;
    }

    @Override
    public void showBusinessAttentionCancelData(BusinessAttentionCancelResultBean businessAttentionCancelResultBean) {
        ToastUtils.showLongToast("取消关注");
        UIUtils.setText(tv_attention, "关注");
        isAttention = false;
    }
}
