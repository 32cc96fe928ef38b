/*
 * Binds the business rows shown under a project's detail. Each row gets a heading built from the
 * team type name and the name of the first job address. It also gets a wrapping row of tag chips
 * filled by a nested FlexboxAdapter. A click routes through ARouter to the business detail screen
 * with the row's workId.
 */
package com.tormevex.feature_company.ui.activity.projectinfo.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailBusinessListResultBean;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.FlexboxAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectInfoDetailBusinessListAdapter extends BaseQuickAdapterTag<ProjectInfoDetailBusinessListResultBean.ListBean> {

    public ProjectInfoDetailBusinessListAdapter(int layoutResId, @Nullable List<ProjectInfoDetailBusinessListResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectInfoDetailBusinessListResultBean.ListBean item) {
        // The location assumes getJobAddress() holds at least one entry; get(0) on an empty list
        // throws.
        helper.setText(R.id.tv_name, "寻找" + item.getTeamTypeName())
                .setText(R.id.tv_location, item.getJobAddress().get(0).getName());

        // A fresh FlexboxLayoutManager is made per bind because a layout manager can be attached
        // to only one RecyclerView at a time.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);                // 自动换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);       // 主轴为水平方向，起点在左端
        // 表示侧轴如何对齐，默认值为FLEX_START
        // stretch: 元素没有设置固定尺寸（高度）时则伸展占满侧轴高度, flex-start: 与侧轴开始对齐, flex-end: 与侧轴结束端对齐,
        // center: 中间位置对齐, baseline: 基准线对齐
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        // 表示子项比大小后剩余空白的处理方式，默认是FLEX_START
        // flex-start: 左对齐, flex-end: 右对齐, center: 居中对齐, space-between: 两端对齐, space-around: 每个元素两侧距离相等
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        // Only each tag's val string is kept, in list order, for the chip adapter.
        List<ProjectInfoDetailBusinessListResultBean.ListBean.TagsBean> TagsBeanList = item.getTags();
        // Without tags, the nested list is cleared so no earlier bind's chips remain.
        if (TagsBeanList != null && TagsBeanList.size() > 0) {
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < TagsBeanList.size(); i++) {
                tags.add(TagsBeanList.get(i).getVal());
            }

            RecyclerView recyclerview = helper.getView(R.id.recyclerview);
            recyclerview.setLayoutManager(flexboxLayoutManager);
            // A new FlexboxAdapter is set on each bind, replacing whatever the recycled row's
            // nested list showed.
            FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.company_item_flexbox_detail_show, tags);
            recyclerview.setAdapter(flexboxAdapterCert);
        } else {
            RecyclerView recyclerview = helper.getView(R.id.recyclerview);
            recyclerview.setAdapter(null);
        }

        // The listener is set again on every bind so a recycled row navigates with the item it now
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route path and the workId extra key must match what the target screen
                // registers and reads.
                ARouter.getInstance()
                        .build("/team/BusinessDetailActivity")
                        .withInt("workId", item.getWorkId())
                        .navigation();
            }
        });

    }
}
