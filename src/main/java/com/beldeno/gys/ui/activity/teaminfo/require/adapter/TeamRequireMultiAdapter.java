/*
 * Binds a two-row form for editing one team requirement. The header row holds the team-type
 * picker, three spinners, a head-count field and a description box with a 500-character counter.
 * The body row shows equipment categories as tabs in a ViewPager and materials as a two-column
 * table. The activity must call setActivity, setResultBean and the request-code setter, and the
 * header row must have been bound, because the header's holder is kept in a field. The spinner
 * setters and setBeanValue reach their views through that field. Selected ids, labels and
 * positions live in fields, are restored on each rebind, and are written back to the bean and the
 * activity by setBeanValue.
 */
package com.beldeno.gys.ui.activity.teaminfo.require.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.beldeno.gys.R;
import com.tormevex.feature_company.bean.TableInfo;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.teaminfo.require.TeamRequireInfoMultiResultBean;
import com.beldeno.gys.bean.type.common.CommonTypeResultBean;
import com.beldeno.gys.bean.type.jobyear.JobYearTypeResultBean;
import com.beldeno.gys.bean.type.material.MaterialTypeResultBean;
import com.beldeno.gys.ui.activity.teaminfo.require.TeamRequireActivity;
import com.beldeno.gys.ui.activity.teaminfo.require.teamdevice.MainDeviceFragment1;
import com.beldeno.gys.ui.activity.teaminfo.require.teamdevice.MainDeviceFragment2;
import com.beldeno.gys.ui.activity.teaminfo.require.teamdevice.MainDeviceFragment3;
import com.beldeno.gys.ui.activity.teaminfo.require.teamdevice.MainDeviceFragment4;
import com.beldeno.gys.ui.activity.teaminfo.require.teamdevice.MainDeviceFragment5;
import com.beldeno.gys.ui.activity.teaminfo.require.teamdevice.MainDeviceFragment6;
import com.beldeno.gys.ui.activity.typeselect.MaterialActivity;
import com.beldeno.gys.ui.activity.typeselect.device.EditDeviceActivity;
import com.tormevex.feature_company.ui.table.GridDividerItemDecoration;
import com.tormevex.feature_company.ui.table.SpannedGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器
 */
public class TeamRequireMultiAdapter extends BaseMultiItemQuickAdapterTag<TeamRequireInfoMultiResultBean> {
    private static final int TEAM_REQUEST_CODE = 0x14;
    private static final String SELECT_TEAM = "selectTeamType";
    /**
     * Characters per line in the category column (length1) and the name column (length2);
     * splitName and getNum use them to wrap cell text and to count the rows a cell needs.
     */
    private int length1 = 6;
    private int length2 = 13;
    List<TeamRequireInfoMultiResultBean> list;
    Context context;
    TeamRequireActivity activity;
    ProjectInfoBean.WorkInfoListVosBean bean;
    /**
     * Holder of the header row, captured in convert case 1; the spinner setters and setBeanValue
     * reach their views through it, so they need the header to have been bound first.
     */
    BaseViewHolder helper;
    int deviceRequestCode;
    int materialRequestCode;
    int teamRequestCode;
    /**
     * Passed unchanged to the team-type picker route under SELECT_TEAM, so it can show the current
     * choice.
     */
    String selectTeam;
    List<JobYearTypeResultBean.ListBean> JobYearTypeList = new ArrayList<>();
    String[] jobYearArray;
    int jobYearSelectId;
    String jobYearSelectStr;
    /**
     * Spinner positions are stored so convert can restore each spinner's selection when the header
     * row is rebound, and so setBeanValue can report them to the activity.
     */
    int jobYearSelectPosition = 0;
    Spinner spinner_job_year;

    boolean isFirstSpinnerSelect = true;
    boolean isFirstSpinnerSelectMaxMoeny = true;
    boolean isFirstSpinnerSelectAdvanceMoeny = true;

    List<CommonTypeResultBean.ListBean> maxMoneyTypeList = new ArrayList<>();
    Spinner spinner_max_money;
    String[] maxMoneyArray;
    int maxMoneySelectId;
    String maxMoneySelectStr;
    int maxMoneySelectPosition;

    List<CommonTypeResultBean.ListBean> advanceMoneyTypeList = new ArrayList<>();
    Spinner spinner_advance_money;
    String[] advanceMoneyArray;
    int advanceMoneySelectId;
    String advanceMoneySelectStr;
    int advanceMoneySelectPosition;

    /**
     * The six fragments are created on the first equipment bind and reused on later binds; only
     * their arguments and the pager adapter are replaced.
     */
    MainDeviceFragment1 mainDeviceFragment1;
    MainDeviceFragment2 mainDeviceFragment2;
    MainDeviceFragment3 mainDeviceFragment3;
    MainDeviceFragment4 mainDeviceFragment4;
    MainDeviceFragment5 mainDeviceFragment5;
    MainDeviceFragment6 mainDeviceFragment6;
    List<String> tabNameList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Page count reported by MyAdapter.getCount; initMainDeviceTabLayout sets it before the pager
     * adapter is attached.
     */
    int NUM_ITEMS;


    /**
     * Set when the description reaches 499 characters, so the limit toast fires once on the step
     * from 499 to 500 and not on every later change at 500.
     */
    boolean islMaxCount;
    /**
     * Material list forwarded untouched to MaterialActivity when the material edit entry is
     * tapped; it is null until setMaterialOriginList is called.
     */
    List<MaterialTypeResultBean.ListBean> originMaterialList;


    /**
     * Item type 1 is the header form and type 2 is the equipment and material body; each bean's
     * item type must be one of these two.
     */
    public TeamRequireMultiAdapter(Context context, List<TeamRequireInfoMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        addItemType(1, R.layout.item_rv_multi_team_require_type1);
        addItemType(2, R.layout.item_rv_multi_team_require_type2_cs);
    }

    /**
     * Needed before any click, because every screen is launched through this activity and it also
     * receives the values gathered by setBeanValue.
     */
    public void setActivity(TeamRequireActivity activity) {
        this.activity = activity;
    }

    /**
     * 传递各个请求码
     *
     * @param requestCode
     * @param materialRequestCode
     * @param deviceRequestCode
     */
    public void setRequestCode(int requestCode, int materialRequestCode, int deviceRequestCode) {
        // These codes go to ARouter navigation and to startActivityForResult, so the activity's
        // result handler can tell the team-type, material and device pickers apart.
        this.teamRequestCode = requestCode;
        this.materialRequestCode = materialRequestCode;
        this.deviceRequestCode = deviceRequestCode;
    }

    /**
     * 获取选择队伍类别字符串
     *
     * @param selectTeam
     */
    public void setSelectTeam(String selectTeam) {
        // Stored for the team-type click handler, which reads it only when tapped, so a later call
        // changes what the next launch receives.
        this.selectTeam = selectTeam;
    }

    /**
     * The bean that setBeanValue fills in and hands back to the activity; it must be set before
     * that call.
     */
    public void setResultBean(ProjectInfoBean.WorkInfoListVosBean bean) {
        this.bean = bean;
    }

    /**
     * Rebuilds the job-year spinner from labels and matching type beans; both must have the same
     * order, and the position must be a valid index into typeList.
     */
    public void setJobYearArray(String[] jobYearArray, List<JobYearTypeResultBean.ListBean> typeList, int jobYearSelectId, int jobYearSelectPosition) {
        this.jobYearArray = jobYearArray;
        this.JobYearTypeList = typeList;
        this.jobYearSelectId = jobYearSelectId;
        this.jobYearSelectPosition = jobYearSelectPosition;
        LogUtils.e(mTag + "jobYearSelectPosition--" + jobYearSelectPosition);
        // The spinner is taken from the captured header holder only when no bind has stored it
        // yet.
        if (spinner_job_year == null) {
            spinner_job_year = helper.getView(R.id.spinner_job_year);
        }
        initJobYearSpinner();
        spinner_job_year.setSelection(this.jobYearSelectPosition, true);
        // The id and label are copied here directly, so the fields are correct at once rather than
        // after the selection listener runs.
        this.jobYearSelectId = JobYearTypeList.get(jobYearSelectPosition).getId();
        this.jobYearSelectStr = JobYearTypeList.get(jobYearSelectPosition).getCategoryName();
    }

    /**
     * Same pattern as the job-year setter: the labels and beans must line up index for index, and
     * the position must be in range.
     */
    public void setMaxMoneyArray(String[] maxMoneyArray, List<CommonTypeResultBean.ListBean> maxMoneyTypeList, int maxMoneySelectPosition) {
        this.maxMoneyArray = maxMoneyArray;
        this.maxMoneyTypeList = maxMoneyTypeList;
        this.maxMoneySelectPosition = maxMoneySelectPosition;
        LogUtils.e(mTag + "setMaxMoneyArray--maxMoneyTypeList:" + maxMoneyTypeList);
        LogUtils.e(mTag + "setMaxMoneyArray--maxMoneySelectPosition:" + maxMoneySelectPosition);
        if (spinner_max_money == null) {
            spinner_max_money = helper.getView(R.id.spinner_max_money);
        }
        initMaxMoneySpinner();
        spinner_max_money.setSelection(maxMoneySelectPosition, true);
        // Set directly for the same reason as the job-year id, so setBeanValue sees the chosen
        // amount even before the listener fires.
        maxMoneySelectId = maxMoneyTypeList.get(maxMoneySelectPosition).getId();
        maxMoneySelectStr = maxMoneyTypeList.get(maxMoneySelectPosition).getCategoryName();
    }

    /**
     * Works like setMaxMoneyArray for the advance-amount spinner, with the same rules on matching
     * lists and a valid position.
     */
    public void setAdvanceMoneyArray(String[] advanceMoneyArray, List<CommonTypeResultBean.ListBean> advanceMoneyTypeList, int advanceMoneySelectPosition) {
        this.advanceMoneyArray = advanceMoneyArray;
        this.advanceMoneyTypeList = advanceMoneyTypeList;
        this.advanceMoneySelectPosition = advanceMoneySelectPosition;
        LogUtils.e(mTag + "setAdvanceMoneyArray--advanceMoneyTypeList:" + advanceMoneyTypeList);
        LogUtils.e(mTag + "setAdvanceMoneyArray--advanceMoneySelectPosition:" + advanceMoneySelectPosition);
        if (spinner_advance_money == null) {
            spinner_advance_money = helper.getView(R.id.spinner_advance_money);
        }
        initAdvanceMoneySpinner();
        spinner_advance_money.setSelection(advanceMoneySelectPosition, true);
        advanceMoneySelectId = advanceMoneyTypeList.get(advanceMoneySelectPosition).getId();
        advanceMoneySelectStr = advanceMoneyTypeList.get(advanceMoneySelectPosition).getCategoryName();
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamRequireInfoMultiResultBean item) {
        // Type 1 fills the header form from the item's bean; type 2 builds the equipment tabs and
        // the material table.
        switch (helper.getItemViewType()) {
            //item为队伍需求 -- 头
            case 1:
                ProjectInfoBean.WorkInfoListVosBean detailResultBean = item.getWorkInfoDtosBean();
                // Captured before the null check, so the setters can reach this row's views even
                // when the item carries no bean.
                this.helper = helper;
                // The click handler is attached before the early return, so the team-type picker
                // still opens when the bean is null; only one item may be chosen.
                helper.getView(R.id.item_team_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //队伍类别选择
                        ARouter.getInstance().build("/company/TeamTypeSelectActivity")
                                .withString(SELECT_TEAM, selectTeam)
                                .withBoolean("ONE_LEVEL_SELECT_ENABLE", false)
                                .withInt("MAX_SELECT_NUM", 1)
                                .navigation(activity, teamRequestCode);
                    }
                });

                if (detailResultBean == null) {
                    return;
                }
                LogUtils.e(mTag + "detailResultBean.getTeamType()" + detailResultBean.getTeamType());
                TextView tv_team_type_value = helper.getView(R.id.tv_team_type_value);
                // A known category name is shown in dark text; otherwise the placeholder prompt is
                // shown in a light color.
                if (detailResultBean.getTeamType() != null && detailResultBean.getTeamType().getCategoryName() != null) {
                    UIUtils.setText(tv_team_type_value, detailResultBean.getTeamType().getCategoryName());
                    UIUtils.setTextColor(tv_team_type_value, "#323233");
                } else {
                    LogUtils.e(mTag + "默认的请选择队伍类别");
                    UIUtils.setText(tv_team_type_value, "请选择队伍类别");
                    UIUtils.setTextColor(tv_team_type_value, "#ffd2d9eb");
                }


                if (detailResultBean == null) {
                    return;
                }

                //机械设备年份
                spinner_job_year = helper.getView(R.id.spinner_job_year);
                // Restores the last stored position on rebind; the spinner's adapter comes from
                // setJobYearArray.
                spinner_job_year.setSelection(jobYearSelectPosition, true);

                //队伍规模 -- 人
                int personNum = detailResultBean.getPersonNum();
                // A head count of 0 is treated as unset and shown as an empty field, so the hint
                // stays visible.
                if (personNum == 0) {
                    helper.setText(R.id.et_team_person, "");
                } else {
                    helper.setText(R.id.et_team_person, personNum + "");
                    UIUtils.setTextColor((EditText) helper.getView(R.id.et_team_person), "#323233");
                }

                //大额金额
                spinner_max_money = helper.getView(R.id.spinner_max_money);
                spinner_max_money.setSelection(maxMoneySelectPosition, true);

                //开户金额
                spinner_advance_money = helper.getView(R.id.spinner_advance_money);
                spinner_advance_money.setSelection(advanceMoneySelectPosition, true);

                //其他要求
                EditText et_team_require = helper.getView(R.id.et_team_require);
                TextView tv_input_count = helper.getView(R.id.tv_input_count);
                if (detailResultBean.getJobDesc() != null) {
                    UIUtils.setText(et_team_require, detailResultBean.getJobDesc());
                    UIUtils.setTextColor(et_team_require, "#323233");
                }
                // The previous watcher is kept in the view's tag under this id and removed first,
                // so rebinding the recycled view does not stack several watchers on one field.
                if (et_team_require.getTag(R.id.et_team_require) instanceof TextWatcher) {
                    et_team_require.removeTextChangedListener((TextWatcher) et_team_require.getTag(R.id.et_team_require));
                }
                TextWatcher teamRequireWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The counter shows the current length over 500. For example, typing the
                        // 499th character sets the flag, and the 500th shows the toast and clears
                        // the flag.
                        int detailLength = s.length();
                        tv_input_count.setText(detailLength + "/500");
                        if (detailLength == 499) {
                            islMaxCount = true;
                        }
                        if (detailLength == 500 && islMaxCount) {
                            ToastUtils.showLongToast("已达到最大输入上限!");
                            islMaxCount = false;
                        }
                    }
                };
                et_team_require.addTextChangedListener(teamRequireWatcher);
                et_team_require.setTag(R.id.et_team_require, teamRequireWatcher);


                break;

            //item为队伍需求 -- 身
            case 2:
                ProjectInfoBean.WorkInfoListVosBean tableResultBean = item.getWorkInfoDtosBean();
                // Sends the current equipment tree to the device editor under "data"; the result
                // comes back to the activity tagged with deviceRequestCode.
                helper.getView(R.id.item_device_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, EditDeviceActivity.class);
                        intent.putExtra("data", (Serializable) tableResultBean.getEquipmentsTree());
                        activity.startActivityForResult(intent, deviceRequestCode);//此处的requestCode用于标识请求的来源
                    }
                });
                helper.getView(R.id.item_material_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, MaterialActivity.class);
                        // Sends the list from setMaterialOriginList, not the bean's material tree,
                        // tagged with materialRequestCode.
                        intent.putExtra("data", (Serializable) originMaterialList);
                        activity.startActivityForResult(intent, materialRequestCode);//此处的requestCode用于标识请求的来源
                    }
                });


                List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTree = tableResultBean.getEquipmentsTree();
                // The tabs and pager are shown only when there is at least one equipment category;
                // with a null or empty tree both are hidden.
                if (equipmentsTree != null && equipmentsTree.size() > 0) {
                    LogUtils.e(mTag + "equipmentsTree.size--" + equipmentsTree.size());
                    LogUtils.e(mTag + "自带设备有数据");
                    TabLayout tab_layout = helper.getView(R.id.tab_layout);
                    ViewPager viewPager = helper.getView(R.id.viewPager);
                    helper.setGone(R.id.tab_layout, true);
                    helper.setGone(R.id.viewPager, true);

                    initMainDeviceTabLayout(tab_layout, viewPager, equipmentsTree.size(), tableResultBean);
                } else {
                    LogUtils.e(mTag + "自带设备无数据");
                    helper.setGone(R.id.tab_layout, false);
                    helper.setGone(R.id.viewPager, false);
                }


                List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean> materialTreeList = tableResultBean.getMaterialTree();
                Gson gson = new Gson();
                String s = gson.toJson(materialTreeList);
                LogUtils.e(mTag + "s--" + s);

                if (materialTreeList != null && materialTreeList.size() > 0) {
                    LogUtils.e(mTag + "materials != null  自带材料有数据");

                    //自带材料 -- 表格列表
                    RecyclerView rvTable2 = helper.getView(R.id.rv_material);
                    rvTable2.setNestedScrollingEnabled(false);
                    // The divider is added only when none exists, because the same RecyclerView is
                    // reused on rebinds and each add would stack another line.
                    if (rvTable2.getItemDecorationCount() == 0) {
                        rvTable2.addItemDecoration(new GridDividerItemDecoration(1, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
                    }

                    ArrayList<TableInfo> table2Data = new ArrayList<>();
                    // Each cell spans 1 column, or 2 when it is in the name column, and its height
                    // is the TableInfo row count; one category cell plus one name cell fill the 3
                    // passed here.
                    SpannedGridLayoutManager layoutManager2 = new SpannedGridLayoutManager(new SpannedGridLayoutManager.GridSpanLookup() {
                        @Override
                        public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                            return new SpannedGridLayoutManager.SpanInfo(table2Data.get(position).isLastColumn() ? 2 : 1, table2Data.get(position).getRows());
                        }
                    }, 3, 4.0F) {
                        @Override
                        public boolean canScrollVertically() {
                            return super.canScrollVertically();
                        }
                    };
                    rvTable2.setLayoutManager(layoutManager2);

                    //添加固定表头
                    table2Data.add(new TableInfo("类别", 1, true, false, false));
                    table2Data.add(new TableInfo("名称", 1, true, true, false));

                    for (int i = 0; i < materialTreeList.size(); i++) {
                        ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean bean = materialTreeList.get(i);
                        LogUtils.e(mTag + "materialTreeList--" + bean.getCategoryName());

                        //表格左边第一列(类别)添加
                        TableInfo tableInfo;
                        // Category cell text is wrapped every 6 characters; its row count is
                        // replaced below once the heights of its children are known.
                        tableInfo = new TableInfo(splitName(bean.getCategoryName(), length1), bean.getChildren().size(), false, false, i == materialTreeList.size() - 1);


                        // With one child, both cells get the taller of the two wrapped heights.
                        // For example, an 8-character category needs 2 rows and a 10-character
                        // child needs 1, so both cells take 2 rows.
                        if (bean.getChildren().size() == 1) {
                            //如果该类别只有一个二级分类
                            int row = Math.max(getNum(bean.getCategoryName(), length1), getNum(bean.getChildren().get(0).getCategoryName(), length2));
                            tableInfo.setRows(row);
                            table2Data.add(tableInfo);
                            TableInfo info2 = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), length2), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), length2)), false, true, i == materialTreeList.size() - 1);
                            table2Data.add(info2);
                        } else {
                            //如果二级分类不止一个
                            //1、获取到大类需要的空间  -- 行数
                            int row = getNum(bean.getCategoryName(), length1);
                            row = Math.max(row, bean.getChildren().size());
                            //2、所有二级分类需要的空间之和  -- 行数
                            int all = 0;
                            for (ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean.ChildrenBeanXXX child : bean.getChildren()) {
                                LogUtils.e(mTag + "child--" + child.getCategoryName());
                                all += getNum(child.getCategoryName(), length2);
                            }
                            int max = all;
                            tableInfo.setRows(Math.max(max, row));
                            table2Data.add(tableInfo);


                            for (ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean.ChildrenBeanXXX child : bean.getChildren()) {
                                LogUtils.e(mTag + "child--" + child.getCategoryName());
                                TableInfo info2 = new TableInfo(splitName(child.getCategoryName(), length2), getNum(child.getCategoryName(), length2), false, true, i == materialTreeList.size() - 1);
                                table2Data.add(info2);
                            }
                            // The last child absorbs any shortfall so the child rows add up to the
                            // category's rows. For example, a 14-character category needs 3 rows;
                            // two short children need 1 row each, so the last one grows to 2. With
                            // no children, only the category cell is added.
                            if (bean.getChildren().size() > 0) {
                                TableInfo lastInfo = table2Data.get(table2Data.size() - 1);
                                lastInfo.setRows(lastInfo.getRows() + Math.max(max, row) - max);
                            }
                        }
                    }
                    TableAdapter tableAdapter2 = new TableAdapter(R.layout.item_table, table2Data);
                    // Marks positions 0 and 1, the two header cells, as the corners that get
                    // rounded shapes.
                    tableAdapter2.row = 2;
                    rvTable2.setAdapter(tableAdapter2);
                    // Runs after layout, when the manager knows the row count. It sets an explicit
                    // height so the whole table shows inside the outer list; the cast needs the
                    // RecyclerView's parent to be a FrameLayout.
                    rvTable2.post(new Runnable() {
                        @Override
                        public void run() {
                            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) rvTable2.getLayoutParams();
                            layoutParams2.height = layoutManager2.getSpannedRowCount() * layoutManager2.cellHeight;
                            rvTable2.setLayoutParams(layoutParams2);
                        }
                    });

                    // Passing true shows the material block and passing false hides it, matching
                    // the data check above.
                    helper.setGone(R.id.item_material, true);
                } else {
                    helper.setGone(R.id.item_material, false);
                    LogUtils.e(mTag + "自带材料无数据");
                }





                break;

        }

    }


    /**
     * 自带设备
     * @param tab_layout
     * @param viewPager
     * @param tabSize
     * @param dtosBean
     */
    private void initMainDeviceTabLayout(TabLayout tab_layout, ViewPager viewPager, int tabSize, ProjectInfoBean.WorkInfoListVosBean dtosBean) {
        // Base height per row of devices, in dp; it is converted to pixels with dip2px below.
        int itemHeight = 100;
        tabNameList.clear();
        List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTree = dtosBean.getEquipmentsTree();
        for (int i = 0; i < equipmentsTree.size(); i++) {
            String categoryName = equipmentsTree.get(i).getCategoryName();
            tabNameList.add(categoryName);
        }

        // The tab count starts at the number of equipment categories and is capped below at the
        // fragment count, since getItem can serve positions 0 to 5 only.
        this.NUM_ITEMS = tabNameList.size();
        LogUtils.e(mTag + "initMainDeviceTabLayout--NUM_ITEMS--" + NUM_ITEMS);

        //设置ViewPager的高度
        int originHeight = UIUtils.dip2px(1 * itemHeight);
        // The pager takes the height of the tallest tab, with one 100 dp row per two devices plus
        // one, and never less than 100 dp. For example, 5 devices give (5/2+1)*100 = 300 dp.
        for (int i = 0; i < equipmentsTree.size(); i++) {
            int size = equipmentsTree.get(i).getChildren().size();
            int deviceTabHeight = UIUtils.dip2px((size / 2 + 1) * itemHeight);
            if (deviceTabHeight > originHeight) {
                originHeight = deviceTabHeight;
            }
        }

        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = originHeight;
        viewPager.setLayoutParams(params);


        // The whole bean is serialized to JSON once and the same Bundle, under key "Bean", becomes
        // the arguments of all six fragments.
        Gson gson = new Gson();
        String resultStr = gson.toJson(dtosBean);
        Bundle bundle = new Bundle();
        bundle.putString("Bean", resultStr);

        // Created only when missing, so later binds reuse the same instances instead of building
        // new fragments.
        if (mainDeviceFragment1 == null) {
            mainDeviceFragment1 = new MainDeviceFragment1();
        }
        if (mainDeviceFragment2 == null) {
            mainDeviceFragment2 = new MainDeviceFragment2();
        }
        if (mainDeviceFragment3 == null) {
            mainDeviceFragment3 = new MainDeviceFragment3();
        }
        if (mainDeviceFragment4 == null) {
            mainDeviceFragment4 = new MainDeviceFragment4();
        }
        if (mainDeviceFragment5 == null) {
            mainDeviceFragment5 = new MainDeviceFragment5();
        }
        if (mainDeviceFragment6 == null) {
            mainDeviceFragment6 = new MainDeviceFragment6();
        }

        mainDeviceFragment1.setArguments(bundle);
        mainDeviceFragment2.setArguments(bundle);
        mainDeviceFragment3.setArguments(bundle);
        mainDeviceFragment4.setArguments(bundle);
        mainDeviceFragment5.setArguments(bundle);
        mainDeviceFragment6.setArguments(bundle);

        // The list is refilled on each call, so indexes 0 to 5 point at the same six instances
        // that getItem returns.
        fragmentList.clear();
        fragmentList.add(mainDeviceFragment1);
        fragmentList.add(mainDeviceFragment2);
        fragmentList.add(mainDeviceFragment3);
        fragmentList.add(mainDeviceFragment4);
        fragmentList.add(mainDeviceFragment5);
        fragmentList.add(mainDeviceFragment6);
        this.NUM_ITEMS = Math.min(NUM_ITEMS, fragmentList.size());

        // A new pager adapter is built on every bind; it reads NUM_ITEMS, fragmentList and
        // tabNameList from this outer adapter.
        MyAdapter fragmentAdater = new MyAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        // Tab labels come from MyAdapter.getPageTitle, which returns the equipment category names.
        tab_layout.setupWithViewPager(viewPager);
        // Keeps every tab's page alive, so swiping between categories does not destroy and
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(tabNameList.size());
    }


    /**
     * 判断需要多少行展示
     *
     * @param content
     * @param splitNum
     * @return
     */
    private int getNum(String content, int splitNum) {
        // Rows needed to show content at splitNum characters per line, rounded up. For example, 14
        // characters at 6 per line need 3 rows, 12 need 2, and an empty string needs 0.
        int overall;
        if (content.length() % splitNum == 0) {
            overall = content.length() / splitNum;
        } else {
            overall = content.length() / splitNum + 1;
        }
        return overall;
    }

    /**
     * 长名称自动换行
     *
     * @param content
     * @param splitNum
     * @return
     */
    private String splitName(String content, int splitNum) {
        // Inserts a line break after every splitNum characters and never adds a trailing break.
        // For example, 14 characters at 6 become lines of 6, 6 and 2.
        StringBuilder stringBuilder = new StringBuilder(content);

        if (content.length() == splitNum) {
            return stringBuilder.toString();
        }

        // (length - 1) / splitNum breaks are needed. The index adds i - 1 to step past the breaks
        // already inserted: with splitNum 6 the breaks go in at 6 and then at 13.
        for (int i = 1; i < (content.length() - 1) / splitNum + 1; i++) {
            int index = splitNum * i + i - 1;
            stringBuilder.insert(index, "\n");
        }
        return stringBuilder.toString();
    }

    private int max(int a, int b, int c) {
        int m1 = Math.max(a, b);
        return Math.max(m1, c);
    }


    /**
     * Installs a fresh adapter over jobYearArray and resets to the first entry. The caller then
     * moves to the stored position; the listener keeps the id and label fields in sync after that.
     */
    private void initJobYearSpinner() {
        //1.初始化适配器
        ArrayAdapter<String> starAdapter = new ArrayAdapter<>(mContext, R.layout.company_item_spinner_select, jobYearArray);
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown); //设置下拉列表样式
        spinner_job_year.setAdapter(starAdapter);   //为我们的spinner设置适配器
        spinner_job_year.setSelection(0);//初始显示为第0个
        spinner_job_year.setOnItemSelectedListener(new MySelectedListener()); //设置选择监听,初始化
    }

    /**
     * Same setup as the job-year spinner, over maxMoneyArray, with its own listener.
     */
    private void initMaxMoneySpinner() {
        ArrayAdapter<String> starAdapter = new ArrayAdapter<>(mContext, R.layout.company_item_spinner_select, maxMoneyArray);
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown); //设置下拉列表样式
        spinner_max_money.setAdapter(starAdapter);   //为我们的spinner设置适配器
        spinner_max_money.setSelection(0);//初始显示为第0个
        spinner_max_money.setOnItemSelectedListener(new MaxMoneySelectedListener()); //设置选择监听,初始化
    }

    private void initAdvanceMoneySpinner() {

        // Same setup again, over advanceMoneyArray, writing into the advance-money fields through
        // its listener.
        ArrayAdapter<String> starAdapter = new ArrayAdapter<>(mContext, R.layout.company_item_spinner_select, advanceMoneyArray);
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown); //设置下拉列表样式
        spinner_advance_money.setAdapter(starAdapter);   //为我们的spinner设置适配器
        spinner_advance_money.setSelection(0);//初始显示为第0个
        spinner_advance_money.setOnItemSelectedListener(new AdvanceMoneySelectedListener()); //设置选择监听,初始化
    }


    /**
     * 机械设备年份spinner
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            LogUtils.e(mTag + "MySelectedListener--isFirstSpinnerSelect:" + isFirstSpinnerSelect);
            jobYearSelectId = JobYearTypeList.get(position).getId();
            jobYearSelectStr = JobYearTypeList.get(position).getCategoryName();
            jobYearSelectPosition = position;
            LogUtils.e(mTag + "onItemSelected--jobYearSelectPosition--" + jobYearSelectPosition);
            LogUtils.e(mTag + "onItemSelected选择的是：" + JobYearTypeList.get(position).getId() + "   " + JobYearTypeList.get(position).getCategoryName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * 大额金额spinner
     */
    class MaxMoneySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            LogUtils.e(mTag + "MySelectedListener--isFirstSpinnerSelect:" + isFirstSpinnerSelectMaxMoeny);
            maxMoneySelectId = maxMoneyTypeList.get(position).getId();
            maxMoneySelectStr = maxMoneyTypeList.get(position).getCategoryName();
            maxMoneySelectPosition = position;
            LogUtils.e(mTag + "选择的是：" + maxMoneyTypeList.get(position).getId() + "   " + maxMoneyTypeList.get(position).getCategoryName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


    /**
     * 开户金额spinner
     */
    class AdvanceMoneySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            LogUtils.e(mTag + "MySelectedListener--isFirstSpinnerSelect:" + isFirstSpinnerSelectAdvanceMoeny);
            advanceMoneySelectId = advanceMoneyTypeList.get(position).getId();
            advanceMoneySelectStr = advanceMoneyTypeList.get(position).getCategoryName();
            advanceMoneySelectPosition = position;
            LogUtils.e(mTag + "选择的是：" + advanceMoneyTypeList.get(position).getId() + "   " + advanceMoneyTypeList.get(position).getCategoryName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


    /**
     * Copies the header form's current values into the bean and passes the bean and the three
     * spinner positions to the activity. It needs setResultBean, setActivity and a bound header
     * row first.
     */
    public void setBeanValue() {

        bean.setJobYear(this.jobYearSelectId);
        bean.setJobYearStr(this.jobYearSelectStr);

        String person = UIUtils.getEditText((EditText) helper.getView(R.id.et_team_person));
        LogUtils.e(mTag + "person:" + person);
        // An empty head-count field leaves the bean's previous head count unchanged instead of
        // writing 0.
        if ("".equals(person)) {
            //没有需求人数
            LogUtils.e(mTag + "队伍规模未输入");
        } else {
            bean.setPersonNum(Integer.parseInt(person));
        }

        bean.setBigAmount(maxMoneySelectId);//大额金额
        bean.setBigAmountStr(maxMoneySelectStr);
        bean.setOpenMoney(advanceMoneySelectId);//开户金额
        bean.setOpenMoneyStr(advanceMoneySelectStr);
        bean.setJobDesc(UIUtils.getEditText((EditText) helper.getView(R.id.et_team_require)));
        activity.setBean(bean);
        // The positions go back so the activity can pass them in again through the spinner setters
        // when the form is rebuilt.
        activity.setSpinnerSelectPosition(jobYearSelectPosition, maxMoneySelectPosition, advanceMoneySelectPosition);


    }

    /**
     * Stored only for the material edit click in the body row; calling it after binding still
     * works, because the field is read when the entry is tapped.
     */
    public void setMaterialOriginList(List<MaterialTypeResultBean.ListBean> list) {
        this.originMaterialList = list;
    }


    //实现FragmentPagerAdapter，并重写构造函数
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            // Serves fragments from the outer adapter's shared list, so that list must be filled
            // before this adapter is attached to the pager.
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns the category count capped at six, as set in initMainDeviceTabLayout.
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNameList.get(position);
        }
    }


    /**
     * 表格
     */
    public class TableAdapter extends BaseQuickAdapterTag<TableInfo> {

        /**
         * Number of header cells; positions 0 and row - 1 get the rounded top-left and top-right
         * shapes. The material table sets it to 2, and other cells get a header tint or a
         * transparent background.
         */
        int row = 3;
        public TableAdapter(int layoutResId, List<TableInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TableInfo item) {
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getContent());

            if (helper.getAdapterPosition() == 0) {
                tvContent.setBackgroundResource(R.drawable.shape_table_top_left);
            } else if (helper.getAdapterPosition() == row - 1) {
                tvContent.setBackgroundResource(R.drawable.shape_table_top_right);
            } else {
                tvContent.setBackgroundColor(ContextCompat.getColor(mContext, item.isHead() ? R.color.cf3f9ff : R.color.transparent));
            }
        }
    }


}
