/*
 * Shows one project's details in a swipe-to-refresh list built from two separate requests, the
 * project detail and its business list, both keyed by the id in the launch intent. getData sends
 * both through the presenter. Each show callback stores its own row bean and rebuilds the list as
 * the detail row (type 1) followed by the business row (type 2), so the order stays fixed
 * whichever reply comes first. Pull-to-refresh, returning to the screen and a successful delete
 * all rerun getData.
 */
package com.tormevex.feature_company.ui.activity.projectinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailBusinessListResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailDeleteResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailMultiResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailBusinessListRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailDeleteRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;
import com.tormevex.feature_company.mvp.contract.ProjectInfoDetailContract;
import com.tormevex.feature_company.mvp.presenter.ProjectInfoDetailPresenter;
import com.tormevex.feature_company.ui.activity.projectinfo.adapter.ProjectInfoDetailMultiAdapter;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 项目信息详情页
 */
public class ProjectInfoDetailActivity extends BaseUIActivity implements View.OnClickListener, ProjectInfoDetailContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    /**
     * This is the adapter's backing list; the show callbacks clear and refill this same instance
     * and then notify, rather than assigning a new list.
     */
    List<ProjectInfoDetailMultiResultBean> list = new ArrayList<>();
    ProjectInfoDetailMultiAdapter adapter;
    ProjectInfoDetailPresenter mPresenter;

    /**
     * Intent extra key written by startActivity and read by getIntentData.
     */
    private static final String ID = "ID";
    /**
     * Project id taken from the intent; it stays 0 when the extra is absent.
     */
    int id_2;
    /**
     * Latest row for each reply, kept between callbacks so that one reply can rebuild the list
     * while the other's row is still present.
     */
    ProjectInfoDetailMultiResultBean bean1, bean2;


    @Override
    public int setLayout() {
        return R.layout.company_activity_project_info_detail;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        recyclerview = findViewById(R.id.recyclerview);
        swipe_refresh = findViewById(R.id.swipe_refresh);

        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        adapter = new ProjectInfoDetailMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
        // The adapter is given this activity, which it can use to reach public methods such as
        // deleteProjectInfo.
        adapter.setActivity(this);

        tv_title_center.setText("项目信息详情");

        iv_title_left.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Order matters: getData reads id_2 and calls mPresenter, so the id must be read and the
        // presenter created before it runs.
        getIntentData();
        mPresenter = new ProjectInfoDetailPresenter(this);
        getData();
    }

    private void getData() {
        ProjectInfoDetailRequestBean bean = new ProjectInfoDetailRequestBean();
        bean.setId(id_2);
        // The two requests are independent, and each result is handled by its own show method.
        mPresenter.requestProjectInfoDetail(bean);

        ProjectInfoDetailBusinessListRequestBean beanBusiness = new ProjectInfoDetailBusinessListRequestBean();
        beanBusiness.setId(id_2);
        mPresenter.requestProjectInfoDetailBusinessList(beanBusiness);
    }


    @Override
    protected void initListener() {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reruns both requests; the spinner is stopped by the first show callback
                // that arrives.
                getData();
            }
        });
    }

    @Override
    protected void onRestart() {
        // Reloads whenever the activity comes back after being stopped, so changes made on other
        // screens show up.
        super.onRestart();
        getData();
    }

    /**
     * Static launcher that puts the project id under the ID key, so callers need not know the
     * extra's name.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, ProjectInfoDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            id_2 = intent.getIntExtra(ID, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        }
    }

    @Override
    public void showProjectInfoDetail(ProjectInfoDetailResultBean resultData) {
        // Whichever reply lands first turns off the refresh spinner.
        swipe_refresh.setRefreshing(false);
        bean1 = new ProjectInfoDetailMultiResultBean(1, resultData);
        // Trace: if the business list arrives first the list is [bean2]; when the detail follows,
        // it becomes [bean1, bean2].
        list.clear();
        if (bean1 != null) {
            list.add(bean1);
        }
        if (bean2 != null) {
            list.add(bean2);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProjectInfoDetailBusinessList(ProjectInfoDetailBusinessListResultBean resultData) {
        swipe_refresh.setRefreshing(false);
        // The business row uses view type 2 so the adapter can tell it from the detail row.
        bean2 = new ProjectInfoDetailMultiResultBean(2, resultData);
        list.clear();
        if (bean1 != null) {
            list.add(bean1);
        }
        if (bean2 != null) {
            list.add(bean2);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProjectInfoDetailDelete(ProjectInfoDetailDeleteResultBean resultData) {
        ToastUtils.showLongToast("删除成功");
        // Reloads with the intent's id_2, not the id passed to deleteProjectInfo.
        getData();
    }

    /**
     * Builds a delete request for the given id, which can differ from id_2, and sends it through
     * the presenter; the delete result is handled in showProjectInfoDetailDelete.
     */
    public void deleteProjectInfo(int id) {
        ProjectInfoDetailDeleteRequestBean bean = new ProjectInfoDetailDeleteRequestBean();
        bean.setId(id);
        mPresenter.requestProjectInfoDetailDelete(bean);
    }
}
