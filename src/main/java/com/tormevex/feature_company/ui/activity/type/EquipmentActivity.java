/*
 * Lets the user pick one equipment category from a two-level list and returns the choice to the
 * calling screen. initData creates the presenter and requests the "equipment" categories, and the
 * presenter calls back showEquipmentTypeData. That callback flattens parents and children into two
 * lists, applies the caller's extras, then builds both RecyclerViews. The left list holds parents
 * only; the right list holds each parent as a header followed by its children, and tapping a
 * parent scrolls the right side to that header. Tapping a child records it and its parent in
 * model, and the complete button returns model as the activity result.
 */
package com.tormevex.feature_company.ui.activity.type;

import com.alibaba.android.arouter.facade.annotation.Route;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.mvp.contract.type.EquipmentTypeContract;
import com.tormevex.feature_company.mvp.presenter.type.EquipmentTypePresenter;
import com.tormevex.feature_company.ui.activity.type.bean.EditDeviceModel;
import com.tormevex.feature_company.ui.activity.type.bean.EquipmentTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.EquipmentTypeResultBean;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;
import com.tormevex.lib_gys.ui.view.StickyScrollView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/company/EquipmentActivity")
public class EquipmentActivity extends BaseUIActivity implements View.OnClickListener, EquipmentTypeContract.View{
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private RecyclerView rv_main;
    private RecyclerView rv_sub;
    private StickyScrollView ssv_scroll;
    private TextView tv_reset;
    private TextView tv_complete;
    private LinearLayout item_bottom;

    EquipmentTypePresenter mPresenter;
    /**
     * Parent categories only, shown in the left list and shared with MainAdapter; the same objects
     * also sit in list, so a selected flag set through either list shows in both.
     */
    List<EquipmentTypeResultBean.ListBean> mainList = new ArrayList<>();
    /**
     * Flattened right-hand list where each parent (HEAD) is directly followed by its children
     * (CONTENT), e.g. parents A(a1, a2) and B(b1) give A, a1, a2, B, b1.
     */
    List<EquipmentTypeResultBean.ListBean> list = new ArrayList<>();
    /**
     * The selection being built and returned; replaced by the caller's "model" extra when one is
     * passed.
     */
    EditDeviceModel model = new EditDeviceModel();
    /**
     * Child ids the caller already holds, from the comma-separated "ids" extra, e.g. "3,7" gives
     * {"3", "7"}; stays empty when the extra is absent, so no child is blocked.
     */
    String[] idList = new String[]{};
    /**
     * Index in list of the preselected child, or -1 when none; drives the delayed scroll in
     * initRv.
     */
    int selectedPos = -1;

    @Override
    public int setLayout() {
        // Injects route parameters into this activity before the layout id is handed back.
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_equipment;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        rv_main = findViewById(R.id.rv_main);
        rv_sub = findViewById(R.id.rv_sub);
        ssv_scroll = findViewById(R.id.ssv_scroll);
        tv_reset = findViewById(R.id.tv_reset);
        tv_complete = findViewById(R.id.tv_complete);
        item_bottom = findViewById(R.id.item_bottom);

        tv_title_center.setText("自供设备");
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The presenter takes this activity as its view so it can call showEquipmentTypeData; it
        // must exist before getData runs.
        mPresenter = new EquipmentTypePresenter(this);
        getData();
    }

    /**
     * Marks the caller's earlier choice by searching mainList and list, so it only has an effect
     * after showEquipmentTypeData has filled them. Each loop stops at its first match, and
     * selectedPos takes the matched child's index in list.
     */
    private void getIntentData(){
        String ids = getIntent().getStringExtra("ids");
        if (ids != null && !ids.isEmpty()) {
            idList = ids.split(",");
        }
        if (getIntent().hasExtra("model")) {
            model = (EditDeviceModel) getIntent().getSerializableExtra("model");
            if (model != null) {
                for (EquipmentTypeResultBean.ListBean typeModel : mainList) {
                    if (model.getParentId() == typeModel.getId()) {
                        typeModel.setSelected(true);
                        break;
                    }
                }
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
    private void getData(){
        EquipmentTypeRequestBean bean=new EquipmentTypeRequestBean();
            // The category code selects which category tree the presenter fetches.
            bean.setCategoryCode("equipment");
        mPresenter.requestEquipmentType(bean);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes the screen with no result set; complete returns model through saveData.
        if (id == R.id.iv_title_left) {
            this.finish();
        } else if (id == R.id.tv_complete) {
            saveData();
        }
    }

    private void saveData() {
        Intent intent = new Intent();

        // A choice without an amount defaults to a quantity of 1 before returning.
        if (model.getAmount() == null) {
            model.setAmount(1);
        }
        // The caller reads the choice under the key "model" together with RESULT_OK.
        intent.putExtra("model", model);
        setResult(Activity.RESULT_OK, intent);
        this.finish();

    }
    @Override
    public void showEquipmentTypeData(EquipmentTypeResultBean resultData) {
        // Entries are appended to mainList and list without clearing them first, and children are
        // tagged CONTENT so the adapters and click handlers can tell them from headers.
        List<EquipmentTypeResultBean.ListBean> resultList = resultData.getList();
        for (EquipmentTypeResultBean.ListBean bean : resultList) {
            bean.setItemType(EquipmentTypeResultBean.HEAD);
            mainList.add(bean);
            list.add(bean);
            for (EquipmentTypeResultBean.ListBean child : bean.getChildren()) {
                child.setItemType(EquipmentTypeResultBean.CONTENT);
                list.add(child);
            }
        }
        // getIntentData must come before initRv so the selected flags and selectedPos are already
        // set when the adapters first bind.
        getIntentData();
        initRv();
    }

    private void initRv() {
        rv_main.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        MainAdapter mainAdapter = new MainAdapter(R.layout.company_item_select_main, mainList);
        rv_main.setAdapter(mainAdapter);

        StickyScrollView ssvScroll = findViewById(R.id.ssv_scroll);
        RecyclerView rvSub = findViewById(R.id.rv_sub);
        LinearLayoutManager subLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvSub.setLayoutManager(subLayoutManager);
        SubAdapter subAdapter = new SubAdapter(R.layout.company_item_select_child, list);
        rvSub.setAdapter(subAdapter);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks for the HEAD row whose id equals the tapped parent's id; the item type
                // check skips a child that happens to share that id. The enclosing
                // StickyScrollView is scrolled to the header's top.
                for (EquipmentTypeResultBean.ListBean typeModel : subAdapter.getData()) {
                    if (typeModel.getId() == mainAdapter.getData().get(position).getId() &&
                            typeModel.getItemType() == EquipmentTypeResultBean.HEAD) {
                        View viewPosition = subLayoutManager.findViewByPosition(subAdapter.getData().indexOf(typeModel));
                        ssvScroll.scrollTo(0, viewPosition.getTop());
                        break;
                    }
                }

            }
        });
        // The 800 ms delay lets the right list lay out before the preselected row's view is looked
        // up by its position.
        if (selectedPos != -1) {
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
                // Only child rows are selectable; taps on header rows change nothing.
                if (selectedModel.getItemType() == EquipmentTypeResultBean.CONTENT) {
                    // Rejects a child the caller already has by comparing its id as text, e.g. id
                    // 7 matches "7", then shows a toast and returns without touching the
                    // selection.
                    for (String s : idList) {
                        if (Objects.equals(s, String.valueOf(selectedModel.getId()))) {
                            Toast.makeText(EquipmentActivity.this, "设备添加编辑页面已有，请编辑数量", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Single selection: every flag in the right list is cleared, headers included,
                    // and because the headers are shared with mainList the loop below then sets
                    // only the new parent.
                    for (EquipmentTypeResultBean.ListBean typeModel : subAdapter.getData()) {
                        typeModel.setSelected(false);
                    }
                    model.setName(selectedModel.getCategoryName());
                    model.setId(selectedModel.getId());
                    for (EquipmentTypeResultBean.ListBean typeModel : mainAdapter.getData()) {
                        if (typeModel.getId() == selectedModel.getParentId()) {
                            typeModel.setSelected(true);
                            model.setParentName(typeModel.getCategoryName());
                            model.setParentId(typeModel.getId());
                        } else {
                            typeModel.setSelected(false);
                        }
                    }
                    // Both adapters are refreshed so the left highlight and the right check mark
                    // move together.
                    subAdapter.getData().get(position).setSelected(true);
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
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getCategoryName());
            // Highlights the parent that owns the current choice; the count view is always hidden
            // in this screen.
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
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getCategoryName());
            // The highlight and check icon apply only to a selected child, and they are set to
            // false otherwise because recycled rows keep their old state.
            tvName.setSelected(item.getItemType() == EquipmentTypeResultBean.CONTENT && item.isSelected());
            helper.setGone(R.id.iv_selected, item.getItemType() == EquipmentTypeResultBean.CONTENT && item.isSelected());
            // Headers are drawn bold and children plain, set both ways for the same reason.
            if (item.getItemType() == EquipmentTypeResultBean.HEAD) {
                tvName.getPaint().setFakeBoldText(true);
            } else {
                tvName.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Reads an asset file as UTF-8 and joins its lines with no separator; on any exception it
     * returns whatever was read so far, which may be an empty string.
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
