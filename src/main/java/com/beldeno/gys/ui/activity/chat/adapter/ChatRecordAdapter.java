/*
 * Binds one record to each row: a company or project tag chosen by publishType, a heading from the
 * team type's category name, the company name, the head count, the first job address, up to three
 * name/value tags, and an avatar loaded through GlideUtils. Rows are recycled, so the tag block's
 * visibility is set explicitly on every bind. Tapping a row opens BusinessDetailActivity with the
 * record's id.
 */
package com.beldeno.gys.ui.activity.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.home.CompanyPublishListResultBean;
import com.beldeno.gys.ui.activity.businessdetail.BusinessDetailActivity;

import java.util.List;

//面聊记录
public class ChatRecordAdapter extends BaseQuickAdapterTag<CompanyPublishListResultBean.RecordsBean> {

    public ChatRecordAdapter(int layoutResId, List<CompanyPublishListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyPublishListResultBean.RecordsBean item) {

        //publishType 发布类型;1-企业发布;2-项目发布
        Integer publishType = item.getPublishType();
        // Type 1 shows the company tag and hides the project name row. Type 2 shows the project
        // tag and the project name row, then fills tv_project_name.
        if (1 == publishType) {//企业发布
            //tag控制
            helper.setVisible(R.id.tv_company_tag,true);
            helper.setVisible(R.id.tv_project_tag,false);
            helper.setVisible(R.id.item_project_name,false);
        } else if (2 == publishType) {//项目发布
            helper.setVisible(R.id.tv_project_tag,true);
            helper.setVisible(R.id.tv_company_tag,false);
            helper.setVisible(R.id.item_project_name,true);
            helper.setText(R.id.tv_project_name,item.getProjectName());
        }
        // The heading is the fixed prefix plus the category name. The head count gets a suffix
        // appended, so 12 becomes "12人".
        helper.setText(R.id.tv_name,"寻找"+item.getTeamType().getCategoryName())
                .setText(R.id.tv_company_name,item.getCompanyName())
                .setText(R.id.tv_project_count,item.getCompanyPersonNum()+"人");
        List<CompanyPublishListResultBean.RecordsBean.JobAddressBean> jobAddress = item.getJobAddress();
        // A null or empty address list clears tv_location.
        if (jobAddress != null && jobAddress.size() > 0) {
            //工地地址 只取第一个
            helper.setText(R.id.tv_location,item.getJobAddress().get(0).getName());
        } else {
            helper.setText(R.id.tv_location,"");
        }

        List<CompanyPublishListResultBean.RecordsBean.TagsBean> tags = item.getTags();//tag

        if (tags != null && tags.size() > 0) {//处理tag
            helper.setVisible(R.id.item_tag,true);
            int tagSize = tags.size();//总个数 可能为1个 2个 是3个
            // All three tag slots and both divider lines are made visible first, then those beyond
            // tagSize are hidden. This way a recycled row that last showed fewer tags shows the
            // right number now.
            helper.setVisible(R.id.item_tag2,true);
            helper.setVisible(R.id.item_tag3,true);
            helper.setVisible(R.id.line1,true);
            helper.setVisible(R.id.line2,true);
            // With one tag, slots 2 and 3 and both lines are hidden. With two tags, only slot 3
            // and line2 are hidden, so line1 stays visible.
            if (1 == tagSize) {//1个tag
                helper.setVisible(R.id.item_tag2,false);
                helper.setVisible(R.id.item_tag3,false);
                helper.setVisible(R.id.line1,false);
                helper.setVisible(R.id.line2,false);
            } else if (2 == tagSize) {//2个tag
                helper.setVisible(R.id.item_tag3,false);
                helper.setVisible(R.id.line2,false);
            }
            // Fills one slot per tag by position. Tags past the third have no slot and are
            // skipped, so a list of 5 tags shows only the first 3.
            for (int pos = 0;pos < tagSize; pos++) {
                if (pos == 0) {//tag1
                    helper.setText(R.id.tv_tag1_name,tags.get(pos).getName())
                            .setText(R.id.tv_tag1_value,tags.get(pos).getVal());
                } else if (1 == pos) {//tag2
                    helper.setText(R.id.tv_tag2_name,tags.get(pos).getName())
                            .setText(R.id.tv_tag2_value,tags.get(pos).getVal());
                } else if (2 == pos) {//tag3
                    helper.setText(R.id.tv_tag3_name,tags.get(pos).getName())
                            .setText(R.id.tv_tag3_value,tags.get(pos).getVal());
                }

            }

        } else {
            // A record with no tags hides the whole tag block.
            helper.setVisible(R.id.item_tag,false);
        }

        //头像
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(),(ImageView) helper.getView(R.id.iv_company));

        //跳转
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            // The listener captures this bind's final item, so a recycled row opens the record it
            // currently shows and not an earlier one.
            @Override
            public void onClick(View view) {
                //跳转工程承接招工详情页
                BusinessDetailActivity.startActivity(mContext,item.getId());
            }
        });


    }
}
