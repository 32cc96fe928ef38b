/*
 * Shows a two-level material category picker: the presenter is asked for material types, and the
 * reply is split into a list of group headers on the left and a flattened header-plus-child list
 * on the right. The same bean objects appear in both lists, so selection flags set from either
 * adapter are visible to both and to the result builders. Selections passed in through the "data"
 * extra are restored before the adapters are created. On completion, the selected groups and items
 * are regrouped into two result trees and returned as extras before the screen closes.
 */
package com.beldeno.gys.ui.activity.typeselect;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.LogUtils;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeResultBean;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;
import com.tormevex.lib_gys.ui.view.StickyScrollView;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.type.device.EquipmentTypeResultBean;
import com.beldeno.gys.bean.type.material.MaterialTypeRequestBean;
import com.beldeno.gys.bean.type.material.MaterialTypeResultBean;
import com.beldeno.gys.mvp.contract.type.MaterialTypeContract;
import com.beldeno.gys.mvp.presenter.type.MaterialTypePresenter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialActivity extends BaseUIActivity implements View.OnClickListener, MaterialTypeContract.View {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_center_subhead;
    private Toolbar tb_center;
    private RecyclerView rv_main;
    private RecyclerView rv_sub;
    private StickyScrollView ssv_scroll;
    private TextView tv_reset;
    private TextView tv_complete;
    private LinearLayout item_bottom;
    /**
     * Created in initData; getData needs it, so initView must not trigger a request.
     */
    MaterialTypePresenter mPresenter;
    /**
     * Left-hand adapter over mainList; it only exists after the first data reply, so reset and
     * complete depend on data having arrived.
     */
    MainAdapter mainAdapter;
    SubAdapter subAdapter;

    /**
     * Group headers only, in server order; each entry is the same object that also sits in list.
     */
    List<MaterialTypeResultBean.ListBean> mainList = new ArrayList<>();
    /**
     * Flattened display order: each header is followed directly by its children. getOriginResult
     * and getResult rely on this order when grouping.
     */
    List<MaterialTypeResultBean.ListBean> list = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_material;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_center_subhead = (TextView) findViewById(R.id.tv_title_center_subhead);
        tb_center = findViewById(R.id.tb_center);
        rv_main = (RecyclerView) findViewById(R.id.rv_main);
        rv_sub = (RecyclerView) findViewById(R.id.rv_sub);
        ssv_scroll = (StickyScrollView) findViewById(R.id.ssv_scroll);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        item_bottom = (LinearLayout) findViewById(R.id.item_bottom);
        tv_title_center.setText("自供材料");
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new MaterialTypePresenter(this);
        // The request is sent as soon as the presenter exists; the views are already bound by
        // initView at this point.
        getData();
    }

    private void getData() {
        MaterialTypeRequestBean bean = new MaterialTypeRequestBean();
        // Only this category code is requested; the reply is read in showMaterialtTypeData.
        bean.setCategoryCode("material");
        mPresenter.requestMaterialtType(bean);
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_reset) {
            // Clears every header and, through getChildren, the children as well. Children are
            // also entries of list, so some are cleared twice, which does no harm.
            for (MaterialTypeResultBean.ListBean model : list
            ) {
                model.setSelected(false);
                for (MaterialTypeResultBean.ListBean child : model.getChildren()
                ) {
                    child.setSelected(false);
                }
            }
            // Both adapters are refreshed because the left counts are derived from the same flags.
            mainAdapter.notifyDataSetChanged();
            subAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_complete) {
            complete();
        }
    }

    public void complete() {
        Intent intent = new Intent();
        // ArrayList is Serializable, so the casts hold for the lists built here. MaterialList
        // carries the MaterialTreeBean form and OriginList the ListBean form.
        intent.putExtra("MaterialList", (Serializable) getResult());
        intent.putExtra("OriginList", (Serializable) getOriginResult());
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void showMaterialtTypeData(MaterialTypeResultBean resultData) {

        // Only the children of the first top-level entry are used, and they become the headers. An
        // empty top-level list makes get(0) throw.
        List<MaterialTypeResultBean.ListBean> resultList = resultData.getList().get(0).getChildren();

        for (MaterialTypeResultBean.ListBean bean : resultList
        ) {
            // Item types are assigned here, and the adapters and result builders use them to tell
            // headers from children.
            bean.setItemType(MaterialTypeResultBean.HEAD);
            mainList.add(bean);
            list.add(bean);
            for (MaterialTypeResultBean.ListBean child : bean.getChildren()
            ) {
                child.setItemType(MaterialTypeResultBean.CONTENT);
                list.add(child);
            }
        }

        // Restores earlier selections before the adapters exist, so no notify call is needed for
        // that restore.
        showSelectUI();

        RecyclerView rvMain = findViewById(R.id.rv_main);
        rvMain.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvMain.setAdapter(mainAdapter = new MainAdapter(R.layout.company_item_select_main, mainList));

        StickyScrollView ssvScroll = findViewById(R.id.ssv_scroll);

        RecyclerView rvSub = findViewById(R.id.rv_sub);
        LinearLayoutManager subLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvSub.setLayoutManager(subLayoutManager);
        rvSub.setAdapter(subAdapter = new SubAdapter(R.layout.company_item_select_child, list));


        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (MaterialTypeResultBean.ListBean typeModel : subAdapter.getData()
                ) {
                    // Finds the header row in the right list whose id matches the tapped left
                    // item. The scroll then targets that row's top inside the sticky scroll view
                    // rather than scrolling the RecyclerView itself.
                    if (typeModel.getId() == mainAdapter.getData().get(position).getId() && typeModel.getItemType() == MaterialTypeResultBean.HEAD) {
                        View viewPosition = subLayoutManager.findViewByPosition(subAdapter.getData().indexOf(typeModel));
                        ssvScroll.scrollTo(0, viewPosition.getTop());
                        break;
                    }
                }
            }
        });

        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialTypeResultBean.ListBean selectedModel = subAdapter.getData().get(position);
                // A child was tapped: its flag is toggled, and only a change to selected can
                // affect its header.
                if (selectedModel.getItemType() == MaterialTypeResultBean.CONTENT) {
                    selectedModel.setSelected(!selectedModel.isSelected());
                    if (selectedModel.isSelected()) {
                        boolean isParentSelected = true;
                        MaterialTypeResultBean.ListBean parentModel = null;
                        // One pass finds the parent header and checks whether every sibling,
                        // including the just-toggled item, is now selected. Example: a header with
                        // three children, two already selected, and the third is tapped; all three
                        // pass, so the header becomes selected and its three children are cleared.
                        for (MaterialTypeResultBean.ListBean model : list
                        ) {
                            if (model.getId() == selectedModel.getParentId()) {
                                parentModel = model;
                            }
                            if (model.getParentId() == selectedModel.getParentId()) {
                                if (!model.isSelected()) {
                                    isParentSelected = false;
                                }
                            }
                        }
                        if (parentModel != null) {
                            if (isParentSelected) {
                                parentModel.setSelected(true);
                                // A full group collapses into a header selection: children are
                                // cleared, so a header and its children are not both flagged.
                                // MainAdapter still counts the whole group.
                                for (MaterialTypeResultBean.ListBean model : parentModel.getChildren()
                                ) {
                                    model.setSelected(false);
                                }
                            } else {
                                // Reached when a header was selected (children cleared) and one
                                // child is tapped. The child is now the only selected sibling, so
                                // the selection narrows from the whole group to that single item.
                                parentModel.setSelected(false);
                            }
                        }
                    }

                } else {
                    // A header was tapped: it is toggled, and selecting it clears every entry in
                    // list whose parentId is the header's id.
                    if (selectedModel.isSelected()) {
                        selectedModel.setSelected(false);
                    } else {
                        selectedModel.setSelected(true);
                        for (MaterialTypeResultBean.ListBean model : list
                        ) {
                            if (model.getParentId() == selectedModel.getId()) {
                                model.setSelected(false);
                            }
                        }
                    }
                }
                subAdapter.notifyDataSetChanged();
                mainAdapter.notifyDataSetChanged();
            }
        });
    }


    private void showSelectUI() {
        // Expects the same shape getOriginResult produces: header beans holding their children
        // plus a selectNum.
        List<MaterialTypeResultBean.ListBean> orgList = (List<MaterialTypeResultBean.ListBean>) getIntent().getSerializableExtra("data");
        if (orgList != null && orgList.size() > 0) {
            LogUtils.e(mTag + "传入的orgList--" + orgList);
            for (MaterialTypeResultBean.ListBean orgBean : orgList
            ) {
                for (MaterialTypeResultBean.ListBean twoLevelBean : orgBean.getChildren()
                ) {
                    for (MaterialTypeResultBean.ListBean model : list
                    ) {
                        // When the passed header's selectNum is not positive, its listed children
                        // are treated as individually selected. Matching is by id against the
                        // flattened list.
                        if (model.getId() == twoLevelBean.getId() && orgBean.getSelectNum() <= 0) {
                            LogUtils.e(mTag + "回显--二级" + model.getCategoryName());
                            model.setSelected(true);
                            model.setItemType(EngineeringTypeResultBean.CONTENT);
                        }
                    }
                }
                for (MaterialTypeResultBean.ListBean oneLevelBean : list
                ) {
                    if (orgBean.getId() == oneLevelBean.getId()) {
                        LogUtils.e(mTag + "回显--一级" + orgBean.getCategoryName());
                        // A positive selectNum means the whole group was chosen, so the header is
                        // flagged instead of its children.
                        if (orgBean.getSelectNum() > 0) {
                            oneLevelBean.setSelected(true);
                            oneLevelBean.setItemType(EngineeringTypeResultBean.HEAD);
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取结果
     */
    private List<MaterialTypeResultBean.ListBean> getOriginResult() {
        List<MaterialTypeResultBean.ListBean> result = new ArrayList<>();
        // Walks list in display order, so a header is visited before its children. A selected
        // child either joins a node already added for its parent or creates that node itself.
        for (MaterialTypeResultBean.ListBean model : list
        ) {
            if (model.isSelected()) {
                LogUtils.e(mTag + "选中的--" + model.toString());
                LogUtils.e(mTag + "选中的getItemType--" + model.getItemType());
                if (model.getItemType() == EquipmentTypeResultBean.HEAD) {
                    LogUtils.e(mTag + "选中的一级");
                    // A whole-group selection becomes a node holding unflagged copies of every
                    // child, with selectNum set to the child count. showSelectUI later reads that
                    // count to restore the header.
                    MaterialTypeResultBean.ListBean parent = new MaterialTypeResultBean.ListBean();
                    parent.setCategoryName(model.getCategoryName());
                    parent.setId(model.getId());
                    parent.setItemType(1);
                    parent.setSelected(true);
                    List<MaterialTypeResultBean.ListBean> child = new ArrayList<>();
                    for (MaterialTypeResultBean.ListBean childModel : model.getChildren()
                    ) {
                        MaterialTypeResultBean.ListBean childBean = new MaterialTypeResultBean.ListBean();
                        childBean.setCategoryName(childModel.getCategoryName());
                        childBean.setId(childModel.getId());
                        childBean.setParentId(childModel.getParentId());
                        childBean.setItemType(2);
                        child.add(childBean);
                    }
                    parent.setChildren(child);
                    parent.setSelectNum(child.size());
                    result.add(parent);
                } else {
                    LogUtils.e(mTag + "选中的二级");
                    MaterialTypeResultBean.ListBean childBean = new MaterialTypeResultBean.ListBean();
                    childBean.setCategoryName(model.getCategoryName());
                    childBean.setId(model.getId());
                    childBean.setParentId(model.getParentId());
                    childBean.setItemType(2);
                    childBean.setSelected(true);
                    // Looks only at nodes already in result. Example: children A and B of header H
                    // are both selected while H is not; A creates the node for H, and B is
                    // appended to it.
                    boolean hasParent = false;
                    MaterialTypeResultBean.ListBean parentBean = null;
                    for (MaterialTypeResultBean.ListBean bean : result
                    ) {
                        if (model.getParentId() == bean.getId()) {
                            parentBean = bean;
                            hasParent = true;
                            break;
                        }
                    }
                    if (hasParent) {
                        parentBean.getChildren().add(childBean);
                    } else {
                        // A node created for a partial selection has no selectNum set. Its name is
                        // taken from the matching header in list, and stays unset if no header
                        // matches.
                        MaterialTypeResultBean.ListBean parentBean1 = new MaterialTypeResultBean.ListBean();
                        parentBean1.setItemType(1);
                        parentBean1.setId(model.getParentId());
                        parentBean1.setSelected(true);
                        for (MaterialTypeResultBean.ListBean parent : list
                        ) {
                            if (parent.getId() == model.getParentId()) {
                                parentBean1.setCategoryName(parent.getCategoryName());
                                break;
                            }
                        }

                        List<MaterialTypeResultBean.ListBean> child = new ArrayList<>();
                        child.add(childBean);

                        parentBean1.setChildren(child);
                        result.add(parentBean1);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 获取结果
     */
    private List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean> getResult() {
        // Same grouping as getOriginResult, but it builds MaterialTreeBean nodes with level 1 for
        // groups and level 2 for items, and keys them by categoryId.
        List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean> result = new ArrayList<>();
        for (MaterialTypeResultBean.ListBean model : list
        ) {
            if (model.isSelected()) {
                if (model.getItemType() == MaterialTypeResultBean.HEAD) {
                    ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean parent = new ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean();
                    parent.setCategoryName(model.getCategoryName());
                    parent.setCategoryId(model.getId());
                    // A selected header copies its own parentId. For partial groups, that value is
                    // looked up from the header in list further down.
                    parent.setParentId(model.getParentId());
                    parent.setLevel(1);
                    List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean.ChildrenBeanXXX> child = new ArrayList<>();
                    for (MaterialTypeResultBean.ListBean childModel : model.getChildren()
                    ) {
                        ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean.ChildrenBeanXXX childBean = new ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean.ChildrenBeanXXX();
                        childBean.setCategoryName(childModel.getCategoryName());
                        childBean.setCategoryId(childModel.getId());
                        childBean.setParentId(childModel.getParentId());
                        childBean.setLevel(2);
                        child.add(childBean);
                    }
                    parent.setChildren(child);
                    result.add(parent);
                } else {
                    ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean.ChildrenBeanXXX childBean = new ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean.ChildrenBeanXXX();
                    childBean.setCategoryName(model.getCategoryName());
                    childBean.setCategoryId(model.getId());
                    childBean.setParentId(model.getParentId());
                    childBean.setLevel(2);
                    boolean hasParent = false;
                    ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean parentBean = null;
                    for (ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean bean : result
                    ) {
                        // The parent node is found by comparing the child's parentId with the
                        // categoryId of nodes built so far, relying on headers coming before
                        // children in list.
                        if (model.getParentId() == bean.getCategoryId()) {
                            parentBean = bean;
                            hasParent = true;
                            break;
                        }
                    }
                    if (hasParent) {
                        parentBean.getChildren().add(childBean);
                    } else {
                        // When no node exists for the child's parent yet, one is created with
                        // level 1. Its categoryId is the parent id, and its parentId and name come
                        // from the header found in list.
                        ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean parentBean1 = new ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean();
                        parentBean1.setLevel(1);
                        parentBean1.setCategoryId(model.getParentId());
                        for (MaterialTypeResultBean.ListBean parent : list
                        ) {
                            if (parent.getId() == model.getParentId()) {
                                parentBean1.setParentId(parent.getParentId());
                                parentBean1.setCategoryName(parent.getCategoryName());
                                break;
                            }
                        }

                        List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean.ChildrenBeanXXX> child = new ArrayList<>();
                        child.add(childBean);

                        parentBean1.setChildren(child);
                        result.add(parentBean1);
                    }
                }
            }
        }
        return result;
    }

    private class MainAdapter extends BaseQuickAdapter<MaterialTypeResultBean.ListBean, BaseViewHolder> {
        public MainAdapter(int layoutResId, @Nullable List<MaterialTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialTypeResultBean.ListBean item) {
            // A selected header shows its full child count; otherwise only flagged children are
            // counted. Example: a selected header with 5 children shows 5, and an unselected one
            // with 2 of 5 flagged shows 2.
            int selectedCount = 0;
            if (item.isSelected()) {
                selectedCount = item.getChildren().size();
            } else {
                for (MaterialTypeResultBean.ListBean model : item.getChildren()
                ) {
                    if (model.isSelected()) {
                        selectedCount++;
                    }
                }
            }
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getCategoryName());
            // The name is highlighted whenever at least one item in the group is chosen, whether
            // the whole group or some of its children.
            tvName.setSelected(selectedCount > 0);
            // The count is shown only when positive; a zero count is hidden rather than displayed.
            helper.setGone(R.id.tv_count, selectedCount > 0);
            helper.setText(R.id.tv_count, String.valueOf(selectedCount));
        }
    }

    private class SubAdapter extends BaseQuickAdapter<MaterialTypeResultBean.ListBean, BaseViewHolder> {
        public SubAdapter(int layoutResId, @Nullable List<MaterialTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialTypeResultBean.ListBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getCategoryName());
            tvName.setSelected(item.isSelected());
            // The check mark is visible only for flagged rows, and the text selection state
            // follows the same flag.
            helper.setGone(R.id.iv_selected, item.isSelected());
            // Headers are drawn bold and children plain. Both branches set the paint because rows
            // are recycled and would otherwise keep the last value.
            if (item.getItemType() == MaterialTypeResultBean.HEAD) {
                tvName.getPaint().setFakeBoldText(true);
            } else {
                tvName.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Reads a UTF-8 asset file and concatenates its lines without separators. Any exception is
     * swallowed and whatever was read so far is returned, which may be an empty string.
     */
    private String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    getAssets().open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
        }
        return stringBuilder.toString();
    }

}
