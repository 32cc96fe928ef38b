/*
 * Shows a read-only preview of one company's basic information. A caller starts it through
 * startActivity, which puts an int company id into the intent. initData reads that id back, wraps
 * it in a request bean and asks a presenter, created with this activity as its view, to fetch the
 * data. The result comes back through showCompanyBasicInfoPreviewData. That method either shows a
 * placeholder and a toast when the result is null, or fills the header views and gives a one-item
 * list to a multi-type adapter in the RecyclerView. The left title button closes the screen.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPreviewMultiResultBean;
import com.tormevex.feature_company.mvp.contract.companybasicinfo.CompanyBasicInfoPreviewContract;
import com.tormevex.feature_company.mvp.presenter.companybasicinfo.CompanyBasicInfoPreviewPresenter;
import com.tormevex.feature_company.ui.activity.companyinfo.v2.adapter.CompanyBasicInfoPreviewMultiAdapterV2;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司预览 新
 */
public class CompanyBasicInfoPreviewActivityV2 extends BaseUIActivity implements View.OnClickListener, CompanyBasicInfoPreviewContract.View {

    /**
     * Extra key shared by startActivity, which writes the id, and getIntentData, which reads it,
     * so both sides always use the same key.
     */
    private static final String ID = "ID";
    private ImageButton iv_title_left;
    private RecyclerView recyclerview;
    private CircleImageView iv_avatar;
    private LinearLayout item_top_info;
    private ImageView iv_phone;
    private ImageView iv_team;
    private TextView tv_company_tag;
    TextView tv_title_right;
    private TextView tv_title_center;
    private Toolbar tb_center;
    /**
     * Company id taken from the launch intent; it stays 0 when there is no intent or no such
     * extra, and is then sent in the request as it is.
     */
    int companyId;
    private TextView tv_top_info_none;
    private TextView tv_company_name;
    private TextView tv_phone;


    @Override
    public int setLayout() {
        // ARouter injection is run here, alongside returning the layout id that the base class
        // inflates.
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_company_basic_info_preview_v2;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_right = findViewById(R.id.tv_title_right);
        tb_center = findViewById(R.id.tb_center);
        tv_top_info_none =
                findViewById(R.id.tv_top_info_none);
        tv_company_name = findViewById(R.id.tv_company_name);

        iv_team = findViewById(R.id.iv_team);
        tv_company_tag = findViewById(R.id.tv_company_tag);

        iv_phone = findViewById(R.id.iv_phone);
        tv_phone = findViewById(R.id.tv_phone);

        item_top_info = findViewById(R.id.item_top_info);
        iv_avatar = findViewById(R.id.iv_avatar);

        recyclerview = findViewById(R.id.recyclerview);

        //初始化标题
        tv_title_center.setText("企业信息预览");
        // Only the left title button gets this activity as its click listener, so onClick needs to
        // handle just that id.
        iv_title_left.setOnClickListener(this);

    }

    /**
     * Static launcher; the id passed in is stored under ID so that getIntentData can read it when
     * the screen loads.
     */
    public static void startActivity(Context context,int id) {
        Intent intent = new Intent(context, CompanyBasicInfoPreviewActivityV2.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            // getIntExtra returns the default 0 when the extra is absent.
            companyId = intent.getIntExtra(ID, 0);
        }
    }

    @Override
    protected void initData() {
        // Has to run before the request is built, because the request copies companyId.
        getIntentData();
        // The presenter receives this activity as its contract view, so the fetched result is
        // delivered back through showCompanyBasicInfoPreviewData.
        CompanyBasicInfoPreviewPresenter mPresenter = new CompanyBasicInfoPreviewPresenter(this);
        CompanyBasicInfoPeviewRequestBean requestBean = new CompanyBasicInfoPeviewRequestBean();
        requestBean.setId(companyId);
        mPresenter.requestCompanyBasicInfoPreview(requestBean);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        }
    }


    @Override
    public void showCompanyBasicInfoPreviewData(CompanyBasicInfoPeviewResultBean resultData) {
        // On a null result the placeholder replaces the header and the method returns early, so no
        // adapter is set on the RecyclerView.
        if (null == resultData) {
            UIUtils.setViewVisible(tv_top_info_none);
            UIUtils.setViewGone(item_top_info);
            ToastUtils.showLongToast("暂无数据");
            return;
        } else {
            UIUtils.setViewVisible(item_top_info);
            UIUtils.setViewGone(tv_top_info_none);
        }
        String companyNatureStr = resultData.getCompanyNatureStr();
        int companyPersonNum = resultData.getCompanyPersonNum();
        // Head count is turned into a label; for example, 25 becomes "25人", which is shown in the
        // tag view.
        String teamStr = companyPersonNum + "人";
        //显示数据

        GlideUtils.loadImageView(mContext, resultData.getAvatarUrl(), iv_avatar);
        UIUtils.setText(tv_company_name, resultData.getCompanyName());
        UIUtils.setText(tv_company_tag, teamStr);
        UIUtils.setText(tv_phone, "联系方式：" + resultData.getPhone());

        List<CompanyBasicInfoPreviewMultiResultBean> mDatas = new ArrayList<>();

        // The whole result is wrapped in a single list entry with type value 2, so the adapter
        // receives exactly one item holding all the data.
        CompanyBasicInfoPreviewMultiResultBean companyBasicPreviewMultiResultBean = new CompanyBasicInfoPreviewMultiResultBean(2, resultData);

        mDatas.add(companyBasicPreviewMultiResultBean);
        //初始化recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置方向
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //绑定
        recyclerview.setLayoutManager(linearLayoutManager);
        //设置适配器
        CompanyBasicInfoPreviewMultiAdapterV2 adapter = new CompanyBasicInfoPreviewMultiAdapterV2(mContext, mDatas);
        // Each callback builds a new layout manager and adapter, which replace any set before.
        recyclerview.setAdapter(adapter);
    }
}
