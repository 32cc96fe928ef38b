/*
 * Binds followed-company records into list rows: an avatar with a fallback address, the name, the
 * first certification, the company nature and the address. The certification and nature views are
 * dropped from the layout when empty. Tapping the row opens the company detail screen. The cancel
 * button passes the row position and company id to the listener set through setOnCancelListener,
 * and does nothing while none is set.
 */
package com.beldeno.gys.ui.fragment.messagetab.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.StringUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyResultBean;
import com.beldeno.gys.ui.activity.company.detail.CompanyDetailActivity;

import java.util.List;

public class AttentionCompanyListAdapter extends BaseQuickAdapterTag<AttentionCompanyResultBean.RecordsBean> {

    private AttentionCompanyListAdapter.onSwipeListener mOnSwipeListener;


    public AttentionCompanyListAdapter(int layoutResId, List<AttentionCompanyResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AttentionCompanyResultBean.RecordsBean item) {

        String avatarUrl = item.getAvatarUrl();
        // When StringUtils.isNull reports the avatar URL as absent, a fixed default image address
        // is used instead, so Glide always receives an address.
        if (StringUtils.isNull(avatarUrl)) {
            avatarUrl = "https://assets.example/avatar.png";
        }
        GlideUtils.loadImageView(mContext, avatarUrl, (ImageView) helper.getView(R.id.iv_company));

        // Only the first aptitude's name is shown. With a null or empty list the name stays empty,
        // and the setGone call below uses that to remove the certification view.
        String certificationName = "";
        List<AttentionCompanyResultBean.RecordsBean.AptitudeBean> aptitudeList = item.getAptitude();
        if (aptitudeList != null && aptitudeList.size() > 0) {
            certificationName = aptitudeList.get(0).getName();
        }
        helper.setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_certification, certificationName)
                .setText(R.id.tv_company_nature, item.getCompanyNatureStr())
                .setText(R.id.tv_location, "企业地址：" + item.getCompanyAddress());

        // BaseViewHolder.setGone shows the view when passed true and sets it GONE otherwise, so an
        // empty certification takes no space. Because this runs on every bind, a recycled row gets
        // the view back when its new record has a certification.
        helper.setGone(R.id.tv_certification, !StringUtils.isNull(certificationName));

        helper.setGone(R.id.item_company_nature, !StringUtils.isNull(item.getCompanyNatureStr()));


        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompanyDetailActivity.startActivity(mContext, item.getCompanyId());
            }
        });

        //取消关注
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // Unlike the job list adapter, this passes the company id rather than a focus
                    // id as the second argument.
                    mOnSwipeListener.onCancel(helper.getAdapterPosition(), item.getCompanyId());
                }
            }
        });


    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnCancelListener(onSwipeListener mOnCancelListener) {
        this.mOnSwipeListener = mOnCancelListener;
    }

    public interface onSwipeListener {
        void onCancel(int position, int companyId);
    }
}
