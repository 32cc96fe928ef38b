/*
 * Binds company project records into list rows. Each row shows the project name, address and
 * creation time, plus up to three name/value tag slots; the number of tags decides which slots and
 * dividers are visible. Before display, duration and amount tag values get a unit suffix, which is
 * written back into the tag bean itself. Tapping a row opens the project detail screen for that
 * record's id. The adapter also holds an onSwipeListener callback that is set and read through its
 * own setter and getter.
 */
package com.beldeno.gys.ui.fragment.companytab.v2.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.StringUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyProjectListResultBean;
import com.beldeno.gys.ui.activity.project.detail.ProjectDetailActivity;

import java.util.List;

public class CompanyProjectListAdapter extends BaseQuickAdapterTag<CompanyProjectListResultBean.RecordsBean> {
    public CompanyProjectListAdapter(int layoutResId, List<CompanyProjectListResultBean.RecordsBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyProjectListResultBean.RecordsBean item) {
        // The creation time is concatenated with an empty string so that setText receives a
        // String.
        helper.setText(R.id.tv_name,item.getProjectName())
                .setText(R.id.tv_location,item.getProjectAddress())
                .setText(R.id.tv_date,item.getCreated()+"");

        List<CompanyProjectListResultBean.RecordsBean.TagsBean> tags = item.getTags();
        // A null or empty tag list hides the whole tag block in the else branch. Otherwise the
        // block is made visible again, which matters because a recycled row may have been hidden
        // earlier.
        if (tags!=null && tags.size()>0){
            helper.setVisible(R.id.item_tag,true);
            //给发布项目工期加天字,给项目金额加元字
            for (int i = 0; i < tags.size(); i++) {
                CompanyProjectListResultBean.RecordsBean.TagsBean tagsBean = tags.get(i);
                String name = tagsBean.getName();
                //字符串为空和空字符串的判断
                if (StringUtils.isNotNull(name)){
                    String val = tagsBean.getVal();
                    if(name.equals("项目工期")){
                        // The contains check keeps the suffix from repeating. setVal writes into
                        // the bean, so when this row is bound again the value already ends in the
                        // unit. For example, "30" becomes "30天" once and then stays that way.
                        if (!val.contains("天")){
                            tagsBean.setVal(val +"天");
                        }
                    }
                    if(name.equals("项目金额")){
                        if (!val.contains("元")){
                            tagsBean.setVal(val +"元");
                        }
                    }
                }
            }

            // One tag hides slots 2 and 3 and both dividers. Two tags hide slot 3 and the second
            // divider. Three or more tags show all slots.
            int size = tags.size();
            // Every slot and divider is reset to visible first, because a recycled view holder may
            // still carry the hidden state of a row that had fewer tags.
            helper.setVisible(R.id.item_tag2,true);
            helper.setVisible(R.id.item_tag3,true);
            helper.setVisible(R.id.line1,true);
            helper.setVisible(R.id.line2,true);
            if(1==size){
                helper.setVisible(R.id.item_tag2,false);
                helper.setVisible(R.id.item_tag3,false);
                helper.setVisible(R.id.line1,false);
                helper.setVisible(R.id.line2,false);
            } else if(2==size){
                helper.setVisible(R.id.item_tag3,false);
                helper.setVisible(R.id.line2,false);
            }
            // Only indices 0 to 2 have a slot. With four or more tags, only the first three are
            // shown and the rest are skipped.
            for (int i=0; i < size; i++){
                if(i==0){
                    helper.setText(R.id.tv_tag1_name,tags.get(i).getName()).setText(R.id.tv_tag1_value,tags.get(i).getVal());
                }
                else if(1==i) {
                    helper.setText(R.id.tv_tag2_name,tags.get(i).getName()).setText(R.id.tv_tag2_value,tags.get(i).getVal());
                }
                else if(2==i) {
                    helper.setText(R.id.tv_tag3_name,tags.get(i).getName()).setText(R.id.tv_tag3_value,tags.get(i).getVal());
                }
            }
        }else {
            helper.setVisible(R.id.item_tag,false);
        }

        // A new listener is attached on every bind, replacing the previous one, so a tap opens the
        // id of the item now shown in this row.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectDetailActivity.startActivity(mContext,item.getId(), 1);
            }
        });
    }

    /**
     * Callback held for callers. It is stored by setOnCancelListener and returned by
     * getOnDelListener.
     */
    private onSwipeListener mOnSwipeListener;

    /**
     * Callback that carries a list position and a drawable resource id.
     */
    public interface onSwipeListener {
        void onCancel(int pos, int drawableId);
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnCancelListener(onSwipeListener mOnCancelListener) {
        this.mOnSwipeListener = mOnCancelListener;
    }
}
