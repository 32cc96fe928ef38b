/*
 * Binds one business search record into a list row: a company or project tag, a title, company
 * details, the location, up to three name/value tags and an avatar loaded by URL. Tapping the row
 * opens BusinessDetailActivity with the record's id.
 */
package com.beldeno.gys.ui.fragment.search.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.home.CompanyPublishListResultBean;
import com.beldeno.gys.bean.search.BusinessSearchResultBean;
import com.beldeno.gys.ui.activity.businessdetail.BusinessDetailActivity;

import java.util.List;

/**
 * 描    述：业务搜索结果的adapter
 */
public class SearchBusinessAdapter extends BaseQuickAdapterTag<BusinessSearchResultBean.RecordsBean> {
    public SearchBusinessAdapter(int layoutResId, List<BusinessSearchResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BusinessSearchResultBean.RecordsBean item) {
        // Type 1 shows the company tag and hides the project name row; type 2 shows the project
        // tag and its name. Any other value leaves these views as the reused row last set them.
        Integer publishType = item.getPublishType();
        if (1 == publishType) {
            helper.setVisible(R.id.tv_company_tag, true);
            helper.setVisible(R.id.tv_project_tag, false);
            helper.setVisible(R.id.item_project_name, false);
        } else if (2 == publishType) {
            helper.setVisible(R.id.tv_project_tag, true);
            helper.setVisible(R.id.tv_company_tag, false);
            helper.setVisible(R.id.item_project_name, true);
            helper.setText(R.id.tv_project_name, item.getProjectName());
        }
        // The title puts a fixed prefix before the team category name, and the head count gets a
        // unit suffix.
        helper.setText(R.id.tv_name, "寻找" + item.getTeamType().getCategoryName())
                .setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_project_count, item.getCompanyPersonNum() + "人")
                .setText(R.id.tv_location, item.getJobAddress().getName());
        List<CompanyPublishListResultBean.RecordsBean.TagsBean> tags = item.getTags();
        if (tags != null && tags.size() > 0) {
//            先加载出item_tag然后在按个数，显示对应的布局
            helper.setVisible(R.id.item_tag, true);
            // All three tag slots and both separators are made visible first because rows are
            // reused, so a row that earlier showed one tag must not keep slots 2 and 3 hidden.
            helper.setVisible(R.id.item_tag2, true);
            helper.setVisible(R.id.item_tag3, true);
            helper.setVisible(R.id.line1, true);
            helper.setVisible(R.id.line2, true);
            int count = tags.size();
            // Example: two tags hide slot 3 and the second separator, leaving slots 1 and 2 with
            // line1 between them.
            if (1 == count) {
                helper.setVisible(R.id.item_tag2,false);
                helper.setVisible(R.id.item_tag3,false);
                helper.setVisible(R.id.line1,false);
                helper.setVisible(R.id.line2,false);
            } else if (2 == count) {
                helper.setVisible(R.id.item_tag3,false);
                helper.setVisible(R.id.line2,false);
            }
            // Only the first three tags are written; any tag past index 2 matches no branch and is
            // dropped.
            for (int i = 0; i < count; i++) {
                if (0 == i) {
                    helper.setText(R.id.tv_tag1_name, tags.get(i).getName())
                            .setText(R.id.tv_tag1_value, tags.get(i).getVal());
                } else if (1 == i) {
                    helper.setText(R.id.tv_tag2_name, tags.get(i).getName())
                            .setText(R.id.tv_tag2_value, tags.get(i).getVal());
                } else if (2 == i) {
                    helper.setText(R.id.tv_tag3_name, tags.get(i).getName())
                            .setText(R.id.tv_tag3_value, tags.get(i).getVal());
                }
            }
        } else {
            // Without tags the whole tag container is hidden.
            helper.setVisible(R.id.item_tag, false);
        }
//图片显示--根据图片的url显示
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_company));
//        item点击了跳转详情--传递id回去
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessDetailActivity.startActivity(mContext, item.getId());
            }
        });
    }
}
