/*
 * Binds one team-project card showing its name, year-month range, description, cooperating
 * company, and a certifier with an optional phone. It also fills three optional parts:
 * project-type names as wrapping flexbox chips through ProjectTypeFlexboxColorAdapter, a
 * pipe-joined tag line, and a horizontal strip of proof files through
 * TeamProjectCooperationAdapter. Each optional part is hidden when its data is null or empty, and
 * the nested layout managers and adapters are built fresh on every bind.
 */
package com.beldeno.gys.ui.fragment.teamintro.adapter.project;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.ArrayList;
import java.util.List;

public class TeamIntroProjectAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamProjectsBean> {
    public TeamIntroProjectAdapter(int layoutResId, List<TeamIntroResultBean.TeamProjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.TeamProjectsBean item) {
        String provePerson = item.getProvePerson();
        // phoneStr stays empty when no phone is given, so the certifier text is the name followed
        // by two spaces; with a phone of 123 it becomes the name, two spaces, then "(电话：123)".
        String phoneStr = "";
        if (StringUtils.isNotNull(item.getProvePersonPhone())) {
            phoneStr = "(电话：" + item.getProvePersonPhone() + ")";
        }
        List<TeamIntroResultBean.TeamProjectsBean.ProjectTypesBean> projectTypes = item.getProjectTypes();
        if(projectTypes!=null && projectTypes.size()>0) {
            // Wrapping rows let any number of type chips flow onto extra lines instead of
            // scrolling sideways.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//换行
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方向
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//子元素在交叉轴上拉伸
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//所有子元素按行居首排列

            // Category names are copied into a plain string list because the chip adapter binds
            // strings.
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < projectTypes.size(); i++) {
                tagList.add(projectTypes.get(i).getCategoryName());
            }

            // The type list is made visible before it is filled; the else branch sets it to GONE
            // so a recycled card drops earlier chips.
            helper.setGone(R.id.rv_project_type, true);
            RecyclerView rv_tag = helper.getView(R.id.rv_project_type);
            rv_tag.setLayoutManager(flexboxLayoutManager);
            ProjectTypeFlexboxColorAdapter flexboxAdapterCert = new ProjectTypeFlexboxColorAdapter(R.layout.item_flexbox_detail_show, tagList);
            rv_tag.setAdapter(flexboxAdapterCert);   //加载
        }else{
            helper.setGone(R.id.rv_project_type,false);
        }


        // The time text is both ends passed through GysUtils.getYearMonth and joined by "-", even
        // when the end time is missing.
        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_time, GysUtils.getYearMonth(item.getStartTime())+"-"+ GysUtils.getYearMonth(item.getEndTime()))
                .setText(R.id.tv_project_desc, item.getProjectDesc())
                .setText(R.id.tv_cooperator, item.getCompanyName())
                .setText(R.id.tv_certifier, provePerson + "  " + phoneStr);

        LogUtils.e(mTag + provePerson + "  " + phoneStr);
        // The certifier row is hidden whenever StringUtils.isNull reports no certifier name, even
        // though its text was already set above.
        if (StringUtils.isNull(provePerson)) {
            helper.setGone(R.id.item_certifier, false);
        } else {
            helper.setGone(R.id.item_certifier, true);
        }
        // The time view is shown only when a start time is present.
        helper.setGone(R.id.tv_time, !StringUtils.isNull(item.getStartTime()));

        List<String> tags = item.getTags();
        if (tags != null && tags.size() > 0) {
            StringBuilder sbTag = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                // Each tag is followed by " | ". For tags A and B the builder holds "A | B | ",
                // and cutting the last 2 characters yields "A | B ".
                sbTag.append(tags.get(i)).append(" | ");
            }
            helper.setText(R.id.tv_tag, sbTag.substring(0, sbTag.length() - 2));
            // setVisible toggles between visible and invisible, so an empty tag line still keeps
            // its space in the card.
            helper.setVisible(R.id.tv_tag, true);
        } else {
            helper.setVisible(R.id.tv_tag, false);
        }



        List<TeamIntroResultBean.TeamProjectsBean.ProveFileUrlBeanX> proveFileUrl = item.getProveFileUrl();
        if (proveFileUrl != null && proveFileUrl.size() > 0) {//공인 자료 表
            RecyclerView recyclerview_project = helper.getView(R.id.recyclerview_cooperation);
            LinearLayoutManager lm = new LinearLayoutManager(mContext);
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview_project.setLayoutManager(lm);
            // Receives the same list already checked above, fetched again from the item.
            TeamProjectCooperationAdapter adapter = new TeamProjectCooperationAdapter(R.layout.item_core_member_cooperation, item.getProveFileUrl());
            recyclerview_project.setAdapter(adapter);
            helper.setGone(R.id.item_cooperation, true);
        } else {
            helper.setGone(R.id.item_cooperation, false);
        }
    }
}
