/*
 * Edits a team requirement's list of required devices, which it keeps in two forms at once. One is
 * a two-level category tree, list, which arrives in the "data" extra and is returned as
 * "EquipmentsList". The other is a flat list of rows, dataList, which the RecyclerView shows. Each
 * add, replace, delete and amount edit updates both forms so the tree stays in step with the rows.
 * Adding or replacing a row starts EquipmentActivity with request code 111, and clickPos tells
 * onActivityResult which of the two cases it is answering. Saving requires every row to have a
 * non-zero amount.
 */
package com.tormevex.feature_company.ui.activity.teamrequiremanage.insertmodify;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.ui.activity.type.EquipmentActivity;
import com.tormevex.feature_company.ui.activity.type.bean.EditDeviceModel;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/company/EditDeviceActivity")
public class EditDeviceActivity extends BaseUIActivity implements View.OnClickListener {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_right;
    private Toolbar tb_center;
    private RecyclerView rv_list;
    private TextView tv_cancel;
    private TextView tv_save;
    private LinearLayout item_bottom;

    /**
     * The index of the row the picker's result will replace, or -1 when the result should be added
     * as a new row. Every path that starts EquipmentActivity sets it first.
     */
    private int clickPos = -1;

    /**
     * The category tree that saveData sends back. Parents are level 1 and children are level 2,
     * and children carry the amounts. getIntentData replaces this list with the one from the
     * intent, or with a new empty list when none is given.
     */
    List<LookTeamRequireInfoRequestBean.EquipmentsTreeBean> list = new ArrayList<>();

    /**
     * One row per child device, holding its parent's id and name. This list is passed to the
     * adapter, and the code reads the same rows back through adapter.getData().
     */
    List<EditDeviceModel> dataList = new ArrayList<>();


    EditAdapter adapter = new EditAdapter(R.layout.company_item_edit_device, dataList);

    @Override
    public int setLayout() {
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_edit_device;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_right = findViewById(R.id.tv_title_right);
        tb_center = findViewById(R.id.tb_center);
        rv_list = findViewById(R.id.rv_list);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_save = findViewById(R.id.tv_save);

        item_bottom = findViewById(R.id.item_bottom);

        tv_title_center.setText("主要自带设备要求");
        tv_title_right.setText("添加");

        iv_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        initRv();
    }

    @Override
    protected void initData() {
        getIntentData();
    }

    private void getIntentData() {
        // This is an unchecked cast, so the caller must put a serializable List of
        // EquipmentsTreeBean under "data". The list from the intent is kept and edited in place,
        // so it is the object that saveData finally returns.
        List<LookTeamRequireInfoRequestBean.EquipmentsTreeBean> list = (List<LookTeamRequireInfoRequestBean.EquipmentsTreeBean>) getIntent().getSerializableExtra("data");
        this.list = list;
        if (list != null && list.size() > 0) {
            // Flatten the category tree into one row per child device
            for (LookTeamRequireInfoRequestBean.EquipmentsTreeBean bean : list
            ) {
                // Each parent must have a non-null children list. For example, category 2 holding
                // devices 8 and 9 gives two rows, and both rows have parentId 2.
                for (LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX child : bean.getChildren()
                ) {
                    EditDeviceModel model = new EditDeviceModel();
                    model.setParentId(bean.getCategoryId());
                    model.setParentName(bean.getCategoryName());
                    model.setId(child.getCategoryId());
                    model.setName(child.getCategoryName());
                    model.setAmount(child.getAmount());
                    dataList.add(model);

                }
            }
        } else {
            // A new empty tree lets add2Tree and the delete loops work even when no tree was
            // passed in.
            this.list = new ArrayList<>();
        }
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_title_right) {
            addData();
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_save) {
            saveData();
        }
    }

    private void addData() {
        // Setting -1 tells onActivityResult to append the picked device as a new row.
        clickPos = -1;
        // Builds a comma-separated list of the ids already chosen, which is passed to the picker
        // as "ids". Rows 5, 8 and 12 give "5,8,12", and no rows give an empty string.
        StringBuilder ids = new StringBuilder();
        for (EditDeviceModel model : dataList) {
            if (ids.length() == 0) {
                ids.append(model.getId());
            } else {
                ids.append(",").append(model.getId());
            }
        }
        Intent intent = new Intent(EditDeviceActivity.this, EquipmentActivity.class);
        intent.putExtra("ids", ids.toString());
        startActivityForResult(intent, 111);
    }

    private void saveData() {
        for (EditDeviceModel model : dataList) {
            // Any row with a null or zero amount stops the save and shows a toast. With no rows
            // the loop passes and an empty tree is returned.
            if (model.getAmount() != null && model.getAmount() != 0) {

            } else {
                ToastUtils.showLongToast("请填写数量或删除该设备");
                return;
            }
        }
        Intent intent = new Intent();
        // Only the tree is returned. The flat rows exist only for display and editing.
        intent.putExtra("EquipmentsList", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initRv() {

        rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // Tapping a row deletes it. The tree child is removed first, while the row's id
                // can still be read, and then the row itself.
                removeFromTree(adapter.getData().get(position).getId());
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_delete) {
                    // This walks the tree the same way removeFromTree does: it drops the child
                    // with this row's id, then drops its parent if that leaves the parent empty.
                    Iterator<LookTeamRequireInfoRequestBean.EquipmentsTreeBean> parent = list.iterator();
                    while (parent.hasNext()) {
                        LookTeamRequireInfoRequestBean.EquipmentsTreeBean parentModel = parent.next();
                        Iterator<LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX> child = parentModel.getChildren().iterator();
                        while (child.hasNext()) {
                            LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX childModel = child.next();
                            if (childModel.getCategoryId() == adapter.getData().get(position).getId()) {
                                child.remove();
                            }
                            if (parentModel.getChildren().isEmpty()) {
                                parent.remove();
                            }

                        }
                    }
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                } else if (id == R.id.ll_name) {
                    // Remembering the row makes the picker's result replace this row instead of
                    // adding a new one.
                    clickPos = position;
                    EditDeviceModel selectedModel = adapter.getData().get(position);
                    StringBuilder ids = new StringBuilder();
                    Intent intent = new Intent(EditDeviceActivity.this, EquipmentActivity.class);
                    // Exclude the device being replaced from the already-chosen ids
                    for (EditDeviceModel model : dataList) {
                        // Leaves out only the tapped device. For example, with rows 5, 8 and 12
                        // and row 8 tapped, ids becomes "5,12", so the current device can still be
                        // picked.
                        if (model.getId() != selectedModel.getId()) {
                            if (ids.length() == 0) {
                                ids.append(model.getId());
                            } else {
                                ids.append(",").append(model.getId());
                            }
                        }
                    }
                    // The picker gets the current row as "model" as well as the ids already
                    // chosen.
                    intent.putExtra("model", (Serializable) adapter.getData().get(position));
                    intent.putExtra("ids", ids.toString());
                    startActivityForResult(intent, 111);
                }
            }
        });
        // Shown when there are no rows. Its ll_name starts an add in the same way addData does,
        // with clickPos set to -1 and every current id excluded.
        View empty = getLayoutInflater().inflate(R.layout.company_item_edit_device_empty, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View ll = empty.findViewById(R.id.ll_name);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPos = -1;
                StringBuilder ids = new StringBuilder();
                for (EditDeviceModel model : dataList) {
                    if (ids.length() == 0) {
                        ids.append(model.getId());
                    } else {
                        ids.append(",").append(model.getId());
                    }
                }
                Intent intent = new Intent(EditDeviceActivity.this, EquipmentActivity.class);
                intent.putExtra("ids", ids.toString());
                startActivityForResult(intent, 111);
            }
        });
        adapter.setEmptyView(empty);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 is used for both add and replace, and clickPos tells the two cases
        // apart.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // On RESULT_OK the picker must return an EditDeviceModel under "model". data is read
            // without a null check.
            EditDeviceModel model = (EditDeviceModel) data.getSerializableExtra("model");
            if (clickPos != -1) {
                // Replacing an existing row: keep its amount and update the tree
                if (model.getId() != adapter.getData().get(clickPos).getId()) {
                    int preId = adapter.getData().get(clickPos).getId();
                    // The new device takes over the old row's amount. For example, replacing
                    // device 8 that had amount 3 with device 9 gives a row for device 9 with
                    // amount 3.
                    model.setAmount(adapter.getData().get(clickPos).getAmount());
                    adapter.getData().set(clickPos, model);
                    adapter.notifyItemChanged(clickPos);
                    // preId was read before set() so that modifyTree can still find and remove the
                    // old child.
                    modifyTree(model, preId);
                }
            } else {
                // The new device is added to the tree first and then becomes the last row.
                add2Tree(model);
                dataList.add(model);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Swaps the tree child whose id is preId for model. It removes that child, drops its parent if
     * the parent is left empty, and then adds model under model's own parent. For example,
     * replacing device 8 in category 2 with device 9 in category 3 removes 8 from category 2, and
     * drops category 2 if 8 was its only child. It then puts 9 under category 3, creating category
     * 3 if it is not there.
     */
    private void modifyTree(EditDeviceModel model, int preId) {
        Log.d("EditDevice", "preid = " + preId);
        Iterator<LookTeamRequireInfoRequestBean.EquipmentsTreeBean> parent = list.iterator();
        while (parent.hasNext()) {
            LookTeamRequireInfoRequestBean.EquipmentsTreeBean parentModel = parent.next();
            Log.d("EditDevice", "size = " + parentModel.getChildren().size());
            Iterator<LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX> child = parentModel.getChildren().iterator();
            while (child.hasNext()) {
                LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX childModel = child.next();
                Log.d("EditDevice", "chile = " + childModel.getCategoryName() + ",id" + childModel.getCategoryId());
                if (childModel.getCategoryId() == preId) {
                    child.remove();
                    Log.d("EditDevice", "remove");
                }
                // This is checked after each child is handled. Once the last child is removed, the
                // empty list has no next element, so the inner loop ends after the parent is
                // removed a single time.
                if (parentModel.getChildren().isEmpty()) {
                    parent.remove();
                }
            }
        }
        add2Tree(model);
    }

    /**
     * Drops the child with the given id and any parent it leaves empty.
     */
    private void removeFromTree(int id) {
        // Called with a row's id before that row is taken out of the adapter.
        Iterator<LookTeamRequireInfoRequestBean.EquipmentsTreeBean> parent = list.iterator();
        while (parent.hasNext()) {
            LookTeamRequireInfoRequestBean.EquipmentsTreeBean parentModel = parent.next();
            Iterator<LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX> child = parentModel.getChildren().iterator();
            while (child.hasNext()) {
                LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX childModel = child.next();
                if (childModel.getCategoryId() == id) {
                    child.remove();
                }
                if (parentModel.getChildren().isEmpty()) {
                    parent.remove();
                }
            }
        }
    }

    /**
     * Inserts model as a level-2 child under the parent whose id equals model's parentId. If no
     * such parent exists, it creates a level-1 parent that holds only this child. The amount is
     * copied only when it is non-null.
     */
    private void add2Tree(EditDeviceModel model) {
        Log.d("EditDevice", "add = " + model.toString());
        boolean isNewParent = true;
        if (list != null && list.size() > 0) {
            for (LookTeamRequireInfoRequestBean.EquipmentsTreeBean bean : list
            ) {
                if (bean.getCategoryId() == model.getParentId()) {
                    isNewParent = false;
                    break;
                }
            }
        }
        if (isNewParent) {
            LookTeamRequireInfoRequestBean.EquipmentsTreeBean parent = new LookTeamRequireInfoRequestBean.EquipmentsTreeBean();
            parent.setCategoryId(model.getParentId());
            parent.setCategoryName(model.getParentName());
            parent.setLevel(1);
            List<LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX> childList = new ArrayList<>();
            LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX child = new LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX();
            child.setLevel(2);
            child.setCategoryId(model.getId());
            child.setCategoryName(model.getName());
            if (model.getAmount() != null) {
                child.setAmount(model.getAmount());
            }
            childList.add(child);
            parent.setChildren(childList);
            list.add(parent);
        } else {
            for (LookTeamRequireInfoRequestBean.EquipmentsTreeBean bean : list
            ) {
                // There is no break here, so the child is added under every parent that has this
                // id.
                if (bean.getCategoryId() == model.getParentId()) {
                    LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX child = new LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX();
                    child.setLevel(2);
                    child.setCategoryId(model.getId());
                    child.setCategoryName(model.getName());
                    if (model.getAmount() != null) {
                        child.setAmount(model.getAmount());
                    }
                    bean.getChildren().add(child);
                }
            }
        }
    }

    /**
     * Shows each row as "parentName-name" next to an editable amount. Typing in the amount box
     * writes the value into the row and into the matching tree child.
     */
    private class EditAdapter extends BaseQuickAdapter<EditDeviceModel, BaseViewHolder> {
        public EditAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final EditDeviceModel item) {
            helper.setText(R.id.tv_name, item.getParentName() + "-" + item.getName());
            final EditText etNum = helper.getView(R.id.et_num);
            // A recycled view still holds the previous row's watcher under this tag. Removing it
            // first stops the setText below, and any later typing, from writing into that other
            // row, and it keeps watchers from piling up on the view.
            Object oldWatcher = etNum.getTag(R.id.et_num);
            if (oldWatcher instanceof TextWatcher) {
                etNum.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // A null amount is shown as "null", and the watcher then turns that into an empty box
            // with amount 0.
            etNum.setText(String.valueOf(item.getAmount()));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String num = etNum.getText().toString();
                    // A missing amount is rendered as "null"; clear it
                    if (num.equals("null")) {
                        item.setAmount(Integer.valueOf(0));
                        // This setText fires the watcher again with an empty string, which sets
                        // the amount to 0 once more.
                        etNum.setText("");
                    } else if (!num.isEmpty()) {
                        // Typed digits, for example "4", set amount 4 on the row and on the tree
                        // child that has the same parent id and id.
                        item.setAmount(Integer.valueOf(num));
                        for (LookTeamRequireInfoRequestBean.EquipmentsTreeBean bean : list) {
                            if (bean.getCategoryId() == item.getParentId()) {
                                for (LookTeamRequireInfoRequestBean.EquipmentsTreeBean.ChildrenBeanX child : bean.getChildren()
                                ) {
                                    if (child.getCategoryId() == item.getId()) {
                                        child.setAmount(Integer.valueOf(num));
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty box sets only the row's amount to 0, and saveData then rejects
                        // a row with amount 0.
                        item.setAmount(Integer.valueOf(0));
                    }
                }
            };
            etNum.addTextChangedListener(watcher);
            etNum.setTag(R.id.et_num, watcher);
            // Taps on iv_delete and ll_name are sent to the onItemChildClick listener set up in
            // initRv.
            helper.addOnClickListener(R.id.iv_delete, R.id.ll_name);
        }
    }

}
