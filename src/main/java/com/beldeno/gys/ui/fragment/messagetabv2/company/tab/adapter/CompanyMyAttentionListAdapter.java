/*
 * Binds followed-company records into list rows showing avatar, name, first qualification, nature
 * and address. A row tap opens the company detail screen, and the row's cancel button reports its
 * position and company id to the listener set through setOnCancelListener, which the follow-list
 * fragment uses to send the unfollow request. Rows with no avatar fall back to a fixed image
 * address.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.company.tab.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.StringUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyResultBean;
import com.beldeno.gys.ui.activity.company.detail.CompanyDetailActivity;

import java.util.List;

public class CompanyMyAttentionListAdapter extends BaseQuickAdapterTag<AttentionCompanyResultBean.RecordsBean> {

    private onSwipeListener mOnSwipeListener;

    public CompanyMyAttentionListAdapter(int layoutResId, List<AttentionCompanyResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionCompanyResultBean.RecordsBean item) {
        String avatarUrl = item.getAvatarUrl();
        if (StringUtils.isNull(avatarUrl)){
            avatarUrl = "https://assets.example/avatar.png";
        }
        GlideUtils.loadImageView(mContext, avatarUrl, (ImageView) helper.getView(R.id.iv_company));
        //企业资质
        List<AttentionCompanyResultBean.RecordsBean.AptitudeBean> aptitudeList = item.getAptitude();
        // Only the first qualification is shown; null or empty lists leave the text empty, which
        // the setGone call hides.
        String certificationName = "";
        if (aptitudeList != null && aptitudeList.size() > 0) {
            certificationName = aptitudeList.get(0).getName();
        }
        helper.setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_certification, certificationName)
                .setText(R.id.tv_company_nature, item.getCompanyNatureStr())
                .setText(R.id.tv_location, "企业地址：" + item.getCompanyAddress());
        helper.setGone(R.id.tv_certification, !StringUtils.isNull(certificationName));
        helper.setGone(R.id.item_company_nature, !StringUtils.isNull(item.getCompanyNatureStr()));

        helper.getView(R.id.item).setOnClickListener(view -> {
            // The detail screen is opened for this row's companyId.
            CompanyDetailActivity.startActivity(mContext, item.getCompanyId() );
        });


        // The position is read when the button is clicked, not when the row is bound, so it
        // reflects later inserts or removals. If no listener is set, the click does nothing.
        helper.getView(R.id.btn_cancel).setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onCancel(helper.getAdapterPosition(),item.getCompanyId());
            }
        });

    }

    /**
     * Despite its name, this returns the listener stored by setOnCancelListener.
     */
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
