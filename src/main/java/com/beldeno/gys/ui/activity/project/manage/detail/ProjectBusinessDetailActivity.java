/*
 * Shows one project's business details, lets the user edit and then save or publish them, and runs
 * project and team actions such as refresh, reopen, team delete, close and open. On start it reads
 * the project id and edit flag from the launching Intent and asks the presenter for the project.
 * The presenter answers through the show... callbacks of the contract view. The returned
 * ProjectInfoBean is kept in resultBean and shared with the list adapter, and picker results
 * arriving in onActivityResult and time picks write into that same bean and redraw the list.
 * Saving or publishing validates the bean, attaches its proof document URLs and sends it back
 * through the presenter.
 */
package com.beldeno.gys.ui.activity.project.manage.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.google.gson.Gson;
import com.tormevex.feature_company.ui.activity.type.bean.BusinessConditionResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeResultBean;
import com.tormevex.lib_gys.upload.UploadHelper;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoMultiResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoQueryRequestBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectBtnRequestBean;
import com.beldeno.gys.bean.project.manage.team.ProjectTeamCloseRequestBean;
import com.beldeno.gys.mvp.contract.project.manage.detail.ProjectBusinessDetailContract;
import com.beldeno.gys.mvp.presenter.project.manage.detail.ProjectBusinessDetailPresenter;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.project.manage.detail.adapter.ProjectBusinessDetailMultiAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 业务详情
 */
public class ProjectBusinessDetailActivity extends BaseUIActivity implements View.OnClickListener, ProjectBusinessDetailContract.View {
    /**
     * Extra keys shared by startActivity and getIntentData; both must use the same strings, or the
     * id and edit flag arrive as their defaults.
     */
    private static final String ID = "Id";
    private static final String IS_EDIT = "isEdit";
    private static final String STATUS = "STATUS";

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private RecyclerView recyclerview;
    private PopupWindow pop;


    /**
     * Bottom buttons; showProjectInfoQueryData hides all three and then shows at most one, chosen
     * by status.
     */
    TextView tv_save, tv_publish, tv_single;

    private int maxSelectNum = 3;
    String technicalLevelStr;
    /**
     * Project id: it starts as the Intent extra and is then replaced by the id in each query
     * result. It is used by getData, by the refresh and reopen requests and by the reload check in
     * onRestart.
     */
    public int id;
    /**
     * Status code from the last query result; it decides which bottom button shows and what
     * tv_single does when tapped.
     */
    int status;

    /**
     * Launches this screen with the project id and whether editing is allowed; both are read back
     * by getIntentData during initData.
     */
    public static void startActivity(Context context, int id, boolean isEdit) {
        Intent intent = new Intent(context, ProjectBusinessDetailActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(IS_EDIT, isEdit);
        context.startActivity(intent);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_project_info_manage_business_detail;
    }


    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        recyclerview = findViewById(R.id.recyclerview);
        tv_save = findViewById(R.id.tv_save);
        tv_publish = findViewById(R.id.tv_publish);
        tv_single = findViewById(R.id.tv_single);
        // item_bottom's visibility is set from isEdit only once the query result arrives in
        // showProjectInfoQueryData.
        item_bottom = findViewById(R.id.item_bottom);

        tv_title_center.setText("业务详情");

        iv_title_left.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        tv_single.setOnClickListener(this);
    }

    /**
     * Missing extras fall back to id 0 and isEdit false, and id 0 also stops the reload in
     * onRestart.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra(ID, 0);
            isEdit = intent.getBooleanExtra(IS_EDIT, false);
            LogUtils.e(mTag + "getIntentData--isEdit:" + isEdit);
            LogUtils.e(mTag + "getIntentData--id:" + id);
        }
    }

    @Override
    protected void initData() {
        // The Intent must be read first because getData sends id, and the presenter must exist
        // before getData calls it; gson is needed later by handleTeamResult to parse a returned
        // team.
        getIntentData();
        gson = new Gson();

        mPresenter = new ProjectBusinessDetailPresenter(this);

        getData();
    }

    /**
     * Asks the presenter to load the project by id; the answer comes back in
     * showProjectInfoQueryData, which rebuilds the list.
     */
    private void getData() {
        ProjectInfoQueryRequestBean requestBean = new ProjectInfoQueryRequestBean();
        requestBean.setId(id);
        mPresenter.requestProjectInfoQuery(requestBean);
    }

    @Override
    protected void initListener() {
    }

    ProjectBusinessDetailMultiAdapter adapter;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_publish:
                // Publish and save share handleData; isPublish is set first, so handleData picks
                // the publish request and also requires at least one team.
                isPublish = true;
                handleData();
                break;
            case R.id.tv_save:
                isPublish = false;
                handleData();
                break;
            case R.id.tv_single:
                // tv_single acts by status: published sends a refresh, stopped recruiting sends a
                // reopen, and any other status does nothing.
                if (status == ProjectDetailStatusEnum.PUBLISHED.getCode()) {
//                    刷新
                    getProjectRefreshData(id);
                    return;
                }
                if (status == ProjectDetailStatusEnum.STOPR_ECRUIT.getCode()) {
//                    开启
                    getProjectOpenData(id);
                    return;
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void showProjectInfoQueryData(ProjectInfoBean resultData) {
        // A null result only shows the empty message and leaves any earlier bean and list as they
        // were.
        if (resultData == null) {
            ToastUtils.showLongToast("暂无数据");
            showError("暂无数据");
            return;
        }
        resultBean = resultData;
        // id is taken again from the result, so later refresh and reopen requests use the id the
        // server returned.
        id = resultBean.getId();
        status = resultBean.getStatus();
        // All three buttons are hidden first, then publish shows for unpublished, and tv_single
        // shows as update for published or as open for stopped recruiting; any other status shows
        // none of them.
        tv_save.setVisibility(View.GONE);
        tv_publish.setVisibility(View.GONE);
        tv_single.setVisibility(View.GONE);
        if (status == ProjectDetailStatusEnum.UNPUBLISHED.getCode()) {
            tv_publish.setVisibility(View.VISIBLE);
        } else if (status == ProjectDetailStatusEnum.PUBLISHED.getCode()) {
            tv_single.setVisibility(View.VISIBLE);
            tv_single.setText("更新");
        } else if (status == ProjectDetailStatusEnum.STOPR_ECRUIT.getCode()) {
            tv_single.setVisibility(View.VISIBLE);
            tv_single.setText("开启");
        }
        if (isEdit) {
            item_bottom.setVisibility(View.VISIBLE);
        } else {
            item_bottom.setVisibility(View.GONE);
        }
        // Rows of type 1 and type 2 both point at the same resultBean, so the adapter reads and
        // edits one shared bean. A new layout manager and adapter are made on every query result.
        List<ProjectInfoMultiResultBean> beanList = new ArrayList<>();
        ProjectInfoMultiResultBean projectInfoMultiResultBean = new ProjectInfoMultiResultBean(1, resultBean);
        ProjectInfoMultiResultBean projectInfoMultiResultBean2 = new ProjectInfoMultiResultBean(2, resultBean);
        beanList.add(projectInfoMultiResultBean);
        beanList.add(projectInfoMultiResultBean2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new ProjectBusinessDetailMultiAdapter(mContext, beanList);
        recyclerview.setAdapter(adapter);
        adapter.setActivity(this);
        adapter.setResultBean(resultBean);
        LogUtils.e(mTag + "adapter.setIsEdit--isEdit:" + isEdit);
        adapter.setIsEdit(isEdit);
        // The request codes let the adapter start pickers whose results come back to
        // onActivityResult here under the same codes.
        adapter.setRequestCode(SELECT_TECHNICAL_LEVEL_REQUEST_CODE, ENGINEERING_TYPE_REQUEST_CODE, SELECT_PROJECT_AREA_REQUEST_CODE, TEAM_REQUEST_CODE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // id stays 0 when no id extra was given, so no reload is sent then. Otherwise, returning
        // to the screen reloads the project and replaces resultBean with the server copy.
        if (id > 0) {
            getData();
        }
    }

    /**
     * 更新
     */
    public void getProjectInfoUpdateData() {
        // Sends the bean as it stands; handleData has already validated it and set its proof
        // documents.
        mPresenter.requestProjectInfoUpdate(resultBean);
    }

    @Override
    public void showProjectInfoUpdateData(SimpleResultBean resultData) {
        // Save, publish and refresh close the screen on success, while reopen and the team actions
        // reload it instead.
        ToastUtils.showLongToast("保存成功");
        finish();
    }

    /**
     * 发布
     */
    public void getProjectInfoPublishData() {
        // Publish sends the same validated bean as save, but through the publish request.
        mPresenter.requestProjectInfoPublish(resultBean);
    }

    @Override
    public void showProjectInfoPublishData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("发布成功");
        finish();
    }

    /**
     * 刷新
     */
    public void getProjectRefreshData(int id) {
        // Refresh and reopen send only the project id in a ProjectBtnRequestBean, while team
        // delete and team open put a team id into workId instead.
        ProjectBtnRequestBean requestBean = new ProjectBtnRequestBean();
        requestBean.setProjectId(id);
        mPresenter.requestProjectInfoRefresh(requestBean);
    }

    @Override
    public void showProjectInfoRefreshData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("更新成功");
        finish();
    }

    /**
     * 开启
     */
    public void getProjectOpenData(int id) {
        ProjectBtnRequestBean requestBean = new ProjectBtnRequestBean();
        requestBean.setProjectId(id);
        mPresenter.requestProjectInfoOpen(requestBean);
    }

    @Override
    public void showProjectInfoOpenData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("开启成功");
        // Reloading fetches the new status, so the bottom buttons are chosen again from it.
        getData();
    }

    /**
     * 团队删除
     */
    public void getProjectInfoTeamDeleteData(int id) {
        // The team id goes into workId, and after success the whole project is reloaded from the
        // server rather than edited locally.
        ProjectBtnRequestBean requestBean = new ProjectBtnRequestBean();
        requestBean.setWorkId(id);
        mPresenter.requestProjectInfoTeamDelete(requestBean);
    }

    @Override
    public void showProjectInfoTeamDeleteData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("队伍删除成功");
        getData();
    }

    /**
     * Removes the team at pos from the local bean only, sends no request and redraws the list. pos
     * must be within the list's range or ArrayList.remove throws, and a null or empty list does
     * nothing.
     */
    public void removeTeamInfo(int pos) {
        List<ProjectInfoBean.WorkInfoListVosBean> workInfoListVos = resultBean.getWorkInfoListVos();
        if (workInfoListVos != null && workInfoListVos.size() > 0) {
            LogUtils.e(mTag+"workInfoListVos--"+workInfoListVos.size());
            ProjectInfoBean.WorkInfoListVosBean remove = workInfoListVos.remove(pos);
            adapter.notifyDataSetChanged();
            ToastUtils.showLongToast("队伍删除成功");
        }
    }

    /**
     * 队伍关闭
     */
    public void getProjectInfoTeamCloseData(ProjectTeamCloseRequestBean bean) {
        // The caller builds the close request itself; on success the project is reloaded.
        mPresenter.requestProjectInfoTeamClose(bean);
    }

    @Override
    public void showProjectInfoTeamCloseData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("队伍关闭成功");
        getData();
    }

    /**
     * 队伍开启
     */
    public void getProjectInfoTeamOpenData(int id) {
        ProjectBtnRequestBean requestBean = new ProjectBtnRequestBean();
        requestBean.setWorkId(id);
        mPresenter.requestProjectInfoTeamOpen(requestBean);
    }

    @Override
    public void showProjectInfoTeamOpenData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("队伍开启成功");
        getData();
    }


    /**
     * type 0 sets the start time and type 1 the end time; any other value changes neither field
     * but still redraws the list.
     */
    public void showTimePick(int type) {
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String time = df.format(date);
                LogUtils.e(mTag + time);
                if (0 == type) {
                    // The picked date is formatted as yyyy-MM-dd HH:mm:ss and cut to its first
                    // seven characters: the four-digit year, the dash and the two-digit month. So
                    // only year and month are stored.
                    resultBean.setStartTime(time.substring(0, 7));
                } else if (1 == type) {
                    resultBean.setEndTime(time.substring(0, 7));
                }
                adapter.setResultBean(resultBean);
                adapter.notifyDataSetChanged();
            }
        })
                .build();
        pvTime.show();
    }


    /**
     * 处理发布/保存
     */
    private void handleData() {
        // Checks, in order: name, both ends of the period, technical level, at least one
        // engineering type, a nonzero amount, an address with a name, and a description. The first
        // gap shows its toast and stops before anything is sent.
        LogUtils.e(mTag + "handleData--" + resultBean.getProjectName());
        if (StringUtils.isNull(resultBean.getProjectName())) {
            ToastUtils.showLongToast("请填写项目名称");
            return;
        }
        if (StringUtils.isNull(resultBean.getStartTime()) || StringUtils.isNull(resultBean.getEndTime())) {
            ToastUtils.showLongToast("请选择项目工期");
            return;
        }
        ProjectInfoBean.ArtLevelBean artLevelBean = resultBean.getArtLevel();
        if (artLevelBean == null || StringUtils.isNull(artLevelBean.getArtLevelStr())) {
            ToastUtils.showLongToast("请选择技术等级");
            return;
        }
        List<ProjectInfoBean.ProjectTypeBean> projectTypeList = resultBean.getProjectType();
        if (projectTypeList == null || projectTypeList.size() <= 0) {
            ToastUtils.showLongToast("请选择工程类别");
            return;
        }
        long projectAmount = resultBean.getProjectAmount();
        // An amount of 0 counts as unset, so a project cannot be sent with amount 0.
        if (0 == projectAmount) {
            ToastUtils.showLongToast("请选择项目金额");
            return;
        }
        ProjectInfoBean.ProjectAddressBean projectAddress = resultBean.getProjectAddress();
        if (projectAddress == null || StringUtils.isNull(projectAddress.getName())) {
            ToastUtils.showLongToast("请选择工程地址");
            return;
        }
        if (StringUtils.isNull(resultBean.getProjectDesc())) {
            ToastUtils.showLongToast("请填写项目概况");
            return;
        }
        // Only publishing requires at least one team; saving allows an empty or null team list.
        if (isPublish) {
            List<ProjectInfoBean.WorkInfoListVosBean> workInfoDtos = resultBean.getWorkInfoListVos();
            if (workInfoDtos == null || workInfoDtos.size() <= 0) {
                ToastUtils.showLongToast("请添加至少一个队伍");
                return;
            }
        }

        // uploadImage refills imageUrlList from the bean's current proof documents. Each URL is
        // then wrapped in a new ProveDocBean, and that list replaces the bean's proof list.
        uploadImage();
        List<ProjectInfoBean.ProveDocBean> uploadImageList = new ArrayList<>();
        uploadImageList.clear();
        if (imageUrlList.size() > 0) {
            for (int i = 0; i < imageUrlList.size(); i++) {
                ProjectInfoBean.ProveDocBean proveDocBean = new ProjectInfoBean.ProveDocBean();
                proveDocBean.setUrl(imageUrlList.get(i));
                uploadImageList.add(proveDocBean);
            }
        }
        resultBean.setProveDoc(uploadImageList);
        // When isSelectImage is set and no URL was gathered, sending is held back; with the flag
        // false, an empty proof list is sent as it is.
        if (isSelectImage && uploadImageList.size() <= 0) {
            ToastUtils.showLongToast("请等待图片上传完毕");
            return;
        }

        if (isPublish) {
//            发布
            getProjectInfoPublishData();
        } else {
//            更新
            getProjectInfoUpdateData();
        }

    }

    String engineeringType;
    LinearLayout item_bottom;
    List<Integer> selectTechnicalLevelIds = new ArrayList<>(); //已选择技术等级Id
    /**
     * selectProjectAreas is rewritten by handleProjectAreaSelectResult as comma-joined display
     * text, and selectCompanyAreas by handleCompanyAreaSelectResult.
     */
    String selectProjectAreas;//已选择工程地址
    String selectCompanyAreas;//已选择企业地址
    List<Integer> selectProjectAreaIds = new ArrayList<>();//已选择工程地址Ids
    List<Integer> selectCompanyAreaIds = new ArrayList<>();//已选择企业地址Ids
    /**
     * 技术等级  选择回调
     */
    private static final int SELECT_TECHNICAL_LEVEL_REQUEST_CODE = 100;
    /**
     * Extra key under which the technical level picker returns a serialized ArtLevelBean; code 100
     * is one of the codes handed to the adapter.
     */
    private static final String SELECT_TECHNICAL = "select_Technical";
    /**
     * 工程类别  选择回调
     */
    private static final int ENGINEERING_TYPE_REQUEST_CODE = 200;
    /**
     * Extra key for the engineering type result, a serialized list of ListBean entries carrying
     * children and selection flags.
     */
    private static final String SELECT_ENGINEERING = "select_engineering";
    /**
     * 项目地址  选择回调
     */
    private static final int SELECT_PROJECT_AREA_REQUEST_CODE = 300;
    /**
     * Extra key for the area picker's serialized City tree, read by both address handlers.
     */
    private static final String AREA = "selectProvinces";

    /**
     * 选择队伍结果
     */
    private static final int TEAM_REQUEST_CODE = 400;
    /**
     * Extra key for the chosen team, which arrives as a JSON string parsed with gson.
     */
    private static final String TEAM_RESULT = "team_result";

    /**
     * 选择停止招募成功
     */
    private static final int TEAM_RECRUIT_STOP_REQUEST_CODE = 500;
    /**
     * Extra key for a boolean saying whether recruiting was stopped, read under code 500.
     */
    private static final String TEAM_RECRUIT_STOP = "team_recruit_stop";

    /**
     * 企业地址
     */
    private static final int SELECT_COMPANY_AREA_REQUEST_CODE = 900;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch needs its own code, RESULT_OK and non-null data, so a cancelled picker or an
        // empty result changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult" + "--requestCode:" + requestCode + "  resultCode:" + resultCode);
        if (requestCode == SELECT_TECHNICAL_LEVEL_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
//            技术等级
            handleTechnicalSelectResult(data);
        }
        if (requestCode == ENGINEERING_TYPE_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
//            工程类别
            handleEngineeringSelectResult(data);
        }
        if (requestCode == SELECT_PROJECT_AREA_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
//            项目地址
            handleProjectAreaSelectResult(data);
        }
        if (requestCode == TEAM_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
//            添加队伍
            handleTeamResult(data);
        }
        if (requestCode == TEAM_RECRUIT_STOP_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
//            停止招募
            handleTeamRecruitStopResult(data);
        }
    }

    private void handleTeamRecruitStopResult(Intent data) {
        // Only a true flag reloads, and a missing extra reads as false.
        boolean fromJson = data.getBooleanExtra(TEAM_RECRUIT_STOP, false);
        LogUtils.e(mTag + "handleTeamRecruitStopResult--booleanExtra:" + fromJson);
        if (fromJson) {
//            停止招募成功，重新获取接口数据
            getData();
        }
    }

    private void handleTechnicalSelectResult(Intent data) {
        ProjectInfoBean.ArtLevelBean artLevelBean = null;
        // A new ArtLevelBean holding only the id and text is stored, not the received object. A
        // null extra only logs and keeps the old level.
        ProjectInfoBean.ArtLevelBean resultList = (ProjectInfoBean.ArtLevelBean) data.getSerializableExtra(SELECT_TECHNICAL);
        if (resultList != null) {
            LogUtils.e(mTag + "--handleTechnicalSelectResult--resultList--" + resultList.getArtLevelStr());
            if (resultList != null) {
                artLevelBean = new ProjectInfoBean.ArtLevelBean();
                artLevelBean.setId(resultList.getId());
                artLevelBean.setArtLevelStr(resultList.getArtLevelStr());
            }
            resultBean.setArtLevel(artLevelBean);
            adapter.notifyDataSetChanged();
        } else {
            LogUtils.e(mTag + "handleTechnicalSelectResult--resultList=null");
        }
    }

    private void handleTeamResult(Intent data) {
        String result = data.getStringExtra(TEAM_RESULT);
        LogUtils.e(mTag + "handleTeamResult--result:" + result);
        // The team is parsed from JSON and appended. A null team list in the bean is replaced by a
        // new list, which is then set back so the bean holds it.
        ProjectInfoBean.WorkInfoListVosBean workInfoDtosBean = gson.fromJson(result, ProjectInfoBean.WorkInfoListVosBean.class);

        List<ProjectInfoBean.WorkInfoListVosBean> workInfoDtoList = resultBean.getWorkInfoListVos();
        if (workInfoDtoList == null) {
            workInfoDtoList = new ArrayList<>();
        }
        workInfoDtoList.add(workInfoDtosBean);
        for (int i = 0; i < workInfoDtoList.size(); i++) {
            LogUtils.e(mTag + "workInfoDtoList--BigAmount:" + workInfoDtoList.get(i).getBigAmountStr());
            LogUtils.e(mTag + "workInfoDtoList--JobYear:" + workInfoDtoList.get(i).getJobYearStr());
        }
        resultBean.setWorkInfoListVos(workInfoDtoList);
        adapter.notifyDataSetChanged();
    }

    Gson gson;

    private void handleEngineeringSelectResult(Intent data) {
        // Only selected first-level entries are read. Their selected children become
        // ProjectTypeBean items with name, id and parent id, while a selected first level with no
        // children adds only to the display text. A null or empty result changes nothing.
        List<EngineeringTypeResultBean.ListBean> resultList = (List<EngineeringTypeResultBean.ListBean>) data.getSerializableExtra(SELECT_ENGINEERING);
        if (resultList != null && resultList.size() > 0) {
            LogUtils.e(mTag + "handleEngineeringSelectResult--" + resultList.toString());
            List<ProjectInfoBean.ProjectTypeBean> jobCategoriesBeanList = new ArrayList<>();
            //选中的工程类别,用于页面显示
            StringBuilder sbEngineeringType = new StringBuilder();
            for (int i = 0; i < resultList.size(); i++) {
                EngineeringTypeResultBean.ListBean oneLevelBean = resultList.get(i);
                if (oneLevelBean.isSelected()) {
                    List<EngineeringTypeResultBean.ListBean> children = oneLevelBean.getChildren();
                    if (children != null && children.size() > 0) {
                        for (int t = 0; t < children.size(); t++) {
                            EngineeringTypeResultBean.ListBean twoLevelBean = children.get(t);
                            if (twoLevelBean.isSelected()) {
                                LogUtils.e(mTag + "二级：" + twoLevelBean.getCategoryName() + "  " + twoLevelBean.getId());
                                sbEngineeringType.append(twoLevelBean.getCategoryName()).append(" | ");
                                ProjectInfoBean.ProjectTypeBean jobCategoriesBean = new ProjectInfoBean.ProjectTypeBean();
                                jobCategoriesBean.setCategoryName(twoLevelBean.getCategoryName());
                                jobCategoriesBean.setCategoryId(twoLevelBean.getId());
                                jobCategoriesBean.setParentId(twoLevelBean.getParentId());
                                jobCategoriesBeanList.add(jobCategoriesBean);
                            }
                        }
                    } else {
                        //没有二级（工程类别只选择到一级）
                        LogUtils.e(mTag + "一级：" + oneLevelBean.getCategoryName() + "  " + oneLevelBean.getId());
                        sbEngineeringType.append(oneLevelBean.getCategoryName()).append(" | ");
                    }
                }
                //                去掉最后的分隔符
                String engineeringType = GysUtils.getReplaceLine(sbEngineeringType.toString());
                LogUtils.e(mTag + "工程类别：" + engineeringType);
                // This runs on each outer pass with the same growing list, so after the last pass
                // the bean's project type holds every selected child.
                resultBean.setProjectType(jobCategoriesBeanList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Walks the selected City tree by province and then by city. A city with null children is a
     * two-level pick, taken when the city is selected; otherwise each selected area under that
     * city is taken.
     */
    private void handleProjectAreaSelectResult(Intent data) {
        selectProjectAreas = "";
        //选择的工程地址,用于页面展示
        StringBuilder sbSelectArea = new StringBuilder();
        List<ProjectInfoBean.ProjectAddressBean> jobAreasBeanList = new ArrayList<>();
        List<City> selectResult = (List<City>) data.getSerializableExtra(AREA);
        LogUtils.e(mTag + "onActivityResult" + "---工程地址result:" + selectResult);
        if (selectResult != null && selectResult.size() > 0) {
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder areaStr = new StringBuilder();
            for (City province : selectResult) {
                List<City> childrenList = province.getChildren();
                for (City city : childrenList) {
                    List<City> areaRequestList = city.getChildren();
                    //两级地址
                    if (areaRequestList == null) {
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean childrenBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            childrenBean.setCategoryName(province.getName() + "-" + city.getName());
                            sbSelectArea.append(province.getName()).append(city.getName()).append(" | ");

                            ProjectInfoBean.ProjectAddressBean jobAreasBean = new ProjectInfoBean.ProjectAddressBean();
                            List<Integer> cityIds = new ArrayList<>();

                            // cityIds is [city parentId, city id], and a three-level pick adds the
                            // area id. For example, province A, city B (id 10, parent 1) and area
                            // C (id 100) give [1, 10, 100], name ABC and display text A-B-C.
                            cityIds.add(city.getParentId());
                            cityIds.add(city.getId());
                            jobAreasBean.setCityIds(cityIds);
                            jobAreasBean.setName(province.getName() + city.getName());
                            jobAreasBeanList.add(jobAreasBean);
                            if (areaStr.toString().isEmpty()) {
                                areaStr.append(childrenBean.getCategoryName());
                            } else {
                                areaStr.append(",").append(childrenBean.getCategoryName());
                            }
                            childrenBean.setSelected(true);
                            childrenBean.setId(province.getId());
                            childList.add(childrenBean);
                        }
                    } else {
                        //三级地址
                        for (City area : areaRequestList) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean childrenBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                childrenBean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                sbSelectArea.append(province.getName()).append(city.getName()).append(area.getName()).append(" | ");

                                ProjectInfoBean.ProjectAddressBean jobAreasBean = new ProjectInfoBean.ProjectAddressBean();
                                List<Integer> cityIds = new ArrayList<>();

                                cityIds.add(city.getParentId());
                                cityIds.add(city.getId());
                                cityIds.add(area.getId());
                                jobAreasBean.setCityIds(cityIds);
                                jobAreasBean.setName(province.getName() + city.getName() + area.getName());
                                jobAreasBeanList.add(jobAreasBean);

                                childrenBean.setSelected(true);
                                if (areaStr.toString().isEmpty()) {
                                    areaStr.append(childrenBean.getCategoryName());
                                } else {
                                    areaStr.append(",").append(childrenBean.getCategoryName());
                                }
                                childrenBean.setId(province.getId());
                                childList.add(childrenBean);
                            }
                        }
                    }
                }
            }
            // Display names are joined with commas, e.g. A-B,A-D for two picks.
            selectProjectAreas = areaStr.toString();
            LogUtils.e(mTag + "onActivityResult" + "--selectProjectAreas:" + selectProjectAreas);
            // Only the first picked address is stored in the bean; with no pick the bean keeps its
            // old address.
            if (jobAreasBeanList.size() > 0) {
                resultBean.setProjectAddress(jobAreasBeanList.get(0));
                adapter.notifyDataSetChanged();
            }
        } else {
            selectProjectAreas = "";
        }
    }


    /**
     * Builds company addresses from the same City tree and extra key as the project handler, with
     * the same id lists and names. It stores the first one as the bean's company address without
     * redrawing the list.
     */
    private void handleCompanyAreaSelectResult(Intent data) {
        selectCompanyAreas = "";
        //选择的企业地址,用于页面展示
        StringBuilder sbSelectArea = new StringBuilder();
        List<ProjectInfoBean.CompanyAddressBean> jobAreasBeanList = new ArrayList<>();
        List<City> selectResult = (List<City>) data.getSerializableExtra(AREA);
        LogUtils.e(mTag + "onActivityResult" + "---企业地址result:" + selectResult);
        if (selectResult != null && selectResult.size() > 0) {
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder areaStr = new StringBuilder();
            for (City province : selectResult) {
                List<City> childrenList = province.getChildren();
                for (City city : childrenList) {
                    List<City> areaRequestList = city.getChildren();
                    //两级地址
                    if (areaRequestList == null) {
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean childrenBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            childrenBean.setCategoryName(province.getName() + "-" + city.getName());
                            sbSelectArea.append(province.getName()).append(city.getName()).append(" | ");

                            ProjectInfoBean.CompanyAddressBean jobAreasBean = new ProjectInfoBean.CompanyAddressBean();
                            List<Integer> cityIds = new ArrayList<>();

                            cityIds.add(city.getParentId());
                            cityIds.add(city.getId());
                            jobAreasBean.setCityIds(cityIds);
                            jobAreasBean.setName(province.getName() + city.getName());
                            jobAreasBeanList.add(jobAreasBean);
                            if (areaStr.toString().isEmpty()) {
                                areaStr.append(childrenBean.getCategoryName());
                            } else {
                                areaStr.append(",").append(childrenBean.getCategoryName());
                            }
                            childrenBean.setSelected(true);
                            childrenBean.setId(province.getId());
                            childList.add(childrenBean);
                        }
                    } else {
                        //三级地址
                        for (City area : areaRequestList) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean childrenBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                childrenBean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                sbSelectArea.append(province.getName()).append(city.getName()).append(area.getName()).append(" | ");

                                ProjectInfoBean.CompanyAddressBean jobAreasBean = new ProjectInfoBean.CompanyAddressBean();
                                List<Integer> cityIds = new ArrayList<>();

                                cityIds.add(city.getParentId());
                                cityIds.add(city.getId());
                                cityIds.add(area.getId());
                                jobAreasBean.setCityIds(cityIds);
                                jobAreasBean.setName(province.getName() + city.getName() + area.getName());
                                jobAreasBeanList.add(jobAreasBean);

                                childrenBean.setSelected(true);
                                if (areaStr.toString().isEmpty()) {
                                    areaStr.append(childrenBean.getCategoryName());
                                } else {
                                    areaStr.append(",").append(childrenBean.getCategoryName());
                                }
                                childrenBean.setId(province.getId());
                                childList.add(childrenBean);
                            }
                        }
                    }
                }
            }
            selectCompanyAreas = areaStr.toString();
            LogUtils.e(mTag + "onActivityResult" + "--selectCompanyAreas:" + selectCompanyAreas);
            if (jobAreasBeanList.size() > 0) {
                resultBean.setCompanyAddress(jobAreasBeanList.get(0));
            }
        } else {
            selectCompanyAreas = "";
        }
    }

    private void uploadImage() {
        // Clearing first keeps repeated save attempts from adding the same URLs twice.
        imageUrlList.clear();
        // This screen picks no pictures: the saved ones are sent again, so handleData keeps them.
        if (resultBean.getProveDoc() != null) {
            for (ProjectInfoBean.ProveDocBean doc : resultBean.getProveDoc()) {
                imageUrlList.add(doc.getUrl());
            }
        }
    }

    /**
     * isPublish is set by onClick just before handleData reads it.
     */
    boolean isPublish = false;
    boolean isSelectImage;
    UploadHelper uploadHelperInstance;
    List<String> imageUrlList = new ArrayList<>();
    ProjectBusinessDetailPresenter mPresenter;
    /**
     * Set by each query result; it is the same object the adapter edits, so picker handlers and
     * the adapter change one shared bean.
     */
    ProjectInfoBean resultBean;
    /**
     * Read from the Intent; it sets both item_bottom's visibility and the adapter's edit mode.
     */
    boolean isEdit;

}
