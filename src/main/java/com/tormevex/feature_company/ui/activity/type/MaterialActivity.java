/*
 * Shows a two-pane picker of material categories fetched through a presenter and returns the
 * user's picks to the calling screen as a tree. initData creates the presenter and sends a
 * request. The presenter answers through showMaterialtTypeData, which flattens the category tree
 * into the shared bean lists and binds the left pane (top-level categories) and the right pane
 * (each category followed by its children). Taps on the right pane flip the selected flags on
 * those shared beans, and both adapters redraw from the flags. complete turns the flags into
 * level-1/level-2 tree beans with getResult and returns them as the "MaterialList" result extra.
 */
package com.tormevex.feature_company.ui.activity.type;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.mvp.contract.type.MaterialTypeContract;
import com.tormevex.feature_company.mvp.presenter.type.MaterialTypePresenter;
import com.tormevex.feature_company.ui.activity.type.bean.MaterialTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.MaterialTypeResultBean;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;
import com.tormevex.lib_gys.ui.view.StickyScrollView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/company/MaterialActivity")
public class MaterialActivity extends BaseUIActivity implements View.OnClickListener, MaterialTypeContract.View {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private TextView tv_title_center_subhead;
    private RecyclerView rv_main;
    private RecyclerView rv_sub;
    private StickyScrollView ssv_scroll;

    MaterialTypePresenter mPresenter;
    /**
     * Holds the top-level category beans in server order. They are the same objects that are also
     * added to list, so a selected flag set through the right pane shows up in the left pane's
     * counts.
     */
    List<MaterialTypeResultBean.ListBean> mainList = new ArrayList<>();

    //主要的数据 用于存取其层级关系
    List<MaterialTypeResultBean.ListBean> list = new ArrayList<>();

    private TextView tv_reset;
    private TextView tv_complete;
    private LinearLayout item_bottom;
    List<LookTeamRequireInfoRequestBean.MaterialTreeBean> orgList = new ArrayList<>();

    @Override
    public int setLayout() {
        // Lets ARouter fill route-injected fields from the launching intent before the layout id
        // is handed back.
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_material;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_center_subhead = findViewById(R.id.tv_title_center_subhead);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        rv_main = findViewById(R.id.rv_main);
        rv_sub = findViewById(R.id.rv_sub);
        ssv_scroll = findViewById(R.id.ssv_scroll);
        tv_reset = findViewById(R.id.tv_reset);
        tv_complete = findViewById(R.id.tv_complete);
        item_bottom = findViewById(R.id.item_bottom);
        tv_title_center.setText("自供材料");

        //点击事件
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The presenter has to exist before getData runs, because getData calls straight into it.
        mPresenter = new MaterialTypePresenter(this);
        getData();

    }

    private void getData() {
        MaterialTypeRequestBean mMaterialTypeRequestBean = new MaterialTypeRequestBean();
        // The request carries the category code "material". The reply comes back later through
        // showMaterialtTypeData, not as a return value.
        mMaterialTypeRequestBean.setCategoryCode("material");
        mPresenter.requestMaterialtType(mMaterialTypeRequestBean);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The back arrow and reset both just finish without calling setResult, so the caller gets the
     * default RESULT_CANCELED and no "MaterialList" extra.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_reset) {
            finish();
        } else if (id == R.id.tv_complete) {
            complete();
        }

    }

    /**
     * getResult builds an ArrayList, which is Serializable, so it can be put in the intent as one
     * extra. The caller reads it under the key "MaterialList" together with RESULT_OK.
     */
    public void complete() {
        Intent intent = new Intent();
        intent.putExtra("MaterialList", (Serializable) getResult());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Flattens the reply into two lists. For heads A(a1, a2) and B(b1), mainList becomes [A, B]
     * and list becomes [A, a1, a2, B, b1]. Each head comes right before its own children, and the
     * HEAD/CONTENT item type marks which rows are which. Each call appends to the lists without
     * clearing them first.
     */
    @Override
    public void showMaterialtTypeData(MaterialTypeResultBean resultData) {
        List<MaterialTypeResultBean.ListBean> resultList = resultData.getList();
        for (MaterialTypeResultBean.ListBean model : resultList) {
            model.setItemType(MaterialTypeResultBean.HEAD);
            mainList.add(model);

            list.add(model);
            for (MaterialTypeResultBean.ListBean childModel : model.getChildren()) {
                childModel.setItemType(MaterialTypeResultBean.CONTENT);
                list.add(childModel);
            }
        }
        //生成左边
        RecyclerView rv_main = (RecyclerView) findViewById(R.id.rv_main);
        rv_main.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MainAdapter mainAdapter = new MainAdapter(R.layout.company_item_select_main, mainList);
        rv_main.setAdapter(mainAdapter);


        //生成右边
        StickyScrollView ssv_scroll = (StickyScrollView) findViewById(R.id.ssv_scroll);
        RecyclerView rv_sub = (RecyclerView) findViewById(R.id.rv_sub);
        LinearLayoutManager subLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_sub.setLayoutManager(subLayoutManager);
        SubAdapter subAdapter = new SubAdapter(R.layout.company_item_select_child, list);
        rv_sub.setAdapter(subAdapter);


        // A tap on a left-pane category scrolls the outer StickyScrollView so that the same
        // category's head row in the right pane is at the top. The HEAD check means a child row
        // that happens to share the id is never chosen as the target.
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MaterialTypeResultBean.ListBean item = mainAdapter.getData().get(position);
                for (MaterialTypeResultBean.ListBean typeModel : subAdapter.getData()) {
                    if (typeModel.getId() == item.getId() && typeModel.getItemType() == MaterialTypeResultBean.HEAD) {
                        // The target row's top offset is used as the scroll position; it only
                        // lines up if the right RecyclerView begins at the top of the scroll
                        // view's content.
                        View viewPosition = subLayoutManager.findViewByPosition(subAdapter.getData().indexOf(typeModel));//目标项的顶部与RecyclerView顶部的距离
                        ssv_scroll.scrollTo(0, viewPosition.getTop());

                        break;
                    }
                }
            }
        });

        // Selection rules: a selected head stands for its whole group, so a head and its own
        // children are not left selected at the same time by these taps.
        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MaterialTypeResultBean.ListBean item = subAdapter.getData().get(position);

                // Content row: its flag is flipped. Deselecting a child changes nothing else.
                // Selecting it triggers the group check below.
                if (item.getItemType() == MaterialTypeResultBean.CONTENT) {

                    item.setSelected(!item.isSelected());

                    if (item.isSelected()) {
                        //当一个item 被选中时   判断该子选项所属父选项  的所属选项是否全部被选中，  如果全部被选中，父选项设为选中，子选项全部变为未选中 ，  如果没有全部被选中，只设置该项选中
                        MaterialTypeResultBean.ListBean headModel = null;
                        boolean allSelected = true;
                        // One pass over list finds the parent head (id == parentId) and checks
                        // whether every row sharing this parentId is selected. Example: A is
                        // unselected, a1 is selected, and a2 is tapped, so every row is selected;
                        // A becomes selected and a1 and a2 are cleared. Example: A is selected and
                        // a1 is tapped, so a2 is still unselected; A is cleared and only a1
                        // remains.
                        for (MaterialTypeResultBean.ListBean model : list) {
                            if (model.getId() == item.getParentId()) {
                                headModel = model;
                            }
                            if (model.getParentId() == item.getParentId()) {
                                if (!model.isSelected()) {
                                    allSelected = false;
                                }
                            }
                        }
                        if (headModel != null) {
                            if (allSelected) {
                                headModel.setSelected(true);
                                for (MaterialTypeResultBean.ListBean model : headModel.getChildren()) {
                                    model.setSelected(false);
                                }
                            } else {
                                headModel.setSelected(false);
                            }
                        }
                    }

                } else {
                    // Head row: tapping a selected head just clears it. Selecting it clears every
                    // row whose parentId is this head's id, so the head alone marks the group.
                    if (item.isSelected()) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                        for (MaterialTypeResultBean.ListBean model : list) {
                            if (model.getParentId() == item.getId()) {
                                model.setSelected(false);
                            }
                        }
                    }

                }

                // Both adapters are refreshed because the left-pane badges are computed from the
                // same flags the right pane shows.
                subAdapter.notifyDataSetChanged();
                mainAdapter.notifyDataSetChanged();
            }
        });


    }


    /**
     * Left-pane rows show the category name and a badge of how many items are picked under it.
     */
    private class MainAdapter extends BaseQuickAdapter<MaterialTypeResultBean.ListBean, BaseViewHolder> {

        public MainAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialTypeResultBean.ListBean item) {
            // A selected head counts as all of its children; otherwise only the selected children
            // are counted. For a category with 3 children, selecting the head shows "3", and
            // selecting one child shows "1". A count of 0 hides the badge and leaves the name
            // unhighlighted.
            int count = 0;
            if (item.isSelected()) {
                count = item.getChildren().size();
            } else {
                for (MaterialTypeResultBean.ListBean model : item.getChildren()) {
                    if (model.isSelected()) {
                        count = count + 1;
                    }
                }
            }
            TextView tv_name = helper.getView(R.id.tv_name);
            tv_name.setText(item.getCategoryName());
            tv_name.setSelected(count > 0);
            // In this adapter library setGone(id, visible) shows the view when the flag is true
            // and sets it GONE otherwise.
            helper.setGone(R.id.tv_count, count > 0);
            helper.setText(R.id.tv_count, String.valueOf(count));
        }
    }


    /**
     * Right-pane rows show the name, a check mark while the bean is selected, and bold text for
     * head rows.
     */
    private class SubAdapter extends BaseQuickAdapter<MaterialTypeResultBean.ListBean, BaseViewHolder> {

        public SubAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialTypeResultBean.ListBean item) {

            TextView tv_name = helper.getView(R.id.tv_name);
            tv_name.setText(item.getCategoryName());
            tv_name.setSelected(item.isSelected());
            helper.setGone(R.id.iv_selected, item.isSelected());

            // Bold is set in both branches because row views are recycled, and a reused head view
            // would otherwise keep its bold text on a child row.
            if (item.getItemType() == MaterialTypeResultBean.HEAD) {
                tv_name.getPaint().setFakeBoldText(true);
            } else {
                tv_name.getPaint().setFakeBoldText(false);
            }

        }
    }


    /**
     * Walks list in display order and builds the returned tree. A selected head becomes a level-1
     * bean carrying every one of its children as level-2 beans. A selected child is attached under
     * a level-1 bean for its parent, which is created if needed. Example: with A and b1 selected
     * in [A, a1, a2, B, b1], the result is [A{a1, a2}, B{b1}], where B is made only to hold b1.
     */
    private List<LookTeamRequireInfoRequestBean.MaterialTreeBean> getResult() {
        List<LookTeamRequireInfoRequestBean.MaterialTreeBean> result = new ArrayList<>();
        for (MaterialTypeResultBean.ListBean model : list) {
            if (model.isSelected()) {
                if (model.getItemType() == MaterialTypeResultBean.HEAD) {

                    LookTeamRequireInfoRequestBean.MaterialTreeBean headBean = new LookTeamRequireInfoRequestBean.MaterialTreeBean();
                    headBean.setCategoryName(model.getCategoryName());
                    headBean.setCategoryId(model.getId());
                    headBean.setLevel(1);
                    List<LookTeamRequireInfoRequestBean.MaterialTreeBean.ChildrenBeanXXX> childBeanList = new ArrayList<>();

                    for (MaterialTypeResultBean.ListBean childModel : model.getChildren()) {
                        LookTeamRequireInfoRequestBean.MaterialTreeBean.ChildrenBeanXXX childrenBean = new LookTeamRequireInfoRequestBean.MaterialTreeBean.ChildrenBeanXXX();
                        childrenBean.setCategoryName(childModel.getCategoryName());
                        childrenBean.setCategoryId(childModel.getId());
                        childrenBean.setParentId(childModel.getParentId());
                        childrenBean.setLevel(2);
                        childBeanList.add(childrenBean);
                    }
                    headBean.setChildren(childBeanList);
                    result.add(headBean);
                } else {
                    LookTeamRequireInfoRequestBean.MaterialTreeBean.ChildrenBeanXXX childrenBean = new LookTeamRequireInfoRequestBean.MaterialTreeBean.ChildrenBeanXXX();
                    childrenBean.setCategoryName(model.getCategoryName());
                    childrenBean.setCategoryId(model.getId());
                    childrenBean.setParentId(model.getParentId());
                    childrenBean.setLevel(2);

                    //list 是否有头
                    LookTeamRequireInfoRequestBean.MaterialTreeBean headBean = null;
                    boolean hasHead = false;
                    // Reuses a level-1 bean already added for this child's parent, so several
                    // selected children of one category end up under a single head instead of one
                    // head each.
                    for (LookTeamRequireInfoRequestBean.MaterialTreeBean headmodel : result) {
                        if (model.getParentId() == headmodel.getCategoryId()) {
                            headBean = headmodel;
                            hasHead = true;
                            break;
                        }
                    }
                    if (hasHead) {
                        headBean.getChildren().add(childrenBean);
                    } else {
                        // No head bean exists yet for this parent. The new level-1 bean takes the
                        // parent's id from the child and looks up the parent's name in list.
                        LookTeamRequireInfoRequestBean.MaterialTreeBean bean = new LookTeamRequireInfoRequestBean.MaterialTreeBean();
                        bean.setLevel(1);
                        bean.setCategoryId(model.getParentId());
                        for (MaterialTypeResultBean.ListBean headModel : list) {
                            if (headModel.getId() == model.getParentId()) {
                                bean.setCategoryName(headModel.getCategoryName());
                                break;
                            }
                        }
                        List<LookTeamRequireInfoRequestBean.MaterialTreeBean.ChildrenBeanXXX> childBeanList = new ArrayList<>();
                        childBeanList.add(childrenBean);
                        bean.setChildren(childBeanList);
                        result.add(bean);
                    }
                }

            }
        }
        return result;
    }


    /**
     * Reads an asset file as UTF-8 and joins its lines with no separators between them. Any
     * exception stops reading, and whatever text was gathered so far is returned, which may be an
     * empty string.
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
