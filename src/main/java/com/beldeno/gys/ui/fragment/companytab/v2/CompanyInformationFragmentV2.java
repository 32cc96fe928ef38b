/*
 * Loads one company's detail through CompanyDetailPresenter, shows it as a two-row list, and
 * follows or unfollows that company on request. Each request stores its kind in requestType just
 * before the presenter call. Each result comes back through one of the three show methods of
 * CompanyDetailContract.View. The follow state from the detail, and the outcome of a follow or an
 * unfollow, go to the host when it implements AttentionCallback. The company id comes from the
 * CompanyId argument in initData, or from setData, which also fetches again at once.
 */
package com.beldeno.gys.ui.fragment.companytab.v2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyAttentionCancelRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelResultBean;
import com.beldeno.gys.bean.company.CompanyAttentionRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionResultBean;
import com.beldeno.gys.bean.company.CompanyDetailMultiResultBean;
import com.beldeno.gys.bean.company.CompanyDetailRequestBean;
import com.beldeno.gys.bean.company.CompanyDetailResultBean;
import com.beldeno.gys.mvp.contract.CompanyDetailContract;
import com.beldeno.gys.mvp.presenter.CompanyDetailPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.companytab.v2.adapter.CompayInfomationMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyInformationFragmentV2 extends BaseUIFragment implements CompanyDetailContract.View {
    CompayInfomationMultiAdapter adapter;
    private RecyclerView recyclerview;
    int companyId;
    CompanyDetailPresenter mPresenter;
    private AttentionCallback attentionCallback;
    /**
     * The host implements this, and the value is true when the company is followed and false when
     * it is not.
     */
    public interface AttentionCallback{
        void attentionCallback(boolean attention);
    }
    /**
     * setData may run before initData, because getData creates the presenter if it is still null.
     */
    public void setData(int companyId){
        LogUtils.e(mTag+"setData");
        this.companyId = companyId;
        getData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callback leaves it null, and every notify below is
        // then skipped.
        if (context instanceof AttentionCallback){
            attentionCallback = (AttentionCallback) context;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_company_information_v2;
    }

    @Override
    public void initView(View view) {
         recyclerview = view.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        mPresenter = new CompanyDetailPresenter(this);
        // Requires fragment arguments, and a missing CompanyId key reads as 0.
        companyId = getArguments().getInt("CompanyId");
        LogUtils.e(mTag+"companyId--"+companyId);
        getData();
    }
    private void getData() {
        CompanyDetailRequestBean bean = new CompanyDetailRequestBean();
        bean.setId(companyId);
        if (mPresenter == null) {
            mPresenter = new CompanyDetailPresenter(this);
        }
        // Reset to 0 so the request now in flight is recorded as a detail fetch.
        requestType = 0;
        mPresenter.requestCompanyDetail(bean);
    }
    int requestType = 0; //0-详情 1-关注 2-取消关注

    public void getAttentionData() {
        CompanyAttentionRequestBean bean = new CompanyAttentionRequestBean();
        bean.setCompanyId(companyId);
        if (mPresenter == null) {
            mPresenter = new CompanyDetailPresenter(this);
        }
        requestType = 1;
        mPresenter.requestCompanyAttention(bean);
    }
    public void getAttentionCancelData() {
        CompanyAttentionCancelRequestBean bean = new CompanyAttentionCancelRequestBean();
        // The cancel request passes the company id as its focus id.
        bean.setFocusId(companyId);
        if (mPresenter == null) {
            mPresenter = new CompanyDetailPresenter(this);
        }
        requestType = 2;
        mPresenter.requestCompanyAttentionCancel(bean);
    }
    @Override
    public void initListener(View view) {
    }

    int isAttention;
    @Override
    public void showCompanyDetailData(CompanyDetailResultBean resultData) {
        //是否关注：1-已关注 0-未关注
        isAttention = resultData.getFocusFlag();
        // A flag other than 1 or 0 notifies nothing.
        if (isAttention==1){
            if (attentionCallback!=null){
                attentionCallback.attentionCallback(true);
            }
        }else if (isAttention==0){
            if (attentionCallback!=null){
                attentionCallback.attentionCallback(false);
            }
        }

        List<CompanyDetailMultiResultBean> list = new ArrayList<>();
        // Both rows wrap the same result bean, and the type number 1 or 2 decides which layout the
        // adapter renders it with.
        CompanyDetailMultiResultBean bean1 = new CompanyDetailMultiResultBean(1, resultData);
        CompanyDetailMultiResultBean bean2 = new CompanyDetailMultiResultBean(2, resultData);
        list.add(bean1);
        list.add(bean2);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        // A new adapter replaces the previous one on every detail response, and this fragment is
        // handed to it after it is attached.
        adapter = new CompayInfomationMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
        adapter.setFragment(this);
    }

    @Override
    public void showCompanyAttentionData(CompanyAttentionResultBean resultData) {
        // Refetching the detail redraws the list and, when it arrives, reports the server's focus
        // flag again; the callback below reports true straight from this success.
        ToastUtils.showLongToast("关注成功");
        getData();
        if (attentionCallback!=null){
            attentionCallback.attentionCallback(true);
        }
    }

    @Override
    public void showCompanyAttentionCancelData(CompanyAttentionCancelResultBean resultData) {
        // As with following, the detail is refetched and the host is told false directly.
        ToastUtils.showLongToast("取消关注");
        getData();
        if (attentionCallback!=null){
            attentionCallback.attentionCallback(false);
        }
    }
}
