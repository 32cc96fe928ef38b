/*
 * Binds company records into list rows showing avatar, name, first qualification, nature and
 * address, and opens that company's cooperation project list when a row is tapped. A cancel
 * listener can be stored and read back through the accessors.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.company.tab.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.StringUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.company.CompanyCooperationListResultBean;
import com.beldeno.gys.ui.activity.project.cooperation.list.CompanyCooperationProjectListActivity;

import java.util.List;

public class CompanyCooperationListAdapter extends BaseQuickAdapterTag<CompanyCooperationListResultBean.RecordsBean> {

    private onSwipeListener mOnSwipeListener;

    public CompanyCooperationListAdapter(int layoutResId, List<CompanyCooperationListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCooperationListResultBean.RecordsBean item) {

        String avatarUrl = item.getAvatarUrl();
        // An avatar missing according to StringUtils.isNull is replaced by a fixed default image
        // address before loading.
        if (StringUtils.isNull(avatarUrl)){
            avatarUrl = "https://assets.example/avatar.png";
        }
        GlideUtils.loadImageView(mContext, avatarUrl, (ImageView) helper.getView(R.id.iv_company));
        //企业资质
        List<CompanyCooperationListResultBean.RecordsBean.AptitudeBean> aptitudeList = item.getAptitude();
        // An empty qualification text makes the setGone call below hide the certification label.
        String certificationName = "";
        if (aptitudeList != null && aptitudeList.size() > 0) {
            certificationName = aptitudeList.get(0).getName();
        }
        helper.setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_certification, certificationName)
                .setText(R.id.tv_company_nature, item.getCompanyNatureStr())
                .setText(R.id.tv_location, "企业地址：" + item.getCompanyAddress());
        helper.setGone(R.id.tv_certification, !StringUtils.isNull(certificationName));
        // Hides the whole nature container when the nature text is missing, not just its text
        // view.
        helper.setGone(R.id.item_company_nature, !StringUtils.isNull(item.getCompanyNatureStr()));

        helper.getView(R.id.item).setOnClickListener(view -> {
            //跳转项目列表页面
            CompanyCooperationProjectListActivity.startActivity(mContext, item.getCompanyId() );
        });
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnCancelListener(onSwipeListener mOnCancelListener) {
        this.mOnSwipeListener = mOnCancelListener;
    }

    public interface onSwipeListener {
        void onCancel(int pos,int id);
    }
}
