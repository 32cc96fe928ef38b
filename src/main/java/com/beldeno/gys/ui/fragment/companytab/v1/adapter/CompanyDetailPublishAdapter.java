/*
 * Binds one published work per row. The publish type decides whether the company tag or the
 * project tag and project name show. The row then gets its team type and job address text and a
 * nested list of tags that wraps onto new lines. The inner RecyclerView gets a fresh
 * FlexboxAdapter on each bind when there are tags, so a recycled row never keeps the tags of the
 * item it showed before.
 */
package com.beldeno.gys.ui.fragment.companytab.v1.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessResultBean;
import com.beldeno.gys.ui.activity.company.detail.adapter.FlexboxAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The row layout given as layoutResId must contain every view id that convert touches, including
 * the inner recyclerview.
 */
public class CompanyDetailPublishAdapter extends BaseQuickAdapterTag<CompanyDetailPublishBusinessResultBean.CompanyPublishWorksBean> {
    public CompanyDetailPublishAdapter(int layoutResId, List<CompanyDetailPublishBusinessResultBean.CompanyPublishWorksBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailPublishBusinessResultBean.CompanyPublishWorksBean item) {
        // publishType is boxed, so it is checked for null before the int comparisons below, which
        // unbox it.
        Integer publishType = item.getPublishType();
        // A null type shows the company tag and hides the project tag and project name row.
        if (publishType==null){
            helper.setVisible(R.id.tv_company_tag,true);
            helper.setVisible(R.id.tv_project_tag,false);
            helper.setVisible(R.id.item_project_name,false);
        }else {
            if (1==publishType) {//类型：1-公司发布 2-项目部发布
                helper.setVisible(R.id.tv_company_tag,true);
                helper.setVisible(R.id.tv_project_tag,false);
                helper.setVisible(R.id.item_project_name,false);
            } else if (2 == publishType) {
                helper.setVisible(R.id.tv_project_tag,true);
                helper.setVisible(R.id.tv_company_tag,false);
                helper.setVisible(R.id.item_project_name,true);
                helper.setText(R.id.tv_project_name,item.getProjectName());
            }
        }
        // setText returns the holder, which lets the team and location calls chain.
        helper.setText(R.id.tv_team_name,item.getTeamTypeName()).setText(R.id.tv_location,item.getJobAddress().getName());
        //标签数据
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//按正常方向换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//主轴为水平方向，起点在左端
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//交叉轴方向拉伸
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//主轴起点对齐

        List<CompanyDetailPublishBusinessResultBean.CompanyPublishWorksBean.TagsBean> TagsBeanList = item.getTags();
        // With null or empty tags the inner list's adapter is removed so no earlier tags show.
        if (TagsBeanList != null && TagsBeanList.size() > 0) {
            List<String> tags = new ArrayList<>();//标签集合
            // Only each tag's val string reaches the inner adapter, in the same order, so three
            // tags give a three-entry list.
            for (int i = 0; i < TagsBeanList.size(); i++) {
                tags.add(TagsBeanList.get(i).getVal());
            }
            RecyclerView recyclerview = helper.getView(R.id.recyclerview);//标签集合
            recyclerview.setLayoutManager(flexboxLayoutManager);
            FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_detail_show, tags);//单行标签适配器
            recyclerview.setAdapter(flexboxAdapterCert);
        } else {
            ((RecyclerView) helper.getView(R.id.recyclerview)).setAdapter(null);
        }
    }
}
