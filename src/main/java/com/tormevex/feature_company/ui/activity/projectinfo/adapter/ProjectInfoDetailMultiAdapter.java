/*
 * Multi-type adapter for the project detail screen. Items of type 1 render the project card: its
 * fields, a horizontal list of proof images, and edit and delete buttons. Items of type 2 render a
 * nested vertical list of business rows using ProjectInfoDetailBusinessListAdapter. Edit opens
 * ProjectInfoEditActivity with the project id. Delete is handed to the ProjectInfoDetailActivity
 * supplied through setActivity, so that call must be made before a delete can be clicked.
 */
package com.tormevex.feature_company.ui.activity.projectinfo.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.utils.TimeUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailBusinessListResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailMultiResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.ui.activity.projectinfo.ProjectInfoDetailActivity;
import com.tormevex.feature_company.ui.activity.projectinfo.ProjectInfoEditActivity;

import java.util.List;

public class ProjectInfoDetailMultiAdapter extends BaseMultiItemQuickAdapterTag<ProjectInfoDetailMultiResultBean> {

    /**
     * Stores the screen that carries out deletions; without it the delete click has nothing to
     * call.
     */
    public void setActivity(ProjectInfoDetailActivity activity) {
        this.activity = activity;
    }

    ProjectInfoDetailActivity activity;
    /**
     * Same list reference that is passed to the base adapter.
     */
    List<ProjectInfoDetailMultiResultBean> list;
    Context context;

    public ProjectInfoDetailMultiAdapter(Context context, List<ProjectInfoDetailMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;

        // Maps each view type to its layout; the switch in convert handles exactly these two
        // values and does nothing for any other.
        addItemType(1, R.layout.company_item_rv_multi_project_info_detail_type1);
        addItemType(2, R.layout.company_item_rv_multi_project_info_detail_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectInfoDetailMultiResultBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                final ProjectInfoDetailResultBean detailResultBean = item.getDetailResultBean();
                // With no detail bean the row's views are not bound and no click listeners are
                // set.
                if(detailResultBean != null) {
                    // The date is start and end passed through TimeUtils.getYearMonth and joined
                    // by "-". The amount gets a "元" suffix, so 5000 becomes "5000元". Project and
                    // company addresses must be non-null since their names are read directly.
                    helper.setText(R.id.tv_project_name, detailResultBean.getProjectName())
                            .setText(R.id.tv_project_date, TimeUtils.getYearMonth(detailResultBean.getStartTime()) + "-" + TimeUtils.getYearMonth(detailResultBean.getEndTime()))
                            .setText(R.id.tv_project_type, detailResultBean.getProjectType())
                            .setText(R.id.tv_project_money, detailResultBean.getProjectAmount() + "元")
                            .setText(R.id.tv_project_location, detailResultBean.getProjectAddress().getName())
                            .setText(R.id.tv_project_company, detailResultBean.getCompanyName())
                            .setText(R.id.tv_company_location, detailResultBean.getCompanyAddress().getName())
                            .setText(R.id.tv_project_desc, detailResultBean.getProjectDesc());

                    // 合作证明 显示
                    List<ProjectInfoDetailResultBean.ProveDocBean> proveDoc = detailResultBean.getProveDoc();
                    // The proof image list is built only when there is at least one document, laid
                    // out horizontally with a new layout manager and adapter on each bind.
                    if (proveDoc != null && proveDoc.size() > 0) {
                        RecyclerView recyclerview_cooperation = helper.getView(R.id.recyclerview_cooperation);
                        LinearLayoutManager lm = new LinearLayoutManager(mContext);
                        lm.setOrientation(RecyclerView.HORIZONTAL);
                        recyclerview_cooperation.setLayoutManager(lm);
                        ProjectInfoCooperationImageAdapter adapter = new ProjectInfoCooperationImageAdapter(R.layout.company_item_project_info_cooperation_image, proveDoc);
                        recyclerview_cooperation.setAdapter(adapter);
                    }

                    // 点击事件
                    helper.getView(R.id.item_modify).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Edit re-reads the id from item at click time, while delete below
                            // uses the bean captured at bind time.
                            ProjectInfoEditActivity.startActivity(mContext, item.getDetailResultBean().getId());
                        }
                    });
                    helper.getView(R.id.item_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deletion itself is done by the activity, not by the adapter.
                            activity.deleteProjectInfo(detailResultBean.getId());

                        }
                    });
                }
                break;

            case 2:
                // The business bean is assumed non-null; its list feeds a fresh vertical nested
                // list on each bind.
                ProjectInfoDetailBusinessListResultBean businessListResultBean = item.getBusinessListResultBean();

                RecyclerView recyclerView = helper.getView(R.id.recyclerview_business);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(layoutManager);
                ProjectInfoDetailBusinessListAdapter adapter = new ProjectInfoDetailBusinessListAdapter(R.layout.company_item_project_info_detail_business, businessListResultBean.getList());
                recyclerView.setAdapter(adapter);
                break;
            default:
                break;
        }
    }
}
