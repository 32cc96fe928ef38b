/*
 * Binds company job postings to list rows. Each row shows a company-or-project badge, a "looking
 * for" title, the company name and head count, the joined work addresses, up to three tags and the
 * company avatar. It uses the same reset-then-hide tag slot logic as the project adapters, but
 * leaves tag values unchanged. Tapping a row opens BusinessDetailActivity for the record id.
 */
package com.beldeno.gys.ui.fragment.intentionteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.home.CompanyPublishListResultBean;
import com.beldeno.gys.ui.activity.businessdetail.BusinessDetailActivity;

import java.util.List;

public class CompanyPublishAdapter extends BaseQuickAdapterTag<CompanyPublishListResultBean.RecordsBean> {

    public CompanyPublishAdapter(int layoutResId, List<CompanyPublishListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyPublishListResultBean.RecordsBean item) {
        TextView tv_company_tag = helper.getView(R.id.tv_company_tag);
        TextView tv_project_tag = helper.getView(R.id.tv_project_tag);
        LinearLayout item_project_name = helper.getView(R.id.item_project_name);

        // publishType 1 shows the company badge and hides the project badge and the project-name
        // row. Type 2 does the reverse and fills in the project name. Any other value changes none
        // of these three views.
        int publishType = item.getPublishType();//发单类型  1公司发单，2项目发单
        if (1 == publishType) {
            UIUtils.setViewVisible(tv_company_tag);
            UIUtils.setViewGone(tv_project_tag);
            UIUtils.setViewGone(item_project_name);
        } else if (2 == publishType) {
            UIUtils.setViewGone(tv_company_tag);
            UIUtils.setViewVisible(tv_project_tag);
            UIUtils.setViewVisible(item_project_name);
            helper.setText(R.id.tv_project_name, item.getProjectName());
        }

        // The title is the prefix 寻找 followed by the team category name, so getTeamType must be
        // non-null. The head count gets the suffix 人, so 12 shows as "12人".
        helper.setText(R.id.tv_name, "寻找" + item.getTeamType().getCategoryName())
                .setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_project_count, item.getCompanyPersonNum()+"人")
        ;

        //地址
        List<CompanyPublishListResultBean.RecordsBean.JobAddressBean> jobAddress = item.getJobAddress();
        // When there are no addresses, tv_location is cleared so a reused row shows no earlier text.
        if (jobAddress != null && jobAddress.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // Every name is followed by " | ", so ["A", "B"] builds "A | B | " before
            // GysUtils.getReplaceLine rewrites it for display.
            for (int i = 0; i < jobAddress.size(); i++) {
                sb.append(jobAddress.get(i).getName()).append(" | ");
            }
            helper.setText(R.id.tv_location, GysUtils.getReplaceLine(sb.toString()));
        } else {
            helper.setText(R.id.tv_location, "");
        }
        //tag
        List<CompanyPublishListResultBean.RecordsBean.TagsBean> tags = item.getTags();

        if (tags != null && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);

            int tagSize = tags.size();
            //复用的条目先恢复显示
            helper.setVisible(R.id.item_tag2, true);
            helper.setVisible(R.id.item_tag3, true);
            helper.setVisible(R.id.line1, true);
            helper.setVisible(R.id.line2, true);
            // One tag hides slots 2 and 3 and both lines. Two tags hide slot 3 and line2. Tags
            // from the fourth on are never shown.
            if (1 == tagSize) {
                helper.setVisible(R.id.item_tag2, false);
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line1, false);
                helper.setVisible(R.id.line2, false);
            } else if (2 == tagSize) {
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line2, false);
            }
            for (int i = 0; i < tagSize; i++) {
                if ((0 == i)) {
                    helper.setText(R.id.tv_tag1_name, tags.get(i).getName())
                            .setText(R.id.tv_tag1_value, tags.get(i).getVal());
                } else if ((1 == i)) {
                    helper.setText(R.id.tv_tag2_name, tags.get(i).getName())
                            .setText(R.id.tv_tag2_value, tags.get(i).getVal());
                } else if ((2 == i)) {
                    helper.setText(R.id.tv_tag3_name, tags.get(i).getName())
                            .setText(R.id.tv_tag3_value, tags.get(i).getVal());
                }
            }

        } else {
            helper.setVisible(R.id.item_tag, false);
        }
        //加载公司头像
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(),
                (ImageView) helper.getView(R.id.iv_company));

        // A new listener is set on every bind, replacing the one left by the row's previous
        // record, so the captured item always matches the row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessDetailActivity.startActivity(mContext, item.getId());
            }
        });


    }

}
