/*
 * Lets the user pick equipment categories from a two-level tree fetched through
 * EquipmentTypePresenter, and hands the picks back to the caller as a Serializable list. initData
 * sends the request. showEquipmentTypeData flattens the reply into mainList (headers only, left
 * pane) and list (each header followed by its own children, right pane), then calls initRvView.
 * initRvView restores an earlier selection from the launching intent and wires both adapters. Both
 * panes share the same ListBean objects, so a selected flag changed through one pane shows in the
 * other after notifyDataSetChanged.
 */
package com.beldeno.gys.ui.activity.typeselect.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.LogUtils;
import com.tormevex.lib_gys.ui.view.StickyScrollView;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.type.device.EquipmentTypeRequestBean;
import com.beldeno.gys.bean.type.device.EquipmentTypeResultBean;
import com.beldeno.gys.mvp.contract.type.EquipmentTypeContract;
import com.beldeno.gys.mvp.presenter.type.EquipmentTypePresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Selection state lives only in the selected flags of the shared ListBean objects. A selected
 * header stands for its whole group, whether or not its children are also flagged.
 */
public class EquipmentTypeSelectActivity extends BaseUIActivity implements View.OnClickListener
        , EquipmentTypeContract.View {
    private static final String MAX_SELECT_NUM="MAX_SELECT_NUM";
    private static final String SOURCE_TYPE="SOURCE_TYPE";

    /**
     * Extra key under which startActivityForResult stores the engineering type string it is given.
     */
    private static final String SELECT_TEAM="selectEngineeringType";
    /**
     * Serves as the key for the returned list in complete and as the key initRvView reads an
     * earlier selection from.
     */
    private static final String SELECT_DEVICE="selectDevice";  //发送的类型
    private List<EquipmentTypeResultBean.ListBean> provinces = new ArrayList<>();
    private int maxSelectCount=3;

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_center_subhead;
    private Toolbar tb_center;

    EquipmentTypePresenter mPresenter;
    private RecyclerView rv_main;
    private RecyclerView rv_sub;
    private RecyclerView rv_area;

    StickyScrollView ssvScroll;

    LinearLayoutManager subLayoutManager;
    MainAdapter mainAdapter;
    SubAdapter subAdapter;
    private TextView tv_reset,tv_complete;
    String selectEngineeringType;
    String maxSelectNotice;
    /**
     * Left pane data: only the header beans, in reply order.
     */
    List<EquipmentTypeResultBean.ListBean> mainList=new ArrayList<>();
    /**
     * Right pane data: each header immediately followed by its children. getResult relies on this
     * order so that a selected header is handled before any of its children.
     */
    List<EquipmentTypeResultBean.ListBean> list=new ArrayList<>();
    /**
     * Earlier selection passed in by the caller, in the shape getResult produces.
     */
    List<EquipmentTypeResultBean.ListBean> orgList=new ArrayList<>();
    private LinearLayout item_bottom;
    int sourceType;


    @Override
    public int setLayout() {
        // Runs ARouter field injection on this activity before returning the layout resource id.
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_engineering_select;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton)findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tv_title_center_subhead = (TextView)findViewById(R.id.tv_title_center_subhead);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        rv_main = findViewById(R.id.rv_main);
        rv_sub = findViewById(R.id.rv_sub);
        ssvScroll = findViewById(R.id.ssv_scroll);
        tv_reset=findViewById(R.id.tv_reset);
        tv_complete=findViewById(R.id.tv_complete);
        item_bottom=findViewById(R.id.item_bottom);
        tv_title_center.setText("设备要求");
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_title_left) {
            finish();

        } else if (i == R.id.tv_reset) {
            // Clears header flags and, through each bean's children, the child flags too. Those
            // children are the same objects that sit in list.
            for (EquipmentTypeResultBean.ListBean model : list) {
                model.setSelected(false);
                for (EquipmentTypeResultBean.ListBean child : model.getChildren()) {
                    child.setSelected(false);
                }
            }
            // The adapters exist only after initRvView has run, and that happens only for a
            // non-empty reply, so reset before data arrives just clears flags.
            if (mainAdapter != null && subAdapter != null) {
                mainAdapter.notifyDataSetChanged();
                subAdapter.notifyDataSetChanged();
            }

        } else if (i == R.id.tv_complete) {
            complete();
        }
    }
    /**
     * Returns RESULT_OK with the list from getResult, even when it is empty.
     */
    private void complete() {
        Intent intent = new Intent();
        intent.putExtra(SELECT_DEVICE, (Serializable) getResult());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * context must be an AppCompatActivity, because the call casts it. The picks come back in the
     * caller's result Intent under SELECT_DEVICE.
     */
    public static void startActivityForResult(Context context, int requestCode, int maxSelectNum, String selectEngineeringType) {
        Intent intent = new Intent(context, EquipmentTypeSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(MAX_SELECT_NUM, maxSelectNum);
        bundle.putString(SELECT_TEAM, selectEngineeringType);
        intent.putExtras(bundle);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        mPresenter = new EquipmentTypePresenter(this);
        EquipmentTypeRequestBean bean = new EquipmentTypeRequestBean();
        // Requests the category tree under the code "equipment"; the reply arrives in
        // showEquipmentTypeData.
        bean.setCategoryCode("equipment");
        mPresenter.requestEquipmentType(bean);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Builds fresh beans instead of returning the list items, grouping selected children under a
     * parent bean. Example: header 10 is selected and its children 11 and 12 are flagged too,
     * giving parent 10 with two children and selectNum 2; 11 and 12 then find parent 10 and are
     * skipped. Child 21 is selected alone under unselected header 20, giving a new parent 20 with
     * children [21].
     */
    private List<EquipmentTypeResultBean.ListBean> getResult() {
        List<EquipmentTypeResultBean.ListBean> result = new ArrayList<>();
        for (EquipmentTypeResultBean.ListBean model : list) {
            if (model.isSelected()) {
                LogUtils.e(mTag + "选中的--" + model.toString());
                LogUtils.e(mTag + "选中的getItemType--" + model.getItemType());
                // Selected header: copy it with every child, selected or not, since the header
                // stands for the whole group.
                if (model.getItemType() == EquipmentTypeResultBean.HEAD) {
                    LogUtils.e(mTag + "选中的一级");
                    EquipmentTypeResultBean.ListBean parent = new EquipmentTypeResultBean.ListBean();
                    parent.setCategoryName(model.getCategoryName());
                    parent.setId(model.getId());
                    // Result beans get the literal item types 1 for parents and 2 for children,
                    // not the HEAD and CONTENT constants.
                    parent.setItemType(1);
                    parent.setSelected(true);
                    List<EquipmentTypeResultBean.ListBean> child = new ArrayList<>();
                    for (EquipmentTypeResultBean.ListBean childModel:model.getChildren()) {
                        EquipmentTypeResultBean.ListBean childBean = new EquipmentTypeResultBean.ListBean();
                        childBean.setCategoryName(childModel.getCategoryName());
                        childBean.setId(childModel.getId());
                        childBean.setParentId(childModel.getParentId());
                        childBean.setItemType(2);
                        child.add(childBean);
                    }
                    parent.setChildren(child);
                    // selectNum is set only on parents copied from a selected header. The check
                    // further down and initRvView's restore both use it to tell these apart from
                    // parents built from single children.
                    parent.setSelectNum(child.size());
                    result.add(parent);
                } else {
                    LogUtils.e(mTag + "选中的二级");
                    EquipmentTypeResultBean.ListBean childBean = new EquipmentTypeResultBean.ListBean();
                    childBean.setCategoryName(model.getCategoryName());
                    childBean.setId(model.getId());
                    childBean.setParentId(model.getParentId());
                    childBean.setItemType(2);
                    childBean.setSelected(true);
                    boolean hasParent = false;
                    EquipmentTypeResultBean.ListBean parentBean = null;
                    // Looks for a parent already in result with this child's parentId, built
                    // either from its header or from an earlier sibling.
                    for (EquipmentTypeResultBean.ListBean bean : result) {
                        if (model.getParentId() == bean.getId()) {
                            parentBean = bean;
                            hasParent = true;
                            break;
                        }
                    }
                    if (hasParent) {
                        // A parent built from a selected header already holds all its children.
                        if (parentBean.getSelectNum() == 0) {
                            parentBean.getChildren().add(childBean);
                        }
                    } else {
                        // First selected child of an unselected header: create a parent bean
                        // holding just this child.
                        EquipmentTypeResultBean.ListBean parentBean1 = new EquipmentTypeResultBean.ListBean();
                        parentBean1.setItemType(1);
                        parentBean1.setId(model.getParentId());
                        parentBean1.setSelected(true);
                        // Copies the header's name from list; if no header id matches, the name
                        // stays unset.
                        for (EquipmentTypeResultBean.ListBean parent : list) {
                            if (parent.getId()==model.getParentId()) {
                                parentBean1.setCategoryName(parent.getCategoryName());
                                break;
                            }
                        }
                        List<EquipmentTypeResultBean.ListBean> child = new ArrayList<>();
                        child.add(childBean);
                        parentBean1.setChildren(child);
                        result.add(parentBean1);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void showEquipmentTypeData(EquipmentTypeResultBean resultData) {
        // Uses only the children of the first top-level entry as headers. If those are null or
        // empty, initRvView is never called and both panes stay empty.
        List<EquipmentTypeResultBean.ListBean> resultList = resultData.getList().get(0).getChildren();
        provinces = resultList;
        if (resultList!=null && resultList.size()>0){
            for (EquipmentTypeResultBean.ListBean bean : resultList) {
                // 主列表
                bean.setItemType(EquipmentTypeResultBean.HEAD);
                // Each header goes into both lists, so mainList and list share the same bean
                // objects.
                mainList.add(bean);
                list.add(bean);
                //子列表
                for (EquipmentTypeResultBean.ListBean child : bean.getChildren()) {
                    child.setItemType(EquipmentTypeResultBean.CONTENT);
                    list.add(child);
                }
            }

            initRvView();
        }

    }



    private void initRvView() {
        // Restores a prior selection. Each earlier child is flagged in list, and its header is
        // flagged once every sibling is flagged. A header whose earlier copy had selectNum > 0 is
        // flagged directly.
        orgList=(List<EquipmentTypeResultBean.ListBean>) getIntent().getSerializableExtra(SELECT_DEVICE);
        if (orgList != null && orgList.size() > 0) {
            LogUtils.e(mTag + "initRvView--orgList" + orgList.toString());
            for (EquipmentTypeResultBean.ListBean orgBean : orgList) {
                // Matching is by id only, so earlier entries whose ids are no longer in list are
                // ignored.
                for (EquipmentTypeResultBean.ListBean twoLevelBean : orgBean.getChildren()) {
                    for (EquipmentTypeResultBean.ListBean model : list) {
                        if (model.getId() == twoLevelBean.getId()) {
                            LogUtils.e(mTag + "回显--二级" + model.getCategoryName());

                            //判断一级有没有全选的
                            model.setSelected(true);
                            model.setItemType(EquipmentTypeResultBean.CONTENT);
                            EquipmentTypeResultBean.ListBean parentModel = null;
                            boolean isParentSelected = true;
                            // Same scan as in the child-click handler: find the header by id and
                            // check whether any bean with the same parentId is still unselected.
                            for (EquipmentTypeResultBean.ListBean model1 : list) {
                                if (model1.getId() == model.getParentId()) {
                                    parentModel = model1;
                                }
                                if (model1.getParentId() == model.getParentId() && !model1.isSelected()) {
                                    isParentSelected = false;
                                }
                            }
                            if (parentModel != null) {
                                parentModel.setSelected(isParentSelected);
                            }
                        }
                    }
                }
                // Re-flags a header only if it was copied whole in getResult, which is the case
                // when selectNum > 0. Parents built from single children have no effect here.
                for (EquipmentTypeResultBean.ListBean oneLevelBean : list) {
                    if (orgBean.getId() == oneLevelBean.getId()) {
                        LogUtils.e(mTag + "回显--一级" + orgBean.getCategoryName());
                        if (orgBean.getSelectNum() > 0) {
                            oneLevelBean.setSelected(true);
                            oneLevelBean.setItemType(EquipmentTypeResultBean.HEAD);
                        }
                    }
                }
            }

        }else{
            LogUtils.e(mTag + "initRvView--orgList == null");
        }
        // Adapters are created only here, after data has arrived. Both hold the live lists, so
        // flag changes need only notifyDataSetChanged.
        rv_main.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mainAdapter = new MainAdapter(R.layout.company_item_select_main, mainList);
        rv_main.setAdapter(mainAdapter);
        subLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_sub.setLayoutManager(subLayoutManager);
        subAdapter = new SubAdapter(R.layout.company_item_select_child, list);
        rv_sub.setAdapter(subAdapter);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Left-pane tap: find the same header in the right pane's data, get its row view
                // from subLayoutManager, and scroll the outer StickyScrollView to that row's top.
                for (EquipmentTypeResultBean.ListBean typeModel : subAdapter.getData()) {
                    if (typeModel.getId() == mainAdapter.getData().get(position).getId()) {
                        if (typeModel.getItemType() == EquipmentTypeResultBean.HEAD) {
                            View viewPosition = subLayoutManager.findViewByPosition(subAdapter.getData().indexOf(typeModel));
                            ssvScroll.scrollTo(0, viewPosition.getTop());
                            break;
                        }
                    }
                }
            }
        });
        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EquipmentTypeResultBean.ListBean selectedModel = subAdapter.getData().get(position);
                // Child row: toggle it, then keep the header consistent with its group.
                if (selectedModel.getItemType() == EquipmentTypeResultBean.CONTENT) {
                    selectedModel.setSelected(!selectedModel.isSelected());
                    // Newly selected child: check whether every bean sharing its parentId is now
                    // selected.
                    if (selectedModel.isSelected()) {
                        EquipmentTypeResultBean.ListBean parentModel = null;
                        boolean isParentSelected = true;
                        for (EquipmentTypeResultBean.ListBean model : list) {
                            if (model.getId() == selectedModel.getParentId()) {
                                parentModel = model;
                            }
                            if (model.getParentId() == selectedModel.getParentId() && !model.isSelected()) {
                                isParentSelected = false;
                            }
                        }
                        if (null != parentModel) {
                            // The group just became complete, so the header takes over and the
                            // children are cleared. Example: children 11 and 12 with 11 already
                            // selected; tapping 12 flags header 10 and unflags 11 and 12, and the
                            // badge shows 2 via the header branch.
                            if (isParentSelected) {
                                parentModel.setSelected(true);
                                for (EquipmentTypeResultBean.ListBean model : parentModel.getChildren()) {
                                    model.setSelected(false);
                                }
                            } else {
                                parentModel.setSelected(false);
                            }
                        }
                    } else {
                            // Deselecting a child always unflags its header, because the group is
                            // no longer whole.
                            for (EquipmentTypeResultBean.ListBean model : list) {
                                if (model.getId() == selectedModel.getParentId()) {
                                    model.setSelected(false);
                                }
                            }
                        }
                } else {
                    // Header row: toggle the header and set every bean whose parentId equals the
                    // header id to the same state.
                    if (selectedModel.isSelected()) {
                        selectedModel.setSelected(false);
                        for (EquipmentTypeResultBean.ListBean model : list) {
                            if (model.getParentId() == selectedModel.getId()) {
                                model.setSelected(false);
                            }
                        }
                    } else {
                        selectedModel.setSelected(true);
                        for (EquipmentTypeResultBean.ListBean model : list) {
                            if (model.getParentId() == selectedModel.getId()) {
                                model.setSelected(true);
                            }
                        }
                    }
                }
                // Both panes are refreshed, because the left pane's counts come from the flags
                // changed here.
                subAdapter.notifyDataSetChanged();
                mainAdapter.notifyDataSetChanged();

            }
        });
    }
    /**
     * Reads an asset file as UTF-8 and joins its lines with no separators. Any exception is
     * swallowed, and whatever was read before it is returned, which may be an empty string.
     */
    private String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
        }
        return stringBuilder.toString();
    }


    /**
     * Left pane: one row per header, showing its name and how many of its items are picked.
     */
    private class MainAdapter extends BaseQuickAdapter<EquipmentTypeResultBean.ListBean, BaseViewHolder> {
        public MainAdapter(int layoutResId, List<EquipmentTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EquipmentTypeResultBean.ListBean item) {
            // A selected header counts all of its children; otherwise only the flagged children
            // count. Example: with 4 children, 2 flagged gives 2, and a selected header gives 4.
            int selectedCount = 0;
            if (item.isSelected()) {
                selectedCount = item.getChildren().size();
            } else {
                for (EquipmentTypeResultBean.ListBean model : item.getChildren()) {
                    if (model.isSelected()) {
                        selectedCount++;
                    }
                }
            }
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getCategoryName());
            tvName.setSelected(selectedCount > 0);
            // The count badge is visible only when at least one item is picked, and the name is
            // shown in its selected state in the same case.
            helper.setGone(R.id.tv_count, selectedCount > 0);
            helper.setText(R.id.tv_count, String.valueOf(selectedCount));
        }
    }

    /**
     * Right pane: headers and children in one flat list, told apart by item type.
     */
    private class SubAdapter extends BaseQuickAdapter<EquipmentTypeResultBean.ListBean, BaseViewHolder> {
        public SubAdapter(int layoutResId, List<EquipmentTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, EquipmentTypeResultBean.ListBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getCategoryName());
            tvName.setSelected(item.isSelected());
            helper.setGone(R.id.iv_selected, item.isSelected());
            // Bold is set in both branches because row views are recycled, and the paint setting
            // would otherwise carry over to a child row.
            if (item.getItemType() == EquipmentTypeResultBean.HEAD) {
                tvName.getPaint().setFakeBoldText(true);
            } else {
                tvName.getPaint().setFakeBoldText(false);
            }
        }
    }
}
