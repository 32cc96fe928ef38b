/*
 * Screen for editing main devices as rows in a vertical RecyclerView. initView finds the title
 * bar, list and add button and routes their clicks to onClick; initData seeds one empty row and
 * attaches MainDeviceAdapter over showList. The add button appends an empty string and notifies
 * only the new position; the back button finishes the activity.
 */
package com.beldeno.gys.ui.activity.teaminfo.children.maindevice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 主要设备编辑：每行一台设备（item_main_device_tablayout），底部“添加设备”加一行，行右侧的删除图标去掉该行
 */
public class MainDeviceActivity extends BaseUIActivity implements View.OnClickListener {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private RecyclerView rv_main_device_activity;
    private TextView tv_main_device_activity_add;

    /**
     * 设备行，适配器直接持有这个列表，删除行会同步到这里
     */
    List<String> showList = new ArrayList<>();
    MainDeviceAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.main_device_activity;
    }

    @Override
    protected void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        rv_main_device_activity = findViewById(R.id.rv_main_device_activity);
        tv_main_device_activity_add = findViewById(R.id.tv_main_device_activity_add);

        tv_title_center.setText("主要设备");
        iv_title_left.setOnClickListener(this);
        tv_main_device_activity_add.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 默认先有一行可填写
        showList.add("");
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        rv_main_device_activity.setLayoutManager(lm);
        // The same showList object is handed to the adapter, so rows added in onClick are seen by
        // the adapter without copying.
        adapter = new MainDeviceAdapter(this, showList);
        rv_main_device_activity.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_main_device_activity_add:
                //添加一行设备
                showList.add("");
                // After the add the new row is last, e.g. one row becomes two and position 1 is
                // inserted; notifying just that item leaves rows already filled in untouched.
                adapter.notifyItemInserted(showList.size() - 1);
                break;
        }
    }
}
