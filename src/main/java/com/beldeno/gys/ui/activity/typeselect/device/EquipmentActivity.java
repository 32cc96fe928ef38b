/*
 * Shows a two-pane picker of equipment categories and returns the chosen one to the caller.
 * initData asks the presenter for the "equipment" category tree, and the answer comes back through
 * showEquipmentTypeData. That callback flattens the tree into a left list of groups and a right
 * list of group headers, each followed by its items. It then applies any selection passed in by
 * the caller and builds both adapters. Tapping an item on the right updates the shared model and
 * the highlights, and "complete" hands the model back as the activity result.
 */
package com.beldeno.gys.ui.activity.typeselect.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.feature_company.ui.activity.type.bean.EditDeviceModel;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;
import com.tormevex.lib_gys.ui.view.StickyScrollView;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.type.device.EquipmentTypeRequestBean;
import com.beldeno.gys.bean.type.device.EquipmentTypeResultBean;
import com.beldeno.gys.mvp.contract.type.EquipmentTypeContract;
import com.beldeno.gys.mvp.presenter.type.EquipmentTypePresenter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EquipmentActivity extends BaseUIActivity implements View.OnClickListener, EquipmentTypeContract.View {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private RecyclerView rv_main;
    private StickyScrollView ssv_scroll;
    private RecyclerView rv_sub;
    private TextView tv_reset;
    private TextView tv_complete;
    private LinearLayout item_bottom;
    EquipmentTypePresenter mPresenter;
    /**
     * Group entries only, shown in the left pane; the same objects also appear as header rows in
     * list, so changing a selected flag here changes it in both panes.
     */
    List<EquipmentTypeResultBean.ListBean> mainList = new ArrayList<>();
    /**
     * Flattened right-pane rows: for groups A(a1, a2) and B(b1) this holds [A, a1, a2, B, b1].
     */
    List<EquipmentTypeResultBean.ListBean> list = new ArrayList<>();
    EditDeviceModel model = new EditDeviceModel();
    /**
     * Ids the caller already holds, taken from the comma-separated "ids" extra; stays empty when
     * the extra is absent or empty.
     */
    String[] idList = new String[]{};
    /**
     * Index into list of the row preselected from the caller's model; -1 means nothing to scroll
     * to.
     */
    int selectedPos = -1;

    @Override
    public int setLayout() {
        return R.layout.company_activity_equipment;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        rv_main = (RecyclerView) findViewById(R.id.rv_main);
        rv_sub = (RecyclerView) findViewById(R.id.rv_sub);
        ssv_scroll = (StickyScrollView) findViewById(R.id.ssv_scroll);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        item_bottom = (LinearLayout) findViewById(R.id.item_bottom);

        tv_title_center.setText("自供设备");
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new EquipmentTypePresenter(this);
        // The reply is delivered asynchronously to showEquipmentTypeData, which builds the lists
        // and adapters.
        getData();
    }

    /**
     * Must run only after showEquipmentTypeData has filled mainList and list, since it marks the
     * incoming selection directly on those rows.
     */
    private void getIntentData() {
        String ids = getIntent().getStringExtra("ids");
        if (ids != null && !ids.isEmpty()) {
            // For example, "12,15" gives ["12", "15"], which the item click handler compares
            // against each tapped item's id as a string.
            idList = ids.split(",");
        }
        if (getIntent().hasExtra("model")) {
            // Replaces the default empty model, so a caller editing an existing entry gets back
            // the same object with its fields updated.
            model = (EditDeviceModel) getIntent().getSerializableExtra("model");
            if (model != null) {
                for (EquipmentTypeResultBean.ListBean typeModel : mainList) {
                    if (model.getParentId() == typeModel.getId()) {
                        typeModel.setSelected(true);
                        break;
                    }
                }
                // Scans every row, headers included, and records the index of the first row whose
                // id matches so initRv can scroll to it.
                for (EquipmentTypeResultBean.ListBean typeModel : list) {
                    if (model.getId() == typeModel.getId()) {
                        selectedPos = list.indexOf(typeModel);
                        typeModel.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    private void getData() {
        EquipmentTypeRequestBean bean = new EquipmentTypeRequestBean();
        bean.setCategoryCode("equipment");
        mPresenter.requestEquipmentType(bean);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left) {//左侧返回
            finish();
        } else if (id == R.id.tv_complete) {//完成
            saveData();
        }
    }

    private void saveData() {
        Intent intent = new Intent();
        // A model that never had an amount set is returned with an amount of 1.
        if (model.getAmount() == null) {
            model.setAmount(1);
        }
        intent.putExtra("model", model);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showEquipmentTypeData(EquipmentTypeResultBean resultData) {
        // Only the children of the first root node are used; each becomes a group, and its own
        // children become the items listed under it.
        List<EquipmentTypeResultBean.ListBean> list1 = resultData.getList().get(0).getChildren();
        for (EquipmentTypeResultBean.ListBean bean : list1) {
            bean.setItemType(EquipmentTypeResultBean.HEAD);
            mainList.add(bean);
            list.add(bean);
            for (EquipmentTypeResultBean.ListBean subBean : bean.getChildren()) {
                subBean.setItemType(EquipmentTypeResultBean.CONTENT);
                list.add(subBean);
            }
        }

        // Called before initRv so the adapters are created with the selected flags already set.
        getIntentData();

        initRv();
    }

    private void initRv() {
        rv_main.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MainAdapter mainAdapter = new MainAdapter(R.layout.company_item_select_main, mainList);
        rv_main.setAdapter(mainAdapter);
        // The right list sits inside this scroll view, so jumping to a row means scrolling the
        // outer view to that row's top offset rather than scrolling the list itself.
        StickyScrollView ssvScroll = findViewById(R.id.ssv_scroll);
        RecyclerView rvSub = findViewById(R.id.rv_sub);
        LinearLayoutManager subLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSub.setLayoutManager(subLayoutManager);
        SubAdapter subAdapter = new SubAdapter(R.layout.company_item_select_child, list);
        rvSub.setAdapter(subAdapter);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Finds the header row in the right list that has the same id as the tapped group.
                // For group B in [A, a1, a2, B, b1], that is index 3, and the view scrolls to that
                // row.
                for (EquipmentTypeResultBean.ListBean typeModel : subAdapter.getData()) {
                    if (typeModel.getId() == mainAdapter.getData().get(position).getId() && typeModel.getItemType() == EquipmentTypeResultBean.HEAD) {
                        View viewPosition = subLayoutManager.findViewByPosition(subAdapter.getData().indexOf(typeModel));
                        ssvScroll.scrollTo(0, viewPosition.getTop());
                        break;
                    }
                }
            }

        });

        if (selectedPos != -1) {
            // Posted with an 800 ms delay because findViewByPosition only returns rows the layout
            // manager has already laid out.
            rvSub.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View viewPosition = subLayoutManager.findViewByPosition(selectedPos);
                    ssvScroll.scrollTo(0, viewPosition.getTop());
                }
            }, 800);
        }

        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EquipmentTypeResultBean.ListBean selectedModel = subAdapter.getData().get(position);
                // Header rows are not selectable; taps on them do nothing.
                if (selectedModel.getItemType() == EquipmentTypeResultBean.CONTENT) {
                    // Items whose id is already among the caller's ids are refused with a toast,
                    // leaving the model and highlights unchanged.
                    for (String s : idList) {
                        if (Objects.equals(s, String.valueOf(selectedModel.getId()))) {
                            Toast.makeText(EquipmentActivity.this, "设备添加编辑页面已有，请编辑数量", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Clears every right-pane row first, so exactly one item ends up highlighted
                    // after this handler.
                    for (EquipmentTypeResultBean.ListBean typeModel : subAdapter.getData()) {
                        typeModel.setSelected(false);
                    }
                    model.setName(selectedModel.getCategoryName());
                    model.setId(selectedModel.getId());
                    // Highlights only the tapped item's parent group and copies that group's name
                    // and id into the model; all other groups are unselected.
                    for (EquipmentTypeResultBean.ListBean typeModel : mainAdapter.getData()) {
                        if (typeModel.getId() == selectedModel.getParentId()) {
                            typeModel.setSelected(true);
                            model.setParentName(typeModel.getCategoryName());
                            model.setParentId(typeModel.getId());
                        } else {
                            typeModel.setSelected(false);
                        }
                    }
                    subAdapter.getData().get(position).setSelected(true);
                    // Both adapters are refreshed because the selection changed rows in both
                    // panes.
                    subAdapter.notifyDataSetChanged();
                    mainAdapter.notifyDataSetChanged();
                }
            }


        });
    }

    private class MainAdapter extends BaseQuickAdapter<EquipmentTypeResultBean.ListBean, BaseViewHolder> {

        public MainAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EquipmentTypeResultBean.ListBean item) {
            // Left-pane rows show the group name, highlighted through the view's selected state.
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            tvName.setText(item.getCategoryName());
            tvName.setSelected(item.isSelected());
            helper.setGone(R.id.tv_count, false);
        }
    }

    private class SubAdapter extends BaseQuickAdapter<EquipmentTypeResultBean.ListBean, BaseViewHolder> {

        public SubAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EquipmentTypeResultBean.ListBean item) {
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            tvName.setText(item.getCategoryName());
            // Only item rows show a selected state, so header rows never appear highlighted even
            // when their group is selected in the left pane.
            tvName.setSelected(item.getItemType() == EquipmentTypeResultBean.CONTENT && item.isSelected());
            helper.setGone(R.id.iv_selected, item.getItemType() == EquipmentTypeResultBean.CONTENT && item.isSelected());
            // Header rows are drawn in fake bold, and other rows reset it, because recycled views
            // keep their previous paint flags.
            if (item.getItemType() == EquipmentTypeResultBean.HEAD) {
                tvName.getPaint().setFakeBoldText(true);
            } else {
                tvName.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Reads a text asset line by line into one string without line breaks; if any exception
     * occurs, it returns whatever had been read before it, possibly an empty string.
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
}
