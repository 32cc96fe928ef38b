/*
 * Shows a two-pane filter screen: rv_main lists each top-level category with a badge counting its
 * chosen options, and rv_sub, inside ssv_scroll, shows every category's options. initData asks the
 * presenter for the categories, and showBusinessConditionData binds both adapters to the same
 * mainList, so a change made in the right pane shows in the left counts after a notify. Categories
 * whose names match certain markers get their ids stored in CERTIFICATION, PROJECT_TIME, TEAM_TYPE
 * and EQUIPMENT. Their options come back from other activities through onActivityResult, or from a
 * month picker. Earlier picks arrive as "models", and the tv_complete button returns the chosen
 * categories as "selectModels".
 */
package com.beldeno.gys.ui.activity.businesscondition;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.TimeUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.bean.type.device.EquipmentTypeResultBean;
import com.beldeno.gys.mvp.contract.BusinessConditionContract;
import com.beldeno.gys.mvp.presenter.BusinessConditionPresenter;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;
import com.beldeno.gys.ui.activity.typeselect.CompanyCertificationActivity2;
import com.beldeno.gys.ui.activity.typeselect.device.EquipmentTypeSelectActivity;
import com.tormevex.lib_gys.ui.view.StickyScrollView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusinessConditionActivity extends BaseUICheckActivity implements View.OnClickListener,
        BusinessConditionContract.View {

    /**
     * These ids start with fixed values. showBusinessConditionData replaces CERTIFICATION,
     * PROJECT_TIME, TEAM_TYPE and EQUIPMENT with the id of the category whose name matches, while
     * ADVANCE_FUND keeps its value. Every later branch compares category ids against these fields.
     */
    private int CERTIFICATION = 470;
    private int ADVANCE_FUND = 651;
    private int PROJECT_TIME = 10000;
    private int TEAM_TYPE = 1061;
    private int EQUIPMENT = 1062;
    /**
     * Each picker pairs a request code with an extra key. The same key sends the current selection
     * out and reads the new selection back in onActivityResult.
     */
    private final static int TEAM_REQUEST_CODE = 20;
    private static final String SELECT_TEAM = "selectTeamType";
    private final static int DEVICE_REQUEST_CODE = 11;
    private static final String SELECT_DEVICE = "selectDevice";
    private final static int SELECT_CERTIFICATION_REQUEST_CODE = 110;
    private static final String SELECT_CERTIFICATION = "selectCertificationId";
    private String selectAreas = "";
    /**
     * Spinner position applied to every SubAdapter row on each bind. setSelectUI sets it, the
     * ADVANCE_FUND spinner listener updates it, and reset returns it to 0.
     */
    private int defaultSpinner = 0;
    /**
     * True only while a left-pane tap is running its scrollTo call, so the scroll listener keeps
     * the tapped highlight instead of recomputing it from the sticky header.
     */
    private boolean clickMain = false;
    /**
     * A null value means the saved value has not yet been read from the intent. SubAdapter loads
     * TIME_START/TIME_END only while these are null, and reset sets them to "" so the intent is
     * not read again.
     */
    String timeStart;
    String timeEnd;
    /**
     * These hold the accepted picks as the first day of their month and are used only for the
     * ordering check. timeStart and timeEnd hold the "yyyy-MM" prefix that is displayed and
     * returned.
     */
    String originTimeStart;
    String originTimeEnd;
    /**
     * Assigned each time the PROJECT_TIME row binds, because these views live inside that adapter
     * row rather than in the activity layout.
     */
    TextView tv_time_start;
    TextView tv_time_end;
    /**
     * Receives the CERTIFICATION category's server children before that category's list is swapped
     * for nullList.
     */
    List<BusinessConditionResultBean.ListBean.ChildrenBean> certificationList = new ArrayList<>();
    /**
     * A single empty list shared by every picker-fed category. Giving a category this list empties
     * its right-pane section and makes its badge count zero.
     */
    List<BusinessConditionResultBean.ListBean.ChildrenBean> nullList = new ArrayList<>();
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

    private SubAdapter subAdapter;
    private MainAdapter mainAdapter;
    /**
     * Server categories. Both adapters are constructed on this same list object, so a position in
     * one pane is the same category in the other.
     */
    List<BusinessConditionResultBean.ListBean> mainList;
    /**
     * Last list returned by EquipmentTypeSelectActivity. It is handed back to that activity on the
     * next open and set to null on reset.
     */
    List<EquipmentTypeResultBean.ListBean> equipmentTypeResultList;
    /**
     * Comma-joined three-level names with a trailing comma, e.g. names A and B give "A,B,". It is
     * sent to CompanyCertificationActivity2 so earlier picks can be shown.
     */
    String selectCertification;
    /**
     * Comma-joined path labels with no trailing comma, e.g. "P-C,P-D-A". It is sent to the team
     * type selector.
     */
    String selectTeam;

    BusinessConditionPresenter mPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_business_condition;
    }

    @Override
    public void initView() {
        // Only the toolbar, the two panes and the bottom buttons are bound here. The time
        // TextViews are bound later, inside SubAdapter.
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tv_title_center_subhead = (TextView) findViewById(R.id.tv_title_center_subhead);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        rv_main = (RecyclerView) findViewById(R.id.rv_main);
        rv_sub = (RecyclerView) findViewById(R.id.rv_sub);
        ssv_scroll = (StickyScrollView) findViewById(R.id.ssv_scroll);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        item_bottom = (LinearLayout) findViewById(R.id.item_bottom);
        tv_title_center.setText("筛选");
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The request carries an empty SimpleRequestBean. The presenter's answer comes back
        // through the contract's showBusinessConditionData.
        mPresenter = new BusinessConditionPresenter(this);
        SimpleRequestBean bean = new SimpleRequestBean();
        mPresenter.requestBusinessCondition(bean);
    }

    /**
     * 回显已选中的
     */
    private void setSelectUI() {
        // The launching intent must carry a "models" list. Each entry whose id matches a category
        // in mainList replaces that category's children wholesale, so the passed child objects
        // become the ones shown and counted.
        List<BusinessConditionResultBean.ListBean> hasSelectList
                = (List<BusinessConditionResultBean.ListBean>) getIntent().getSerializableExtra("models");
        for (BusinessConditionResultBean.ListBean resultBean : hasSelectList) {
            // The inner loop runs once per category for each passed entry, so the ADVANCE_FUND
            // check below repeats, which is harmless because it only ever sets 1.
            for (int i = 0; i < mainList.size(); i++) {
                // Any preselected category with the advance-fund id makes every spinner start at
                // position 1.
                if (resultBean.getId() == ADVANCE_FUND) {
                    defaultSpinner = 1;
                }
                if (mainList.get(i).getId() == resultBean.getId()) {
                    mainList.get(i).setChildren(resultBean.getChildren());
                }
            }
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_reset:
                // Picker-fed and project-time categories get the shared empty list back. The
                // others keep their children but are all deselected, except the "unlimited"
                // entry SubAdapter inserted into the same list, which is selected again.
                for (BusinessConditionResultBean.ListBean bean : subAdapter.getData()) {
                    if (bean.getId() == CERTIFICATION || bean.getId() == TEAM_TYPE
                            || bean.getId() == EQUIPMENT || bean.getId() == PROJECT_TIME) {
                        bean.setChildren(nullList);
                    } else {
                        for (BusinessConditionResultBean.ListBean.ChildrenBean child : bean.getChildren()) {
                            child.setSelected(child.getId() == 0);
                        }
                    }
                }
                // All text selections are cleared. Clearing originTimeStart/originTimeEnd means
                // the next month pick is accepted with no ordering check.
                selectAreas = "";
                selectTeam = "";
                selectDevice = "";
                selectCertification = "";
                equipmentTypeResultList = null;
                originTimeStart = null;
                originTimeEnd = null;
                defaultSpinner = 0;
                timeStart = "";
                timeEnd = "";
                UIUtils.setText(tv_time_start, "请选择开始时间");
                UIUtils.setTextColor(tv_time_start, "#ffd2d9eb");
                UIUtils.setText(tv_time_end, "请选择结束时间");
                UIUtils.setTextColor(tv_time_end, "#ffd2d9eb");
                // The notifies rebind every row. Each SubAdapter bind builds a fresh
                // DetailAdapter, reapplies defaultSpinner and restores the time hints set just
                // above.
                subAdapter.notifyDataSetChanged();
                mainAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_complete:
                // A category is returned only if at least one selected child has a non-zero id. Id
                // 0 is the "unlimited" entry, so a category with only that entry chosen is left
                // out. The returned entries are the same ListBean objects held by mainList.
                List<BusinessConditionResultBean.ListBean> list = new ArrayList<>();
                for (BusinessConditionResultBean.ListBean bean : subAdapter.getData()) {
                    if (bean.getChildren() != null) {
                        for (BusinessConditionResultBean.ListBean.ChildrenBean child : bean.getChildren()) {
                            if (child.isSelected() && child.getId() != 0) {
                                list.add(bean);
                                break;
                            }
                        }
                    }
                }
                LogUtils.e(mTag + "timeStart--" + timeStart);
                LogUtils.e(mTag + "timeEnd--" + timeEnd);
                // Both branches append exactly one synthetic project-time entry, so the result
                // always ends with it. When both months are set, its two children carry the
                // "yyyy-MM" strings with ids -1 for start and -2 for end. Otherwise the children
                // are blank and unselected.
                if (StringUtils.isNotNull(timeStart) && StringUtils.isNotNull(timeEnd)) {
                    LogUtils.e(mTag + "项目工期有选择");
                    BusinessConditionResultBean.ListBean listBean = new BusinessConditionResultBean.ListBean();
                    List<BusinessConditionResultBean.ListBean.ChildrenBean> childrenBeansList = new ArrayList<>();
                    BusinessConditionResultBean.ListBean.ChildrenBean timeStartBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                    timeStartBean.setSelected(true);
                    timeStartBean.setCategoryName(timeStart);
                    timeStartBean.setId(-1);
                    childrenBeansList.add(timeStartBean);

                    BusinessConditionResultBean.ListBean.ChildrenBean timeEndBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                    timeEndBean.setSelected(true);
                    timeEndBean.setCategoryName(timeEnd);
                    timeEndBean.setId(-2);
                    childrenBeansList.add(timeEndBean);

                    listBean.setChildren(childrenBeansList);
                    listBean.setSelected(true);
                    list.add(listBean);
                } else {
                    LogUtils.e(mTag + "项目工期没有选择");
                    BusinessConditionResultBean.ListBean listBean = new BusinessConditionResultBean.ListBean();
                    List<BusinessConditionResultBean.ListBean.ChildrenBean> childrenBeansList = new ArrayList<>();
                    BusinessConditionResultBean.ListBean.ChildrenBean timeStartBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                    timeStartBean.setSelected(false);
                    childrenBeansList.add(timeStartBean);

                    BusinessConditionResultBean.ListBean.ChildrenBean timeEndBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                    timeEndBean.setSelected(false);
                    childrenBeansList.add(timeEndBean);

                    listBean.setChildren(childrenBeansList);
                    listBean.setSelected(false);
                    list.add(listBean);
                }

                Intent intent = new Intent();
                // The cast relies on ArrayList being Serializable, and the beans inside must be
                // serializable as well for the extra to be written.
                intent.putExtra("selectModels", (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void showBusinessConditionData(BusinessConditionResultBean resultData) {
        // An empty or null list only logs. Nothing is bound, so the click handlers would find no
        // adapters.
        mainList = resultData.getList();
        if (mainList != null && mainList.size() > 0) {

            List<BusinessConditionResultBean.ListBean> list = resultData.getList();
            // Categories are matched by substring of their name. If several names match one
            // marker, the last one's id wins, and an unmatched marker keeps its initial id.
            for (int i = 0; i < list.size(); i++) {
                BusinessConditionResultBean.ListBean listBean = list.get(i);
                int id = listBean.getId();
                String categoryName = listBean.getCategoryName();
                if (categoryName.contains("企业资质")) {
                    CERTIFICATION = id;
                    certificationList.addAll(listBean.getChildren());
                    // The server children are copied out first, because setChildren(nullList)
                    // makes the category start with no visible options.
                    listBean.setChildren(nullList);
                } else if (categoryName.contains("项目工期")) {
                    PROJECT_TIME = id;
                    listBean.setChildren(nullList);
                } else if (categoryName.contains("队伍类别")) {
                    TEAM_TYPE = id;
                    listBean.setChildren(nullList);
                } else if (categoryName.contains("自带设备")) {
                    EQUIPMENT = id;
                    listBean.setChildren(nullList);
                }
            }

            rv_main.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // The first category is highlighted in the left pane before any scroll or tap happens.
            mainList.get(0).setSelected(true);
            mainAdapter = new MainAdapter(R.layout.company_item_select_look_team_condition_one_level, mainList);
            rv_main.setAdapter(mainAdapter);

            // subLayoutManager is captured by the left-pane click listener. Since both panes share
            // mainList, the tapped index is also the index of the matching right-pane row.
            RecyclerView rv_sub = (RecyclerView) findViewById(R.id.rv_sub);
            LinearLayoutManager subLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rv_sub.setLayoutManager(subLayoutManager);
            subAdapter = new SubAdapter(R.layout.company_item_select_look_team_condition_two_level, mainList);
            rv_sub.setAdapter(subAdapter);

            mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only one left-pane entry is highlighted at a time. The outer
                    // StickyScrollView is scrolled to the right-pane row's top plus 30 pixels.
                    for (BusinessConditionResultBean.ListBean bean : mainAdapter.getData()) {
                        bean.setSelected(false);
                    }
                    mainAdapter.getData().get(position).setSelected(true);

                    View viewPosition = subLayoutManager.findViewByPosition(position);
                    // The flag is raised around scrollTo because the scroll listener runs during
                    // that call and would otherwise reset the highlight from the sticky header.
                    clickMain = true;
                    ssv_scroll.scrollTo(0, viewPosition.getTop() + 30);
                    mainAdapter.notifyDataSetChanged();
                    clickMain = false;
                }
            });
            subAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the add button reaches here, because SubAdapter registers R.id.iv_add
                    // as a child click. Each branch passes the current selection to its picker,
                    // and the answer comes back in onActivityResult under the matching request
                    // code.
                    if (view.getId() == R.id.iv_add) {
                        BusinessConditionResultBean.ListBean item = subAdapter.getItem(position);
                        if (item.getId() == CERTIFICATION) {
                            Intent intent = new Intent(mActivity, CompanyCertificationActivity2.class);
                            StringBuilder builder = new StringBuilder();
                            intent.putExtra(SELECT_CERTIFICATION, selectCertification);
                            startActivityForResult(intent, SELECT_CERTIFICATION_REQUEST_CODE);
                        } else if (item.getId() == TEAM_TYPE) {
                            // ARouter's navigation with an activity and a request code starts the
                            // target for a result, so TEAM_REQUEST_CODE reaches onActivityResult.
                            ARouter.getInstance().build("/company/TeamTypeSelectActivity")
                                    .withString(SELECT_TEAM, selectTeam).navigation(mActivity, TEAM_REQUEST_CODE);
                        } else if (item.getId() == EQUIPMENT) {
                            Intent intent = new Intent(mActivity, EquipmentTypeSelectActivity.class);
                            intent.putExtra(SELECT_DEVICE, (Serializable) equipmentTypeResultList);
                            LogUtils.e(mTag + "传递时的equipmentTypeResultList--" + equipmentTypeResultList);
                            startActivityForResult(intent, DEVICE_REQUEST_CODE);
                        }
                    }
                }
            });
            ssv_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // When a category header is sticking, the left-pane highlight moves to the
                    // category whose name equals that header's tv_name text. Categories with the
                    // same name would all be highlighted.
                    if (ssv_scroll.currentlyStickingView != null) {
                        if (!clickMain) {
                            for (BusinessConditionResultBean.ListBean bean : mainAdapter.getData()) {
                                if (((TextView) ssv_scroll.currentlyStickingView.findViewById(R.id.tv_name)).getText().toString()
                                        .equals(bean.getCategoryName())) {
                                    bean.setSelected(true);
                                } else {
                                    bean.setSelected(false);
                                }
                            }
                        }
                    }
                    // The left pane is redrawn on every scroll event, even when no header is
                    // sticking or a tap is running.
                    mainAdapter.notifyDataSetChanged();
                }
            });
            // This runs after the adapters are attached. It only changes children inside mainList,
            // which the rows read when they bind.
            setSelectUI();
        } else {
            LogUtils.e(mTag + "showBusinessConditionData--typeList == null");
        }
    }

    /**
     * The type argument is 0 for the start and 1 for the end. The picker shows only year and
     * month, the first two flags. A pick is accepted only when TimeUtils.compareDate reports it in
     * order with the other end's last accepted pick; otherwise a toast is shown and the visible
     * value stays. The origin value is stored only once the pick is accepted.
     */
    private void showTimePick(final int type) {
        // A single TimePickerView is built per tap. Its listener writes the accepted value into
        // the start or end fields, depending on the captured type.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // For any day picked, the string becomes the first of that month at midnight. The
                // "yyyy-MM" prefix is what the label shows.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Only the month is kept, so picks in the same month compare as equal.
                String time = sdf.format(date).substring(0, 7) + "-01 00:00:00";
                LogUtils.e(mTag + time);
                if (type == 0) {
                    if (StringUtils.isNotNull(originTimeEnd)) {
                        // compareDate takes the earlier value first. For a start pick that is the
                        // pick itself, compared with the accepted end, and for an end pick it is
                        // the accepted start, compared with the pick.
                        boolean inOrder = TimeUtils.compareDate(time, originTimeEnd);
                        if (!inOrder) {
                            ToastUtils.showLongToast("开始时间应在结束时间之前");
                        } else {
                            originTimeStart = time;
                            timeStart = time.substring(0, 7);
                            UIUtils.setText(tv_time_start, timeStart);
                            UIUtils.setTextColor(tv_time_start, "#323233");
                        }
                    } else {
                        originTimeStart = time;
                        timeStart = time.substring(0, 7);
                        UIUtils.setText(tv_time_start, timeStart);
                        UIUtils.setTextColor(tv_time_start, "#323233");
                    }
                } else if (1 == type) {
                    if (StringUtils.isNotNull(originTimeStart)) {
                        boolean inOrder = TimeUtils.compareDate(originTimeStart, time);
                        if (!inOrder) {
                            ToastUtils.showLongToast("结束时间应在开始时间之后");
                        } else {
                            originTimeEnd = time;
                            timeEnd = time.substring(0, 7);
                            UIUtils.setText(tv_time_end, timeEnd);
                            UIUtils.setTextColor(tv_time_end, "#323233");
                        }
                    } else {
                        originTimeEnd = time;
                        timeEnd = time.substring(0, 7);
                        UIUtils.setText(tv_time_end, timeEnd);
                        UIUtils.setTextColor(tv_time_end, "#323233");
                    }
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");
        if (requestCode == SELECT_CERTIFICATION_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleCertificationResult(data);
        }
        if (requestCode == TEAM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleTeamSelectResult(data);
        }
        if (requestCode == DEVICE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleDeviceResult(data);
        }
    }

    private void handleCertificationResult(Intent data) {
        // The extra is written to JSON with Gson and read back as a List of ChildrenBean, which
        // yields new objects of the declared type. A null extra stays null through the round trip,
        // and the category then gets null children.
        List<BusinessConditionResultBean.ListBean.ChildrenBean> resultList
                = (List<BusinessConditionResultBean.ListBean.ChildrenBean>) data.getSerializableExtra(SELECT_CERTIFICATION);

        Gson gson = new Gson();
        String json = new Gson().toJson(resultList);
        Type type = new TypeToken<List<BusinessConditionResultBean.ListBean.ChildrenBean>>() {
        }.getType();
        resultList = gson.fromJson(json, type);

        // selectCertification is cleared first, so an empty or null result leaves it "". A
        // non-empty result rebuilds it from each entry's three-level name, followed by a comma.
        selectCertification = "";
        for (BusinessConditionResultBean.ListBean bean : subAdapter.getData()) {
            if (bean.getId() == CERTIFICATION) {
                bean.setChildren(resultList);
            }
        }
        subAdapter.notifyDataSetChanged();
        if (resultList != null && resultList.size() > 0) {
            LogUtils.e(mTag + "resultList--" + resultList.toString());
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            for (BusinessConditionResultBean.ListBean.ChildrenBean province : resultList) {
                LogUtils.e(mTag + "名字--" + province.getCategoryNameThreeLevelName());
                builder.append(province.getCategoryNameThreeLevelName() + ",");
            }
            selectCertification = builder.toString();
            LogUtils.e(mTag + "selectCertification--" + selectCertification);
        }

    }

    private void handleDeviceResult(Intent data) {
        // The equipment types are kept as returned, so they can be sent back to
        // EquipmentTypeSelectActivity on the next open.
        equipmentTypeResultList = (List<EquipmentTypeResultBean.ListBean>) data.getSerializableExtra(SELECT_DEVICE);
        LogUtils.e(mTag + "handleDeviceResult--" + equipmentTypeResultList);
        if (equipmentTypeResultList != null && equipmentTypeResultList.size() > 0) {
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            childList.clear();
            // A type with getSelectNum above 0 becomes one selected child. Otherwise each entry of
            // its children list becomes a selected child. For example, a type with selectNum 2 and
            // three children adds one entry, and a type with selectNum 0 and two children adds
            // two.
            for (EquipmentTypeResultBean.ListBean listBean : equipmentTypeResultList) {
                if (listBean.getSelectNum() > 0) {
                    BusinessConditionResultBean.ListBean.ChildrenBean addBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                    addBean.setId(listBean.getId());
                    addBean.setCategoryName(listBean.getCategoryName());
                    addBean.setSelected(true);
                    childList.add(addBean);
                } else {
                    List<EquipmentTypeResultBean.ListBean> twoLevelBeanList = listBean.getChildren();
                    if (twoLevelBeanList != null && twoLevelBeanList.size() > 0) {
                        for (EquipmentTypeResultBean.ListBean twoLevelBean : twoLevelBeanList) {
                            LogUtils.e(mTag + "handleDeviceResult--选中的是二级选中的名字--" + twoLevelBean.getCategoryName());
                            BusinessConditionResultBean.ListBean.ChildrenBean addBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            addBean.setId(twoLevelBean.getId());
                            addBean.setCategoryName(twoLevelBean.getCategoryName());
                            addBean.setSelected(true);
                            childList.add(addBean);
                        }
                    }
                }
            }
            for (BusinessConditionResultBean.ListBean.ChildrenBean childrenBean : childList) {
                LogUtils.e(mTag + "handleDeviceResult--选中的名字--" + childrenBean.getCategoryName());
            }

            for (BusinessConditionResultBean.ListBean bean : subAdapter.getData()) {
                if (bean.getId() == EQUIPMENT) {
                    bean.setChildren(childList);
                }
            }
            subAdapter.notifyDataSetChanged();
        } else {
            // An empty or null result gives EQUIPMENT the shared empty list, which clears its
            // section and badge.
            for (BusinessConditionResultBean.ListBean bean : subAdapter.getData()) {
                if (bean.getId() == EQUIPMENT) {
                    bean.setChildren(nullList);
                }
            }
            subAdapter.notifyDataSetChanged();
        }
    }

    String selectDevice;

    private void handleTeamSelectResult(Intent data) {
        // The result is a three-level tree. Each province's children list is iterated directly, so
        // it must not be null, and each city is either a leaf or holds areas.
        List<TeamTypeResultBean.ListBean> teamSelectList =
                (List<TeamTypeResultBean.ListBean>) data.getSerializableExtra(SELECT_TEAM);
        LogUtils.e(mTag + "onActivityResult---handleTeamSelectResult:" + teamSelectList);
        selectTeam = "";
        if (null != teamSelectList && teamSelectList.size() > 0) {
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            // For example, take province P with a selected leaf city C, and city D whose area A is
            // selected. That gives selectTeam "P-C,P-D-A" and two children named C and A.
            for (TeamTypeResultBean.ListBean province : teamSelectList) {
                for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                    LogUtils.e(mTag + "city.getChildren()--" + city.getChildren());
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setCategoryName(province.getCategoryName() + "-" + city.getCategoryName());
                            // A comma is added only before the second and later labels, so the
                            // joined string has none at either end.
                            if (builder.toString().isEmpty()) {
                                builder.append(bean.getCategoryName());
                            } else {
                                builder.append(",").append(bean.getCategoryName());
                            }
                            bean.setSelected(true);
                            // The child ends with the city's id. Its name is reset to the city
                            // name below, so the "province-city" label appears only in selectTeam.
                            bean.setId(province.getId());
                            bean.setId(city.getId());
                            bean.setCategoryName(city.getCategoryName());
                            LogUtils.e(mTag + "onActivityResult--city.getChildren() == null--name:" + city.getCategoryName());
                            childList.add(bean);
                        }
                    } else {
                        for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(area.getCategoryName());
                                LogUtils.e(mTag + "onActivityResult--city.getChildren() != null--name:" + area.getCategoryName());
                                bean.setSelected(true);
                                if (builder.toString().isEmpty()) {
                                    builder.append(province.getCategoryName() + "-" + city.getCategoryName()
                                            + "-" + area.getCategoryName());
                                    LogUtils.e(mTag + province.getCategoryName() + "-" + city.getCategoryName()
                                            + "-" + area.getCategoryName());
                                } else {
                                    builder.append(",").append(province.getCategoryName() + "-" + city.getCategoryName()
                                            + "-" + area.getCategoryName());
                                }
                                // An area child is named and identified by the area alone. The
                                // full path is kept only in selectTeam.
                                bean.setId(area.getId());
                                childList.add(bean);
                            }
                        }
                    }
                }
            }
            selectTeam = builder.toString();

            LogUtils.e(mTag + "onActivityResult--选中的selectTeam:" + selectTeam);
            for (BusinessConditionResultBean.ListBean.ChildrenBean childrenBean : childList) {
                LogUtils.e(mTag + "onActivityResult--childrenBean:" + childrenBean.getCategoryName());
            }
            for (BusinessConditionResultBean.ListBean bean : subAdapter.getData()) {
                if (bean.getId() == TEAM_TYPE) {
                    bean.setChildren(childList);
                }
            }
            subAdapter.notifyDataSetChanged();
        } else {
            // An empty or null result gives TEAM_TYPE the shared empty list.
            for (BusinessConditionResultBean.ListBean bean : subAdapter.getData()) {
                if (bean.getId() == TEAM_TYPE) {
                    bean.setChildren(nullList);
                }
            }
            subAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds a left-pane entry: the name, the highlight from isSelected, and a badge counting the
     * chosen options.
     */
    private class MainAdapter extends BaseQuickAdapter<BusinessConditionResultBean.ListBean, BaseViewHolder> {

        public MainAdapter(int layoutResId, @Nullable List<BusinessConditionResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessConditionResultBean.ListBean item) {
            View ll_root = helper.getView(R.id.ll_root);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_count = helper.getView(R.id.tv_count);
            tv_name.setText(item.getCategoryName());
            int selectCount = 0;
            if (item.getChildren() != null) {
                for (BusinessConditionResultBean.ListBean.ChildrenBean childrenBean : item.getChildren()) {
                    if (childrenBean == null) {

                    } else if (childrenBean.isSelected() && childrenBean.getId() != 0) {
                        selectCount++;
                    }
                }
            }
            ll_root.setSelected(item.isSelected());
            tv_count.setText(selectCount + "");
            tv_count.setVisibility(selectCount == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Binds one category section of the right pane. The layout, buttons and option rules are
     * chosen by comparing the category id.
     */
    private class SubAdapter extends BaseQuickAdapter<BusinessConditionResultBean.ListBean, BaseViewHolder> {

        public SubAdapter(int layoutResId, @Nullable List<BusinessConditionResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BusinessConditionResultBean.ListBean item) {
            TextView title = helper.getView(R.id.tv_name);
            ImageView iv_add = helper.getView(R.id.iv_add);
            title.setText(item.getCategoryName());
            RecyclerView rv_detail = helper.getView(R.id.rv_detail);
            RecyclerView.LayoutManager layoutManager = null;
            // A fresh "unlimited" entry with id 0, selected by default, is built on every bind but
            // inserted only where the branches below allow it.
            BusinessConditionResultBean.ListBean.ChildrenBean first = new BusinessConditionResultBean.ListBean.ChildrenBean();
            first.setCategoryName(mContext.getString(R.string.text_unlimited));
            first.setId(0);
            first.setSelected(true);

            Spinner spinner = (Spinner) helper.getView(R.id.spinner);
            // Create an ArrayAdapter using the string array and a default spinner layout
            ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(mContext,
                    R.array.array1, android.R.layout.simple_spinner_item);

            // Specify the layout to use when the list of choices appears
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

            spinner.setAdapter(spinnerAdapter);
            // The same defaultSpinner position is applied to every row's spinner, though only the
            // ADVANCE_FUND row makes it visible.
            spinner.setSelection(defaultSpinner);

            LinearLayout item_time = (LinearLayout) helper.getView(R.id.item_time);

            final DetailAdapter detailAdapter = new DetailAdapter(R.layout.item_select_business_condition_two_level_detail, item.getChildren());
            detailAdapter.matchParent = false;

            // Rows are recycled, so the add button, spinner and time block are hidden first, and
            // each branch shows only what its category needs.
            iv_add.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            item_time.setVisibility(View.GONE);
            // Options here are laid out in a three-column grid with full-width cells. The
            // "unlimited" entry is added only when the list is non-empty and does not already
            // start with id 0, so an empty list stays empty.
            if (item.getId() == 100) {
                layoutManager = new GridLayoutManager(mContext, 3);
                detailAdapter.matchParent = true;
                if (detailAdapter.getData().size() > 0 && detailAdapter.getData().get(0).getId() != 0) {
                    detailAdapter.addData(0, first);
                }
            } else if (item.getId() == CERTIFICATION) {
                // Picker-fed categories show the add button and a vertical list, and get no
                // "unlimited" entry.
                iv_add.setVisibility(View.VISIBLE);
                layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            } else if (item.getId() == TEAM_TYPE) {
                iv_add.setVisibility(View.VISIBLE);
                layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            } else if (item.getId() == EQUIPMENT) {
                iv_add.setVisibility(View.VISIBLE);
                layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            } else if (item.getId() == PROJECT_TIME) {
                // The time views are fetched again on each bind, and their click handlers open the
                // month picker, 0 for start and 1 for end.
                item_time.setVisibility(View.VISIBLE);
                tv_time_start = helper.getView(R.id.tv_time_start);
                tv_time_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePick(0);
                    }
                });
                tv_time_end = helper.getView(R.id.tv_time_end);
                tv_time_end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePick(1);
                    }
                });

                // The intent values are read only while the field is null, which covers the first
                // bind before any pick or reset.
                if (timeStart == null) {
                    timeStart = getIntent().getStringExtra("TIME_START");
                }
                if (timeEnd == null) {
                    timeEnd = getIntent().getStringExtra("TIME_END");
                }

                // Empty or null values leave the layout's hint text in place.
                if (StringUtils.isNotNull(timeStart)) {
                    UIUtils.setText(tv_time_start, timeStart);
                    UIUtils.setTextColor(tv_time_start, "#323233");
                }
                if (StringUtils.isNotNull(timeEnd)) {
                    UIUtils.setText(tv_time_end, timeEnd);
                    UIUtils.setTextColor(tv_time_end, "#323233");
                }
            } else {
                if (item.getId() == 700) {
                    iv_add.setVisibility(View.VISIBLE);
                }
                // Only on the ADVANCE_FUND row is the spinner visible. Position 1 shows the
                // category's children, and any other position empties the grid with
                // setNewData(null), which leaves the category's own list untouched. The chosen
                // position is also stored for later binds.
                if (item.getId() == ADVANCE_FUND) {
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            defaultSpinner = position;
                            if (position == 1) {
                                detailAdapter.setNewData(item.getChildren());
                            } else {
                                detailAdapter.setNewData(null);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    spinner.setVisibility(View.VISIBLE);
                }
                // The options wrap left to right in rows of chips.
                layoutManager = new FlexboxLayoutManager(mContext);
                ((FlexboxLayoutManager) layoutManager).setFlexWrap(FlexWrap.WRAP);
                ((FlexboxLayoutManager) layoutManager).setFlexDirection(FlexDirection.ROW);
                ((FlexboxLayoutManager) layoutManager).setAlignItems(AlignItems.STRETCH);
                ((FlexboxLayoutManager) layoutManager).setJustifyContent(JustifyContent.FLEX_START);

                // Any other category gets the "unlimited" entry when its list is empty or does not
                // start with id 0, except ADVANCE_FUND and 700. For example, empty children give a
                // single "unlimited" chip.
                if ((detailAdapter.getData().size() == 0 || detailAdapter.getData().get(0).getId() != 0)
                        && item.getId() != ADVANCE_FUND && item.getId() != 700) {
                    detailAdapter.addData(0, first);
                }
            }

            // Picker-fed categories ignore taps, because they are edited only through the add
            // button. ADVANCE_FUND toggles freely with no "unlimited" entry. Everywhere else
            // except 700, index 0 is taken to be the "unlimited" entry.
            detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (item.getId() == CERTIFICATION ||
                            item.getId() == TEAM_TYPE ||
                            item.getId() == EQUIPMENT) {
                        return;
                    }
                    if (item.getId() == ADVANCE_FUND) {
                        detailAdapter.getData().get(position).setSelected(!detailAdapter.getData().get(position).isSelected());
                    } else {
                        // Tapping the "unlimited" entry clears every option and selects only that
                        // entry.
                        if (position == 0 && item.getId() != 700) {
                            for (BusinessConditionResultBean.ListBean.ChildrenBean bean : detailAdapter.getData()) {
                                bean.setSelected(false);
                            }
                            detailAdapter.getData().get(0).setSelected(true);
                        } else {
                            // The tapped option is toggled. With getMoreFlag 0, every other option
                            // is cleared as well, so the choice is single.
                            detailAdapter.getData().get(position).setSelected(!detailAdapter.getData().get(position).isSelected());
                            if (item.getMoreFlag() == 0) {
                                List<BusinessConditionResultBean.ListBean.ChildrenBean> itemData = detailAdapter.getData();
                                for (int i = 0; i < itemData.size(); i++) {
                                    BusinessConditionResultBean.ListBean.ChildrenBean childrenBean =
                                            itemData.get(i);
                                    if (itemData.get(i).isSelected()) {
                                        if (i == position) {
                                            continue;
                                        }
                                    }
                                    childrenBean.setSelected(false);
                                }
                            }
                            // Index 0 ends up selected only when nothing else is, except for 700.
                            // For example, with [unlimited, a, b] and a chosen, tapping b selects
                            // b, clears a and turns "unlimited" off. Tapping b again clears it,
                            // which turns "unlimited" back on.
                            boolean sel = false;
                            for (BusinessConditionResultBean.ListBean.ChildrenBean bean : detailAdapter.getData()) {
                                if (bean.isSelected()) {
                                    sel = true;
                                }
                            }
                            if (item.getId() != 700) {
                                detailAdapter.getData().get(0).setSelected(!sel);
                            }
                        }
                    }
                    detailAdapter.notifyDataSetChanged();
                    // The main adapter is notified too, so the left-pane badge reflects the new
                    // count.
                    mainAdapter.notifyDataSetChanged();
                }
            });
            rv_detail.setLayoutManager(layoutManager);
            rv_detail.setAdapter(detailAdapter);
            // The add button is registered as a child click, so taps reach subAdapter's
            // onItemChildClick with this row's position.
            helper.addOnClickListener(R.id.iv_add);
        }
    }

    /**
     * Draws each option chip. The text prefers the three-level name and otherwise falls back to
     * categoryName.
     */
    private class DetailAdapter extends BaseQuickAdapter<BusinessConditionResultBean.ListBean.ChildrenBean, BaseViewHolder> {

        /**
         * Width mode for the chips. It is true only in the three-column grid branch, so those
         * cells fill their column, and elsewhere chips wrap their text.
         */
        boolean matchParent = false;

        public DetailAdapter(int layoutResId, @Nullable List<BusinessConditionResultBean.ListBean.ChildrenBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessConditionResultBean.ListBean.ChildrenBean item) {
            TextView tv_detail = helper.getView(R.id.tv_detail);

            ViewGroup.LayoutParams layoutParams = tv_detail.getLayoutParams();
            layoutParams.width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_detail.setLayoutParams(layoutParams);
            if (StringUtils.isNotNull(item.getCategoryNameThreeLevelName())) {
                if (item.getCategoryNameThreeLevelName().contains("无资质")) {
                    tv_detail.setText("无资质");
                } else if (item.getCategoryNameThreeLevelName().contains("其他资质")) {
                    tv_detail.setText("其他资质");
                } else {
                    tv_detail.setText(item.getCategoryNameThreeLevelName());
                }
            } else {
                tv_detail.setText(item.getCategoryName());
            }

            tv_detail.setSelected(item.isSelected());
        }
    }
}
