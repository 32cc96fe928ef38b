/*
 * Shows a company's details and follows or unfollows the company. The detail, follow and unfollow
 * requests all go through one CompanyDetailPresenter, created by whichever of them runs first.
 * requestType records the kind of request sent last. The follow state is reported to the host
 * activity through AttentionCallback, if the host implements it: once after the details load, from
 * focusFlag, and after each follow or unfollow succeeds.
 */
package com.beldeno.gys.ui.fragment.companytab.v1;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyAttentionCancelRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelResultBean;
import com.beldeno.gys.bean.company.CompanyAttentionRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionResultBean;
import com.beldeno.gys.bean.company.CompanyDetailHeaderBean;
import com.beldeno.gys.bean.company.CompanyDetailMultiResultBean;
import com.beldeno.gys.bean.company.CompanyDetailRequestBean;
import com.beldeno.gys.bean.company.CompanyDetailResultBean;
import com.beldeno.gys.mvp.contract.CompanyDetailContract;
import com.beldeno.gys.mvp.presenter.CompanyDetailPresenter;
import com.beldeno.gys.ui.activity.company.detail.adapter.CompanyDetailMultiAdapter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;

import java.util.ArrayList;
import java.util.List;

public class CompanyInformationFragment extends BaseUIFragment implements CompanyDetailContract.View {

    private RecyclerView recyclerview;

    int companyId;
    /**
     * 1 is reported as followed and 0 as not followed; any other value notifies nothing.
     */
    int isAttention;
    CompanyDetailPresenter mPresenter;
    int requestType = 0;//0获取详情 1请求关注 2请求取消关注
    private AttentionCallback attentionCallback;

    public void setData(int companyId) {
        // Sends a detail request for the new id right away, even before initData has run.
        LogUtils.e(mTag + "setData");
        this.companyId = companyId;
        getData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays null when the host does not implement the interface, and then every notification
        // is skipped.
        if (context instanceof AttentionCallback) {
            attentionCallback = (AttentionCallback) context;
        }
    }

    @Override
    public int setLayout() {
        LogUtils.e(mTag + "setLayout");
        return R.layout.fragment_company_business;
    }

    @Override
    public void initView(@NonNull View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        LogUtils.e(mTag + "initData");
        mPresenter = new CompanyDetailPresenter(this);
        // Overwrites any id given to setData, then requests the details again.
        companyId = getArguments().getInt("CompanyId");
        LogUtils.e(mTag + "companyId--" + companyId);
        getData();
    }

    private void getData() {
        CompanyDetailRequestBean requestBean = new CompanyDetailRequestBean();
        requestBean.setId(companyId);
        // Created here too, so setData can send a request before initData has made the presenter.
        if (mPresenter == null) {
            mPresenter = new CompanyDetailPresenter(this);
        }
        requestType = 0;
        mPresenter.requestCompanyDetail(requestBean);
    }

    public void getAttentionData() {
        CompanyAttentionRequestBean requestBean = new CompanyAttentionRequestBean();
        requestBean.setCompanyId(companyId);
        if (mPresenter == null) {
            mPresenter = new CompanyDetailPresenter(this);
        }
        requestType = 1;
        mPresenter.requestCompanyAttention(requestBean);
    }

    public void getAttentionCancelData() {
        CompanyAttentionCancelRequestBean requestBean = new CompanyAttentionCancelRequestBean();
        // Unfollowing sends the company id as the focus id.
        requestBean.setFocusId(companyId);
        if (mPresenter == null) {
            mPresenter = new CompanyDetailPresenter(this);
        }
        requestType = 2;
        mPresenter.requestCompanyAttentionCancel(requestBean);
    }

    @Override
    public void initListener(@NonNull View view) {

    }

    @Override
    public void showCompanyDetailData(CompanyDetailResultBean resultData) {
        isAttention = resultData.getFocusFlag();
        // A result with focusFlag other than 0 or 1 leaves the host's follow state as it was.
        if (isAttention == 1 && attentionCallback != null) {
            attentionCallback.attentionCallback(true);
        } else if (isAttention == 0 && attentionCallback != null) {
            attentionCallback.attentionCallback(false);
        }

        List<CompanyDetailMultiResultBean> multiBeanList = new ArrayList<>();
        CompanyDetailHeaderBean headerBean = new CompanyDetailHeaderBean();
        headerBean.setCompanyName(resultData.getCompanyName());

        headerBean.setCompanyPersonNum(resultData.getCompanyPersonNum() + "人");
        headerBean.setCompanyType(resultData.getCompanyNature() + "");

        CompanyDetailMultiResultBean bean1 = new CompanyDetailMultiResultBean(1, headerBean);
        CompanyDetailMultiResultBean bean2 = new CompanyDetailMultiResultBean(2, resultData);
        multiBeanList.add(bean1);
        multiBeanList.add(bean2);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // A new adapter is attached on every detail response.
        CompanyDetailMultiAdapter adapter = new CompanyDetailMultiAdapter(mContext, multiBeanList);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showCompanyAttentionData(CompanyAttentionResultBean resultData) {
        ToastUtils.showLongToast("关注成功");
        if (attentionCallback != null) {
            attentionCallback.attentionCallback(true);
        }
    }

    @Override
    public void showCompanyAttentionCancelData(CompanyAttentionCancelResultBean resultData) {
        ToastUtils.showLongToast("取消关注");
        if (attentionCallback != null) {
            attentionCallback.attentionCallback(false);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg) {
        // Replaces the base behaviour: only a toast is shown, with no reset of the indicators and
        // no redirect to login.
        ToastUtils.showLongToast(msg);
    }

    /**
     * Implemented by the host activity; true means the company is now followed.
     */
    public interface AttentionCallback {
        void attentionCallback(boolean attention);
    }
}
