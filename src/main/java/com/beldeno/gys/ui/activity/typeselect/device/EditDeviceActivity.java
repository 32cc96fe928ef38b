/*
 * Edits a two-level equipment list, made of groups of child devices with amounts, and returns the
 * edited tree to the caller. initData flattens the tree from the "data" extra into dataList, one
 * EditDeviceModel per child, and the adapter shows these as rows with an amount field. Each add,
 * replace, delete and amount edit updates both the flat rows and the tree in list, and only the
 * tree is returned on save. Adding or replacing opens EquipmentActivity with request code 111.
 * clickPos tells onActivityResult whether the picked device is a new row (-1) or replaces the row
 * at that index.
 */
package com.beldeno.gys.ui.activity.typeselect.device;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_company.ui.activity.type.bean.EditDeviceModel;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditDeviceActivity extends BaseUIActivity implements View.OnClickListener {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_right;
    private Toolbar tb_center;
    private RecyclerView rv_list;

    /**
     * Index of the row being replaced while the picker is open, or -1 when the picker was opened
     * to add a device. It is set before each picker launch and read in onActivityResult.
     */
    private int clickPos = -1;
    /**
     * The group and child tree sent back on save; the tree helpers and the amount watcher keep it
     * in step with the rows.
     */
    List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> list = new ArrayList<>();
    /**
     * Flat rows shown by the adapter, one per child device. Each row keeps its group's id and name
     * so it can be put back into the tree.
     */
    List<EditDeviceModel> dataList = new ArrayList<>();
    /**
     * Created in a field initializer after dataList, so dataList already exists when the adapter
     * is built.
     */
    EditAdapter adapter = new EditAdapter(R.layout.company_item_edit_device,dataList);
    private TextView tv_cancel;
    private TextView tv_save;
    private LinearLayout item_bottom;


    @Override
    public int setLayout() {
        return R.layout.company_activity_edit_device;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_save = (TextView) findViewById(R.id.tv_save);
        item_bottom = (LinearLayout) findViewById(R.id.item_bottom);


        tv_title_center.setText("主要自带设备要求");
        tv_title_right.setText("添加");

        iv_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);

        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        initRv();
    }

    @Override
    protected void initData()
    {
        getIntentData();
    }

    /**
     * The extra is expected to be a serializable list of groups, and each child of each group
     * becomes one row. A group with children 5 and 8, for example, gives two rows that both carry
     * that group's id and name. A missing or empty extra is replaced by a new empty list so later
     * adds can append groups to it.
     */
    private void getIntentData() {
        list = (List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean>) getIntent().getSerializableExtra("data");
        if (list != null && list.size() > 0) {
            for (ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean group : list) {
                for (ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX child : group.getChildren()) {
                    EditDeviceModel model = new EditDeviceModel();
                    model.setParentId(group.getCategoryId());
                    model.setParentName(group.getCategoryName());
                    model.setId(child.getCategoryId());
                    model.setName(child.getCategoryName());
                    model.setAmount(child.getAmount());
                    dataList.add(model);
                }
            }
        } else {
            list = new ArrayList<>();
        }
    }

    @Override
    protected void initListener()
    {

    }


    /**
     * Back and cancel both finish without setting a result, so the caller keeps its earlier tree.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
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

    //新增
    private void addData() {
        // Resetting clickPos puts the picker in add mode, so its result is appended instead of
        // replacing a row.
        clickPos = -1;
        // Joins all current row ids with commas, so rows 5, 8 and 9 give "5,8,9", and passes the
        // string to the picker as "ids".
        StringBuilder sb = new StringBuilder();
        for (EditDeviceModel model : dataList) {
            if (sb.length() == 0) {
                sb.append(model.getId());
            } else {
                sb.append(",").append(model.getId());
            }
        }
        Intent intent = new Intent(EditDeviceActivity.this, EquipmentActivity.class);
        intent.putExtra("ids", sb.toString());
        startActivityForResult(intent, 111);
    }

    private void saveData() {
        // Save stops while any row has a null or zero amount; the toast asks the user to enter a
        // number or delete the device, and nothing is returned.
        for (EditDeviceModel model : dataList) {
            if (model.getAmount() == null || model.getAmount() == 0) {
                ToastUtils.showLongToast("请填写数量或删除该设备");
                return;
            }
        }
        // Only the tree in list is returned, under "EquipmentsList"; the flat rows only drive the
        // screen.
        Intent intent = new Intent();
        intent.putExtra("EquipmentsList", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sets up the row list, its tap handlers and the empty page; it is called from initView.
     */
    private void initRv() {
        rv_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_list.setAdapter(adapter);
        // Tapping anywhere on a row deletes that device. Its child is removed from the tree first,
        // while the row still exists to supply the id, and then the row itself is removed.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                //整块item点击
                removeFromTree(adapter.getData().get(position).getId());
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                int id = view.getId();
                // Delete icon: removes each child with the row's id from every group, drops a
                // group whose children have run out, then removes the row.
                if (id == R.id.iv_delete) {
                    //从设备树中删除对应的child
                    for (Iterator<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> iterator = list.iterator(); iterator.hasNext(); ) {
                        ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean group = iterator.next();
                        for (Iterator<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX> iterator2 = group.getChildren().iterator(); iterator2.hasNext(); ) {
                            ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX child = iterator2.next();
                            if (child.getCategoryId() == adapter.getData().get(position).getId()) {
                                iterator2.remove();
                            }
                            if (group.getChildren().isEmpty()) {
                                iterator.remove();
                            }
                        }
                    }

                    //adapter
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                } else if (id == R.id.ll_name) {
                    clickPos = position;
                    EditDeviceModel clickModel = adapter.getData().get(position);

                    StringBuilder sb = new StringBuilder();
                    Intent intent = new Intent(EditDeviceActivity.this, EquipmentActivity.class);

                    for (EditDeviceModel model : dataList) {
                        if (model.getId() != clickModel.getId()) {
                            if (sb.length() == 0) {
                                sb.append(model.getId());
                            } else {
                                sb.append(",").append(model.getId());
                            }
                        }
                    }
                    intent.putExtra("model", (Serializable) adapter.getData().get(position));
                    intent.putExtra("ids", sb.toString());
                    startActivityForResult(intent, 111);
                }
            }
        });

        // Shown when there are no rows; its name area opens the picker in add mode, the same as
        // the title's add button.
        View emptyView = getLayoutInflater().inflate(R.layout.company_item_edit_device_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView.findViewById(R.id.ll_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPos = -1;
                StringBuilder sb = new StringBuilder();
                for (EditDeviceModel model : dataList) {
                    if (sb.length() == 0) {
                        sb.append(model.getId());
                    } else {
                        sb.append(",").append(model.getId());
                    }
                }
                Intent intent = new Intent(EditDeviceActivity.this, EquipmentActivity.class);
                intent.putExtra("ids", sb.toString());
                startActivityForResult(intent, 111);
            }
        });
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled; a cancelled picker leaves rows and tree
        // unchanged.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            EditDeviceModel model = (EditDeviceModel) data.getSerializableExtra("model");

            // Replace mode: if the picked device has the row's id, nothing changes. Otherwise the
            // new device takes the old row's amount, replaces it at that index and moves within
            // the tree. For example, row 8 with amount 3 replaced by device 12 becomes row 12 with
            // amount 3.
            if (clickPos != -1) {
                if (model.getId() != adapter.getData().get(clickPos).getId()) {
                    int prevId = adapter.getData().get(clickPos).getId();
                    model.setAmount(adapter.getData().get(clickPos).getAmount());
                    adapter.getData().set(clickPos, model);
                    adapter.notifyItemChanged(clickPos);
                    modifyTree(model, prevId);
                }
            } else {
                // Add mode: the device goes into the tree under its group and is then appended as
                // a new row.
                add2Tree(model);
                dataList.add(model);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Removes every child with the given id from all groups. A group is dropped only when this
     * call emptied it, so groups that were already empty stay.
     */
    private void removeFromTree(int id) {
        for (Iterator<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> iterator = list.iterator(); iterator.hasNext(); ) {
            ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean group = iterator.next();
            boolean removed = false;
            for (Iterator<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX> iterator2 = group.getChildren().iterator(); iterator2.hasNext(); ) {
                if (iterator2.next().getCategoryId() == id) {
                    iterator2.remove();
                    removed = true;
                }
            }
            if (removed && group.getChildren().isEmpty()) {
                iterator.remove();
            }
        }
    }

    /**
     * @param model  新设备
     * @param preId  被替换设备的id
     */
    private void modifyTree(EditDeviceModel model, int preId) {
        // Replaces a device in the tree. Children with the old id are removed, and a group is
        // dropped once its children run out. The new device is then added under its own group,
        // which may differ from the old one.
        Log.d("EditDeviceLog", "preid = " + preId);

        for (Iterator<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> iterator = list.iterator(); iterator.hasNext(); ) {
            ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean group = iterator.next();
            Log.d("EditDeviceLog", "size = " + group.getChildren().size());
            for (Iterator<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX> iterator2 = group.getChildren().iterator(); iterator2.hasNext(); ) {
                ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX child = iterator2.next();
                Log.d("EditDeviceLog", "chile = " + child.getCategoryName() + ",id" + child.getCategoryId());
                if (child.getCategoryId() == preId) {
                    iterator2.remove();
                    Log.d("EditDeviceLog", "remove");
                }
                if (group.getChildren().isEmpty()) {
                    iterator.remove();
                }
            }
        }

        // Adding only after the removal lets a device moved to another group land there, and the
        // group is created if it is not yet present.
        add2Tree(model);
    }

    private void add2Tree(EditDeviceModel model) {
        Log.d("EditDeviceLog", "add = " + model.toString());
        //judge this group exist
        boolean isNew = true;
        // When the tree is empty, for example because no data was passed in, isNew stays true and
        // a group is always created.
        if (list != null && list.size() > 0) {
            for (ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean group : list) {
                if (group.getCategoryId() == model.getParentId()) {
                    isNew = false;
                    break;
                }
            }
        }

        // New group: both its category id and its parent id are the model's parent id, it is level
        // 1, and the device is its only level-2 child. The amount is copied only when it is
        // non-null, so otherwise the child's amount is left unset.
        if (isNew) {
            ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean group = new ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean();
            group.setCategoryId(model.getParentId());
            group.setCategoryName(model.getParentName());
            group.setParentId(model.getParentId());
            group.setLevel(1);

            List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX> childList = new ArrayList<>();
            ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX child = new ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX();
            child.setLevel(2);
            child.setCategoryId(model.getId());
            child.setCategoryName(model.getName());
            child.setParentId(model.getParentId());
            if (model.getAmount() != null) {
                child.setAmount(model.getAmount());
            }
            childList.add(child);
            group.setChildren(childList);
            list.add(group);
        } else {
            // Existing group: the child is appended to every group whose id matches, not only the
            // first.
            for (ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean group : list) {
                if (group.getCategoryId() == model.getParentId()) {
                    ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX child = new ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX();
                    child.setLevel(2);
                    child.setCategoryId(model.getId());
                    child.setCategoryName(model.getName());
                    child.setParentId(model.getParentId());
                    if (model.getAmount() != null) {
                        child.setAmount(model.getAmount());
                    }
                    group.getChildren().add(child);
                }
            }
        }
    }

    /**
     * Binds a row's name and editable amount and registers the delete icon and the name area for
     * the child-click handling in initRv.
     */
    private class EditAdapter extends BaseQuickAdapter<EditDeviceModel, BaseViewHolder> {

        public EditAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final EditDeviceModel item) {
            helper.setText(R.id.tv_name, item.getName());

            //记录 EditText
            EditText etNum = helper.getView(R.id.et_num);
            // Rows are recycled, so the watcher left by an earlier bind is removed before setText.
            // Otherwise setting this row's amount would fire the old watcher and write into the
            // previously bound item, and watchers would pile up. The current watcher is kept as a
            // tag keyed by the field's own id.
            Object oldWatcher = etNum.getTag(R.id.et_num);
            if (oldWatcher instanceof TextWatcher) {
                etNum.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // String.valueOf on a null amount puts the text "null" in the field.
            etNum.setText(String.valueOf(item.getAmount()));

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // A field reading exactly "null" sets the amount to 0 and clears the text. A
                    // number updates both the row and the matching child in the tree, so typing 4
                    // for device 8 in group 2 sets both to 4. Empty text sets only the row's
                    // amount to 0, which leaves the tree at its last number, but save still stops
                    // on that zero row.
                    String num = etNum.getText().toString();
                    if (num.equals("null")) {
                        item.setAmount(0);
                        etNum.setText("");
                        return;
                    }
                    if (!num.isEmpty()) {
                        item.setAmount(Integer.valueOf(num));

                        for (ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean group : list) {
                            if (group.getCategoryId() == item.getParentId()) {
                                for (ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX child : group.getChildren()) {
                                    if (child.getCategoryId() == item.getId()) {
                                        child.setAmount(Integer.valueOf(num));
                                        break;
                                    }
                                }
                            }
                        }

                    } else {
                        item.setAmount(0);
                    }
                }
            };
            // The watcher is attached only after setText, so binding a row does not itself change
            // any amount.
            etNum.addTextChangedListener(watcher);
            etNum.setTag(R.id.et_num, watcher);

            // Registers the delete icon and the name area so their taps reach the child-click
            // listener set in initRv.
            helper.addOnClickListener(R.id.iv_delete, R.id.ll_name);
        }
    }

}
