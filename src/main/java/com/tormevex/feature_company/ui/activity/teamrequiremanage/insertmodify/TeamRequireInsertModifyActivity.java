package com.tormevex.feature_company.ui.activity.teamrequiremanage.insertmodify;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.google.gson.Gson;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoListRequestBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoMultiResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoPublishWorkResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoQueryRequestBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.local.CompanyCacheService;
import com.tormevex.feature_company.mvp.contract.teammanage.LookTeamRequireContract;
import com.tormevex.feature_company.mvp.presenter.LookTeamRequirePresenter;
import com.tormevex.feature_company.ui.activity.teamrequiremanage.insertmodify.adapter.TeamRequireInsertModifyDetailMultiAdapter;
import com.tormevex.feature_company.ui.activity.type.MaterialActivity;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 寻找队伍（招募需求）新增 / 修改
 * <p>
 * In: "id" (int, the requirement / work id to modify; missing or 0 means a new requirement).
 * Opened by startActivity(Context, id), by startActivity(Class) with no extras, or through the
 * ARouter path "/company/TeamRequireInsertModifyActivity". Sets RESULT_OK (no extras) after a
 * successful save or publish.
 * <p>
 * The list is TeamRequireInsertModifyDetailMultiAdapter: row 1 the basic requirements (edited in
 * TeamBasicRequireActivity), row 2 the project (spinner of the company's projects) with team
 * size, money and description typed in place, row 3 the equipment (EditDeviceActivity) and
 * material (MaterialActivity) tables. All three rows show the one bean, resultBean; what is typed
 * in row 2 is copied into it before any refresh and before saving.
 */
@Route(path = "/company/TeamRequireInsertModifyActivity")
public class TeamRequireInsertModifyActivity extends BaseUIActivity implements View.OnClickListener, LookTeamRequireContract.View {
    private static final String ID = "id";

    /**
     * Request codes of the three editors opened from the rows; onActivityResult tells them apart.
     */
    private static final int BASIC_REQUIRE_REQUEST_CODE = 100;
    private static final int EDIT_DEVICE_REQUEST_CODE = 200;
    private static final int MATERIAL_REQUEST_CODE = 300;
    private static final String BASIC_BEAN = "BasicBean";
    private static final String EQUIPMENTS_LIST = "EquipmentsList";
    private static final String MATERIAL_LIST = "MaterialList";
    private static final String DATA = "data";

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private RecyclerView recyclerview;
    private TextView tv_save;
    private TextView tv_publish;

    @Autowired
    int id;

    LookTeamRequirePresenter mPresenter;
    TeamRequireInsertModifyDetailMultiAdapter adapter;
    LinearLayoutManager layoutManager;
    Gson gson;
    /**
     * The requirement being edited; null until a modify screen has its data.
     */
    LookTeamRequireInfoRequestBean resultBean;

    /**
     * The company's projects, kept until the adapter exists. In modify mode the requirement's
     * project is moved to the front, because the adapter starts on the first entry.
     */
    List<ProjectInfoListResultBean.ListBean> projectInfoList;
    /**
     * The project chosen in row 2; 0 while none is.
     */
    int projectSelectId;
    /**
     * Project whose detail is shown or requested; a repeated request for it is skipped.
     */
    int projectDetailId;

    /**
     * 跳转修改
     *
     * @param id 招募需求（作业）id
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, TeamRequireInsertModifyActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    public int setLayout() {
        // Fills the @Autowired field; getIntentData reads the same key again.
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_team_require_insert_modify;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_publish = (TextView) findViewById(R.id.tv_publish);

        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        iv_title_left.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getIntentData();
        gson = new Gson();
        mPresenter = new LookTeamRequirePresenter(this);

        if (id > 0) {
            tv_title_center.setText("修改寻找队伍");
            // A published requirement is only saved from here.
            tv_publish.setVisibility(View.GONE);
        } else {
            tv_title_center.setText("寻找队伍");
            tv_publish.setVisibility(View.VISIBLE);
        }
        getData();
        requestProjectListData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra(ID, id);
        }
        LogUtils.e(mTag + "getIntentData--id:" + id);
    }

    /**
     * Modify loads the requirement; insert starts from an empty one.
     */
    private void getData() {
        if (id > 0) {
            LookTeamRequireInfoQueryRequestBean bean = new LookTeamRequireInfoQueryRequestBean();
            bean.setId(id);
            mPresenter.requestQuery(bean);
        } else {
            initRecyclerView(new LookTeamRequireInfoRequestBean());
        }
    }

    @Override
    protected void initListener() {

    }

    private void initRecyclerView(LookTeamRequireInfoRequestBean bean) {
        resultBean = bean;
        List<LookTeamRequireInfoMultiResultBean> list = new ArrayList<>();
        list.add(new LookTeamRequireInfoMultiResultBean(LookTeamRequireInfoMultiResultBean.ITEM_HEADER, resultBean));
        list.add(new LookTeamRequireInfoMultiResultBean(LookTeamRequireInfoMultiResultBean.ITEM_DETAIL, resultBean));
        list.add(new LookTeamRequireInfoMultiResultBean(LookTeamRequireInfoMultiResultBean.ITEM_TABLE, resultBean));

        adapter = new TeamRequireInsertModifyDetailMultiAdapter(mContext, list);
        adapter.setActivity(this);
        if (projectInfoList != null) {
            setAdapterProjectList();
        }
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_title_left) {
            finish();
        } else if (i == R.id.tv_save) {
            handleData(false);
        } else if (i == R.id.tv_publish) {
            handleData(true);
        }
    }

    // ------------------------------------------------ called by the adapter

    /**
     * Row 1 edit: TeamBasicRequireActivity edits the cached copy of the bean and returns it as
     * JSON under "BasicBean".
     */
    public void startTeamBasicRequire() {
        if (resultBean == null) {
            return;
        }
        readInputToBean();
        CompanyCacheService.setLookTeamRequireInfo(mContext, resultBean);
        TeamBasicRequireActivity.startActivityForResult(mContext, BASIC_REQUIRE_REQUEST_CODE, gson.toJson(resultBean));
    }

    /**
     * Row 3 equipment edit: the tree goes in as "data" and comes back as "EquipmentsList".
     */
    public void startEditDevice() {
        if (resultBean == null) {
            return;
        }
        readInputToBean();
        Intent intent = new Intent(mContext, EditDeviceActivity.class);
        List<LookTeamRequireInfoRequestBean.EquipmentsTreeBean> equipments = resultBean.getEquipmentsTree();
        intent.putExtra(DATA, equipments == null ? null : new ArrayList<>(equipments));
        startActivityForResult(intent, EDIT_DEVICE_REQUEST_CODE);
    }

    /**
     * Row 3 material edit: the tree comes back as "MaterialList"; the current one goes in as
     * "data".
     */
    public void startMaterials() {
        if (resultBean == null) {
            return;
        }
        readInputToBean();
        Intent intent = new Intent(mContext, MaterialActivity.class);
        List<LookTeamRequireInfoRequestBean.MaterialTreeBean> materials = resultBean.getMaterialTree();
        intent.putExtra(DATA, materials == null ? null : new ArrayList<>(materials));
        startActivityForResult(intent, MATERIAL_REQUEST_CODE);
    }

    /**
     * 获取项目列表（also when the user taps the project row, e.g. after adding a project）
     */
    public void requestProjectListData() {
        mPresenter.requestProjectInfoList(new ProjectInfoListRequestBean());
    }

    /**
     * 获取项目详情; the project becomes the requirement's project.
     */
    public void requestProjectDetailData(int projectId) {
        projectSelectId = projectId;
        if (projectId <= 0 || projectId == projectDetailId) {
            return;
        }
        projectDetailId = projectId;
        ProjectInfoDetailRequestBean bean = new ProjectInfoDetailRequestBean();
        bean.setId(projectId);
        mPresenter.requestProjectInfoDetail(bean);
    }

    // ------------------------------------------------ results

    /**
     * A failed project detail request may be sent again for the same project.
     */
    @Override
    public void showError(String msg) {
        projectDetailId = 0;
        super.showError(msg);
    }

    @Override
    public void showQueryData(LookTeamRequireInfoRequestBean lookTeamRequireInfoRequestBean) {
        if (lookTeamRequireInfoRequestBean == null) {
            showError("暂无数据");
            return;
        }
        initRecyclerView(lookTeamRequireInfoRequestBean);
    }

    @Override
    public void showProjectInfoList(ProjectInfoListResultBean projectInfoListResultBean) {
        List<ProjectInfoListResultBean.ListBean> list = projectInfoListResultBean == null ? null : projectInfoListResultBean.getList();
        projectInfoList = list == null ? new ArrayList<ProjectInfoListResultBean.ListBean>() : new ArrayList<>(list);
        if (projectInfoList.size() == 0) {
            projectSelectId = 0;
        }
        if (adapter != null) {
            readInputToBean();
            setAdapterProjectList();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the project list (and its names, same order) to the adapter, with the requirement's
     * own project first when it is in the list.
     */
    private void setAdapterProjectList() {
        if (resultBean != null && resultBean.getProjectId() > 0) {
            for (int i = 0; i < projectInfoList.size(); i++) {
                if (projectInfoList.get(i).getId() == resultBean.getProjectId()) {
                    projectInfoList.add(0, projectInfoList.remove(i));
                    break;
                }
            }
        }
        String[] projectListArray = new String[projectInfoList.size()];
        for (int i = 0; i < projectInfoList.size(); i++) {
            projectListArray[i] = projectInfoList.get(i).getProjectName();
        }
        adapter.setProjectInfoList(projectInfoList, projectListArray);
    }

    @Override
    public void showProjectInfoDetailData(ProjectInfoDetailResultBean projectInfoDetailResultBean) {
        if (adapter == null || projectInfoDetailResultBean == null) {
            return;
        }
        readInputToBean();
        adapter.setProjectInfoDetail(projectInfoDetailResultBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInsertData(LookTeamRequireInfoResultBean lookTeamRequireInfoResultBean) {
        ToastUtils.showLongToast("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUpdateData(LookTeamRequireInfoResultBean lookTeamRequireInfoResultBean) {
        ToastUtils.showLongToast("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLookTeamRequirePublishWorkData(LookTeamRequireInfoPublishWorkResultBean lookTeamRequireInfoPublishWorkResultBean) {
        ToastUtils.showLongToast("发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult--requestCode:" + requestCode + "  resultCode:" + resultCode);
        // A cancelled editor leaves the requirement as it was.
        if (resultCode != RESULT_OK || data == null || resultBean == null) {
            return;
        }
        if (requestCode == BASIC_REQUIRE_REQUEST_CODE) {
            handleBasicRequireResult(data);
        } else if (requestCode == EDIT_DEVICE_REQUEST_CODE) {
            List<LookTeamRequireInfoRequestBean.EquipmentsTreeBean> equipments = (List<LookTeamRequireInfoRequestBean.EquipmentsTreeBean>) data.getSerializableExtra(EQUIPMENTS_LIST);
            resultBean.setEquipmentsTree(equipments);
        } else if (requestCode == MATERIAL_REQUEST_CODE) {
            List<LookTeamRequireInfoRequestBean.MaterialTreeBean> materials = (List<LookTeamRequireInfoRequestBean.MaterialTreeBean>) data.getSerializableExtra(MATERIAL_LIST);
            resultBean.setMaterialTree(materials);
        } else {
            return;
        }
        readInputToBean();
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes team type, work addresses and job years from the returned JSON into resultBean.
     */
    private void handleBasicRequireResult(Intent data) {
        String json = data.getStringExtra(BASIC_BEAN);
        LogUtils.e(mTag + "handleBasicRequireResult--" + json);
        if (StringUtils.isNull(json)) {
            return;
        }
        LookTeamRequireInfoRequestBean basicBean = gson.fromJson(json, LookTeamRequireInfoRequestBean.class);
        if (basicBean == null) {
            return;
        }
        resultBean.setTeamType(basicBean.getTeamType());
        resultBean.setJobAddress(basicBean.getJobAddress());
        resultBean.setJobYear(basicBean.getJobYear());
        resultBean.setJobYearStr(basicBean.getJobYearStr());
    }

    // ------------------------------------------------ save

    /**
     * Copies what is typed in row 2 into resultBean. Does nothing while that row is not laid out.
     */
    private void readInputToBean() {
        if (resultBean == null || adapter == null) {
            return;
        }
        View row = layoutManager.findViewByPosition(LookTeamRequireInfoMultiResultBean.ITEM_DETAIL - 1);
        if (row == null) {
            return;
        }
        TextView et_team_scale_num = row.findViewById(R.id.et_team_scale_num);
        TextView et_project_money = row.findViewById(R.id.et_project_money);
        TextView et_advance_fund = row.findViewById(R.id.et_advance_fund);
        TextView et_require_desc = row.findViewById(R.id.et_require_desc);
        if (et_team_scale_num != null) {
            resultBean.setPersonNum(getInt(et_team_scale_num));
        }
        if (et_project_money != null) {
            resultBean.setBigAmount(getInt(et_project_money));
        }
        if (et_advance_fund != null) {
            resultBean.setOpenMoneyStr(et_advance_fund.getText().toString().trim());
        }
        if (et_require_desc != null) {
            resultBean.setJobDesc(et_require_desc.getText().toString().trim());
        }
    }

    /**
     * Whole number typed in tv; anything else reads as 0.
     */
    private int getInt(TextView tv) {
        String text = tv.getText().toString().trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Checks the requirement and sends it: publish, or save as insert / update.
     */
    private void handleData(boolean isPublish) {
        if (resultBean == null) {
            return;
        }
        readInputToBean();
        if (resultBean.getTeamType() == null || StringUtils.isNull(resultBean.getTeamType().getCategoryName())) {
            ToastUtils.showLongToast("请选择队伍类别");
            return;
        }
        if (resultBean.getJobAddress() == null || resultBean.getJobAddress().size() == 0) {
            ToastUtils.showLongToast("请选择工作地址");
            return;
        }
        if (projectSelectId <= 0) {
            ToastUtils.showLongToast("请选择项目");
            return;
        }
        resultBean.setId(id);
        resultBean.setProjectId(projectSelectId);
        LogUtils.e(mTag + "handleData--" + gson.toJson(resultBean));
        if (isPublish) {
            mPresenter.requestLookTeamRequirePublishWork(resultBean);
        } else if (id > 0) {
            mPresenter.requestUpdate(resultBean);
        } else {
            mPresenter.requestInsert(resultBean);
        }
    }
}
