/*
 * Hosts the create-or-edit screen for one project record: a two-row RecyclerView adapter edits a
 * single shared ProjectInfoBean, and this activity checks that bean and hands it to
 * ProjectInfoPresenter to insert, update or publish. initData takes the id from the intent, or
 * from autowiredId when that is non-zero. It then either builds an empty bean locally or asks the
 * presenter to load one. showProjectInfoQueryData must run before save or publish can do anything,
 * because it creates both resultBean and the adapter. Pickers opened from the adapter rows report
 * back through onActivityResult, which routes each request code to a handler that writes into
 * resultBean and refreshes the list. On save or publish, handleData checks required fields in a
 * fixed order, turns the selected images into remote URLs through uploadImage, and sends the bean;
 * each success callback shows a toast and closes the screen.
 */
package com.beldeno.gys.ui.activity.project.infomodify;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.TimeUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.gson.Gson;
import com.tormevex.feature_company.ui.activity.type.bean.BusinessConditionResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeResultBean;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.tormevex.lib_gys.ui.view.imagepicker.GridImageAdapter;
import com.tormevex.lib_gys.upload.UploadHelper;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoMultiResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoQueryRequestBean;
import com.beldeno.gys.mvp.contract.project.ProjectInfoContract;
import com.beldeno.gys.mvp.presenter.project.ProjectInfoPresenter;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.project.infomodify.adapter.ProjectInfoInsertModifyMultiAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the contract's View, so the presenter reports query, insert, update and publish
 * results through the show* callbacks below. It also handles clicks on the title bar and the two
 * action buttons.
 */
public class ProjectInfoInsertModifyActivity extends BaseUICheckActivity implements View.OnClickListener, ProjectInfoContract.View {

    /**
     * Intent extra key for the project id read by getIntentData and written by startActivity.
     */
    private static final String ID = "ID";
    /**
     * Each request code from here down is paired with the extra key its picker returns the result
     * under. The adapter receives five of these codes in showProjectInfoQueryData, and
     * onActivityResult matches on the same values.
     */
    private static final int SELECT_TECHNICAL_LEVEL_REQUEST_CODE = 100;
    private static final String SELECT_TECHNICAL = "select_Technical";

    private static final int ENGINEERING_TYPE_REQUEST_CODE = 200;
    private static final String SELECT_ENGINEERING = "select_engineering";

    private static final int SELECT_PROJECT_AREA_REQUEST_CODE = 300;
    /**
     * Key under which the area picker returns a List<City>, read by both area handlers.
     */
    private static final String AREA = "selectProvinces";

    private static final int TEAM_REQUEST_CODE = 400;
    private static final String TEAM_RESULT = "team_result";

    private static final int PROJECT_DESC_REQUEST_CODE = 500;
    private static final String PROJECT_DESC = "project_desc";

    /**
     * Has no matching branch in onActivityResult, so a result sent with this code is ignored
     * there.
     */
    private static final int SELECT_COMPANY_AREA_REQUEST_CODE = 900;

    private ImageButton iv_title_left;
    private Toolbar tb_center;
    private TextView tv_title_center;
    private TextView tv_save;
    private TextView tv_publish;
    private RecyclerView recyclerview;
    private int maxSelectNum = 3;
    /**
     * Images shown in the proof-document grid and later uploaded. It is seeded from the loaded
     * record's proveDoc URLs and replaced as a whole by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * 0 means a new project: handleData then calls insert instead of update, and initData builds
     * an empty bean instead of querying.
     */
    int id=0;
    /**
     * Takes precedence over the intent extra in initData, but only when it is non-zero.
     */
    public int autowiredId=0;

    private PopupWindow pop;
    ProjectInfoInsertModifyMultiAdapter adapter;
    /**
     * The single model edited on this screen. The same instance is passed to both adapter rows and
     * to the adapter itself, so edits made there and by the handlers here land in one object.
     */
    ProjectInfoBean resultBean;

    /**
     * Used by handleTeamResult to parse the JSON string returned by the team screen.
     */
    Gson gson;

    String testData = "{\n" +
            "\t\"artLevel\": {\n" +
            "\t\t\"id\": 7,\n" +
            "\t\t\"artLevelStr\": \"一级公路\"\n" +
            "\t},\n" +
            "\t\"endTime\": \"2022-12\",\n" +
            "\t\"id\": 0,\n" +
            "\t\"projectAddress\": {\n" +
            "\t\t\"cityIds\": [110000, 110100, 110105],\n" +
            "\t\t\"name\": \"北京北京市朝阳区\"\n" +
            "\t},\n" +
            "\t\"projectAmount\": 700,\n" +
            "\t\"projectDesc\": \"项目描述1111\",\n" +
            "\t\"projectName\": \"项目4\",\n" +
            "\t\"projectType\": [{\n" +
            "\t\t\"categoryId\": 10,\n" +
            "\t\t\"categoryName\": \"路基填筑\",\n" +
            "\t\t\"parentId\": 1\n" +
            "\t}],\n" +
            "\t\"proveDoc\": [{\n" +
            "\t\t\"localPathUrl\": \"/storage/emulated/0/DCIM/Camera/IMG_20221101_150924.jpg\",\n" +
            "\t\t\"url\": \"http://img.daimg.com/uploads/allimg/210114/1-210114151951.jpg\"\n" +
            "\t}],\n" +
            "\t\"startTime\": \"2020-12\",\n" +
            "\t\"workInfoListVos\": [{\n" +
            "\t\t\"bigAmount\": 668,\n" +
            "\t\t\"bigAmountStr\": \"1000-5000万\",\n" +
            "\t\t\"equipmentsTree\": [{\n" +
            "\t\t\t\"amount\": 0,\n" +
            "\t\t\t\"categoryId\": 167,\n" +
            "\t\t\t\"categoryName\": \"路面工程机械\",\n" +
            "\t\t\t\"children\": [{\n" +
            "\t\t\t\t\"amount\": 1,\n" +
            "\t\t\t\t\"categoryId\": 202,\n" +
            "\t\t\t\t\"categoryName\": \"稳定土厂拌机组\",\n" +
            "\t\t\t\t\"level\": 2,\n" +
            "\t\t\t\t\"parentId\": 0,\n" +
            "\t\t\t\t\"useYear\": 0\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"level\": 1,\n" +
            "\t\t\t\"parentId\": 0,\n" +
            "\t\t\t\"useYear\": 0\n" +
            "\t\t}],\n" +
            "\t\t\"id\": 0,\n" +
            "\t\t\"jobDesc\": \"v好纠结\",\n" +
            "\t\t\"jobYear\": 647,\n" +
            "\t\t\"jobYearStr\": \"3年以上\",\n" +
            "\t\t\"materialTree\": [{\n" +
            "\t\t\t\"categoryId\": 419,\n" +
            "\t\t\t\"categoryName\": \"水泥\",\n" +
            "\t\t\t\"children\": [{\n" +
            "\t\t\t\t\"categoryId\": 432,\n" +
            "\t\t\t\t\"categoryName\": \"PO42.5\",\n" +
            "\t\t\t\t\"level\": 2,\n" +
            "\t\t\t\t\"parentId\": 419\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"categoryId\": 433,\n" +
            "\t\t\t\t\"categoryName\": \"PO52.5\",\n" +
            "\t\t\t\t\"level\": 2,\n" +
            "\t\t\t\t\"parentId\": 419\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"categoryId\": 434,\n" +
            "\t\t\t\t\"categoryName\": \"其他\",\n" +
            "\t\t\t\t\"level\": 2,\n" +
            "\t\t\t\t\"parentId\": 419\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"level\": 1,\n" +
            "\t\t\t\"parentId\": 0\n" +
            "\t\t}, {\n" +
            "\t\t\t\"categoryId\": 420,\n" +
            "\t\t\t\"categoryName\": \"地材\",\n" +
            "\t\t\t\"children\": [{\n" +
            "\t\t\t\t\"categoryId\": 437,\n" +
            "\t\t\t\t\"categoryName\": \"机制砂\",\n" +
            "\t\t\t\t\"level\": 2,\n" +
            "\t\t\t\t\"parentId\": 420\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"level\": 1,\n" +
            "\t\t\t\"parentId\": 0\n" +
            "\t\t}],\n" +
            "\t\t\"openMoney\": 662,\n" +
            "\t\t\"openMoneyStr\": \"1000W以上\",\n" +
            "\t\t\"personNum\": 300,\n" +
            "\t\t\"projectId\": 0,\n" +
            "\t\t\"publishType\": 0,\n" +
            "\t\t\"tags\": [{\n" +
            "\t\t\t\"name\": \"施工经验\",\n" +
            "\t\t\t\"val\": \"3年以上\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"过往项目金额\",\n" +
            "\t\t\t\"val\": \"1000-5000万\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"队伍规模\",\n" +
            "\t\t\t\"val\": \"300\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"垫资范围\",\n" +
            "\t\t\t\"val\": \"1000W以上\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"设备\",\n" +
            "\t\t\t\"val\": \"自带设备\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"材料\",\n" +
            "\t\t\t\"val\": \"自供材料\"\n" +
            "\t\t}],\n" +
            "\t\t\"teamId\": 0,\n" +
            "\t\t\"teamType\": {\n" +
            "\t\t\t\"categoryId\": 73,\n" +
            "\t\t\t\"categoryName\": \"混凝土加工队伍\",\n" +
            "\t\t\t\"parentId\": 0\n" +
            "\t\t}\n" +
            "\t}]\n" +
            "}";
    String technicalLevelStr;
    String selectEngineeringType;
    String selectProjectAreas;
    String selectCompanyAreas;
    /**
     * Full "yyyy-MM-01 00:00:00" forms of the chosen start and end months. They are kept
     * separately from resultBean's "yyyy-MM" values so that showTimePick can compare a new pick
     * against the other bound.
     */
    String originTimeStart;
    String originTimeEnd;

    int tempTeamId;

    boolean isPublish=false;


    List<Integer> selectTechnicalLevelIds=new ArrayList<>();
    List<Integer> selectProjectAreaIds=new ArrayList<>();
    List<Integer> selectCompanyAreaIds=new ArrayList<>();
    List<EngineeringTypeResultBean.ListBean> engineeringTypeSelectlist;
    /**
     * Set when the picker returns images and cleared again at the end of uploadImage.
     */
    boolean isSelectImage;
    /**
     * Rebuilt by every uploadImage call, one URL per entry of selectList in the same order.
     */
    List<String> imageUrlList = new ArrayList<>();
    UploadHelper uploadHelperInstance;
    ProjectInfoPresenter mPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_project_info_insert_modify;
    }

    /**
     * Finds the title-bar and list views and routes the back, save and publish clicks to onClick.
     * The list itself is filled later, in showProjectInfoQueryData.
     */
    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        recyclerview = findViewById(R.id.recyclerview);
        tv_save = findViewById(R.id.tv_save);
        tv_publish = findViewById(R.id.tv_publish);

        tv_title_center.setText("项目信息");
        iv_title_left.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
    }

    /**
     * The presenter and Gson must exist before getIntentData and the first query, because both
     * load paths lead on to code that uses them.
     */
    @Override
    protected void initData() {
        mPresenter=new ProjectInfoPresenter(this);
        gson = new Gson();

        getIntentData();

        if (autowiredId != 0) {
            id = autowiredId;
        }

        // A new project skips the network: an empty bean with id 0 goes straight through the same
        // display path that a loaded record uses.
        if (id == 0) {
            ProjectInfoBean bean=new ProjectInfoBean();
            bean.setId(0);
            showProjectInfoQueryData(bean);
        }else if (id!=0){
            // For an existing project, only the id is sent. The screen is built once
            // showProjectInfoQueryData receives the loaded bean.
            ProjectInfoQueryRequestBean bean= new ProjectInfoQueryRequestBean();
            bean.setId(id);
            mPresenter.requestProjectInfoQuery(bean);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Pass 0 to open the screen for a new project, or a record id to load and edit that record.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, ProjectInfoInsertModifyActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // With no intent, id keeps its field value of 0, so the screen opens as a new project.
        if (intent != null) {
            id = intent.getIntExtra(ID, 0);
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Back always works, but save and publish are ignored until showProjectInfoQueryData has
     * created both the adapter and resultBean, for example while a query is still pending or after
     * it returned no data.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_title_left) {
            finish();
        } else if (adapter == null || resultBean == null) {
            return;
        } else if (viewId == R.id.tv_save) {
            // isPublish must be set before handleData runs, because it decides both whether a team
            // is required and which presenter request is sent.
            isPublish=false;
            // adapter.getValue() is called before handleData, which reads only resultBean, so this
            // order has to stay.
            adapter.getValue();
            handleData();
        } else if (viewId == R.id.tv_publish) {
            isPublish=true;
            adapter.getValue();
            handleData();
        }
    }

    /**
     * Replaces only this activity's reference. The adapter keeps the instance it was given in
     * showProjectInfoQueryData.
     */
    public void setResultBean(ProjectInfoBean resultBean) {
        this.resultBean = resultBean;
    }

    @Override
    public void showProjectInfoInsertData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("保存成功");
        finish();
    }

    @Override
    public void showProjectInfoUpdateData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("更新成功");
        finish();
    }

    @Override
    public void showProjectInfoPublishData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("发布成功");
        finish();
    }

    /**
     * Builds the whole list from one bean. A null result shows "no data" and leaves adapter and
     * resultBean unset, which keeps save and publish inert.
     */
    @Override
    public void showProjectInfoQueryData(ProjectInfoBean resultData) {
        if (resultData == null) {
            ToastUtils.showLongToast("暂无数据");
            showError("暂无数据");
            return;
        }
        resultBean=resultData;
        // Stored months get the same day-and-time suffix that showTimePick produces, for example
        // "2020-12" becomes "2020-12-01 00:00:00", so the two forms compare on equal terms.
        if (StringUtils.isNotNull(resultData.getStartTime())) {
            originTimeStart = resultData.getStartTime() + "-01 00:00:00";
        }
        if (StringUtils.isNotNull(resultData.getEndTime())) {
            originTimeEnd = resultData.getEndTime() + "-01 00:00:00";
        }
        List<ProjectInfoBean.ProveDocBean> proveDoc = resultData.getProveDoc();
        // Existing proof images are turned into LocalMedia entries so that they show in the grid
        // and pass through uploadImage together with newly picked ones. selectList is appended to
        // here, not cleared first.
        if (proveDoc != null && proveDoc.size() > 0) {
            for (int i = 0; i < proveDoc.size(); i++) {
                selectList.add(LocalMedia.generateHttpAsLocalMedia(proveDoc.get(i).getUrl()));
            }
        }

        // Two rows with item types 1 and 2 share the same resultBean; each type selects its own
        // layout inside the adapter.
        List<ProjectInfoMultiResultBean> list = new ArrayList<>();
        ProjectInfoMultiResultBean bean1 = new ProjectInfoMultiResultBean(1, resultBean);
        ProjectInfoMultiResultBean bean2 = new ProjectInfoMultiResultBean(2, resultBean);
        list.add(bean1);
        list.add(bean2);


        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        adapter = new ProjectInfoInsertModifyMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
        // The adapter receives the activity and the request codes so that its rows can open
        // pickers whose results come back to onActivityResult here.
        adapter.setActivity(this);
        adapter.setResultBean(resultBean);
        adapter.setRequestCode(SELECT_TECHNICAL_LEVEL_REQUEST_CODE, ENGINEERING_TYPE_REQUEST_CODE, SELECT_PROJECT_AREA_REQUEST_CODE, TEAM_REQUEST_CODE, PROJECT_DESC_REQUEST_CODE);
    }

    /**
     * 时间选择器
     *
     * @param type 0开始时间 1结束时间
     */
    public void showTimePick(int type) {
        // Only year and month can be chosen, since the type array enables just the first two of
        // the picker's six fields: year, month, day, hour, minute and second.
        UIUtils.hideSoftKeyboardByStatus(this);
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Only the month is kept, so a pick compares with a loaded month as its first day.
                String time = dateformat.format(date).substring(0, 7) + "-01 00:00:00";

                LogUtils.e(mTag + time);
                // Picking a start month with an end already set is accepted only when
                // compareDate(newStart, end) returns true. For example, with end "2022-12-01
                // 00:00:00", picking 15 March 2023 gives "2023-03-01 00:00:00"; if that comparison
                // is false, the toast shows and nothing is stored.
                if (type == 0) {
                    if (StringUtils.isNotNull(originTimeEnd)) {
                        boolean b = TimeUtils.compareDate(time, originTimeEnd);
                        if (b == false) {
                            ToastUtils.showLongToast("开始时间应在结束时间之前");
                            return;
                        } else {
                            // resultBean keeps only "yyyy-MM", for example "2023-03", which is the
                            // form showProjectInfoQueryData expects when it adds the suffix back.
                            resultBean.setStartTime(time.substring(0, 7));
                        }
                    } else {
                        resultBean.setStartTime(time.substring(0, 7));
                    }
                    // The full string is kept so that the next end-month pick can be compared
                    // against it; the header row is then redrawn from resultBean.
                    originTimeStart = time;
                    adapter.setHeaderDetail(resultBean);
                    adapter.notifyDataSetChanged();

                } else if (1 == type) {
                    // The mirror case: the end pick is accepted only when compareDate(start,
                    // newEnd) is true, and with no start set it is accepted unchanged.
                    if (StringUtils.isNotNull(originTimeStart)) {
                        boolean b = TimeUtils.compareDate(originTimeStart, time);
                        if (b == false) {
                            ToastUtils.showLongToast("结束时间应在开始时间之后");
                            return;
                        } else {
                            resultBean.setEndTime(time.substring(0, 7));
                        }
                    } else {
                        resultBean.setEndTime(time.substring(0, 7));
                    }
                    originTimeEnd = time;
                    adapter.setHeaderDetail(resultBean);
                    adapter.notifyDataSetChanged();
                }

            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .build();
        pvTime.show();
    }

    /**
     * 将信息汇总添加到resultBean中
     */
    private void handleData() {
        // The checks run in a fixed order and stop at the first failure, each with its own toast:
        // name, both months, technical level text, at least one project type, non-zero amount,
        // address name and description. Only publishing also requires at least one team.
        LogUtils.e(mTag + "handleData--" + resultBean.getProjectName());

        if (StringUtils.isNull(resultBean.getProjectName())) {
            ToastUtils.showLongToast("请填写项目名称");
            return;
        }

        if (StringUtils.isNull(resultBean.getStartTime()) || StringUtils.isNull(resultBean.getEndTime())) {
            ToastUtils.showLongToast("请选择项目工期");
            return;
        }


        ProjectInfoBean.ArtLevelBean artLevel = resultBean.getArtLevel();
        if (artLevel == null || StringUtils.isNull(artLevel.getArtLevelStr())) {
            ToastUtils.showLongToast("请选择技术等级");
            return;
        }

        List<ProjectInfoBean.ProjectTypeBean> projectType = resultBean.getProjectType();
        if (projectType == null || projectType.size() <= 0) {
            ToastUtils.showLongToast("请选择工程类别");
            return;
        }

        // An amount of 0 counts as "not chosen", so a project cannot be saved with an amount of
        // zero.
        long projectAmount = resultBean.getProjectAmount();
        if (0 == projectAmount) {
            ToastUtils.showLongToast("请选择项目金额");
            return;
        }


        ProjectInfoBean.ProjectAddressBean projectAddress = resultBean.getProjectAddress();
        // An address bean with no name fails this check; the area handler stores exactly such a
        // bean when the picker returns nothing.
        if (projectAddress == null || StringUtils.isNull(projectAddress.getName())) {
            ToastUtils.showLongToast("请选择工程地址");
            return;
        }

        if (StringUtils.isNull(resultBean.getProjectDesc())) {
            ToastUtils.showLongToast("请填写项目概况");
            return;
        }

        if (isPublish) {
            List<ProjectInfoBean.WorkInfoListVosBean> workInfoListVos = resultBean.getWorkInfoListVos();
            if (workInfoListVos == null || workInfoListVos.size() <= 0) {
                ToastUtils.showLongToast("请添加至少一个队伍");
                return;
            }
        }

        // uploadImage runs on this thread and fills imageUrlList before the list below is built
        // from it. Every pass rebuilds proveDoc from the current selectList, not from what was
        // stored before.
        uploadImage();
        List<ProjectInfoBean.ProveDocBean> uploadImageList = new ArrayList<>();
        uploadImageList.clear();
        if (imageUrlList.size() > 0) {
            for (int i = 0; i < imageUrlList.size(); i++) {
                ProjectInfoBean.ProveDocBean bean = new ProjectInfoBean.ProveDocBean();
                bean.setUrl(imageUrlList.get(i));
                uploadImageList.add(bean);
            }
        }

        // The proveDoc list is replaced outright, so images removed from the grid also drop out of
        // the saved record.
        resultBean.setProveDoc(uploadImageList);

        if (isSelectImage && uploadImageList.size() < imageUrlList.size()) {
            ToastUtils.showLongToast("请等待图片上传完毕");
            return;
        }

        // Publishing sends the bean whatever the id, while saving chooses insert when id is 0 and
        // update otherwise. The matching show* callback then closes the screen.
        if (isPublish) {
            if (resultBean != null) {
                mPresenter.requestProjectInfoPublish(resultBean);
            }else{
                ToastUtils.showLongToast("请添加数据");
            }
        }else {
            if (resultBean != null) {
                if (id==0){
                    mPresenter.requestProjectInfoInsert(resultBean);
                }else{
                    mPresenter.requestProjectInfoUpdate(resultBean);
                }
            } else {
                ToastUtils.showLongToast("请添加数据");
            }
        }
    }

    /**
     * The picker branches are independent if statements; each requires RESULT_OK and non-null
     * data, and at most one of the first five request codes can match a given call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");

        if (requestCode == SELECT_TECHNICAL_LEVEL_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleTechnicalSelectResult(data);
        }

        if (requestCode == ENGINEERING_TYPE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleEngineeringSelectResult(data);
        }

        if (requestCode == SELECT_PROJECT_AREA_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleProjectAreaSelectResult(data);
        }

        if (requestCode == TEAM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleTeamResult(data);
        }
        if (requestCode == PROJECT_DESC_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleProjectDescResult(data);
        }
        // 188: 相册选择, 909: 拍照
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            LogUtils.e(mTag + "相册");
            // The grid update runs through runOnUiThread. When the adapter has no grid yet, the
            // picked images are not copied into selectList either, because the return comes before
            // that step.
            final ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GridImageAdapter gridImageAdapter = adapter.getGridImageAdapter();
                    if (gridImageAdapter == null) {
                        return;
                    }

                    if (result != null && result.size() > 0) {
                        isSelectImage = true;
                        selectList.clear();
                        selectList.addAll(result);
                    }

                    // 图片选择回调
                    boolean isMaxSize = result.size() == gridImageAdapter.getSelectMax();
                    int oldSize = gridImageAdapter.getData().size();
                    gridImageAdapter.notifyItemRangeRemoved(0, isMaxSize ? oldSize + 1 : oldSize);

                    gridImageAdapter.getData().clear();
                    gridImageAdapter.getData().addAll(result);
                    gridImageAdapter.notifyItemRangeInserted(0, result.size());

                }
            });
        }
    }

    /**
     * The extra is read as a Serializable and cast to String. A null or empty result leaves the
     * current description untouched and only logs.
     */
    private void handleProjectDescResult(Intent data) {
        //注意强转类型要与上一个类型对应
        String result = (String) data.getSerializableExtra(PROJECT_DESC);
        if (StringUtils.isNotNull(result)) {
            resultBean.setProjectDesc(result);
            adapter.notifyDataSetChanged();
        } else {
            LogUtils.e(mTag + "handleProjectDescResult--resultList=null");
        }
    }

    /**
     * A fresh ArtLevelBean always replaces the old one. When the picker returns nothing, the bean
     * has no level text, so the adapter shows an empty selection and handleData later asks for a
     * technical level again.
     */
    private void handleTechnicalSelectResult(Intent data) {
        //结果赋值给resultBean
        //注意强转类型要与上一个类型对应
        ProjectInfoBean.ArtLevelBean result = (ProjectInfoBean.ArtLevelBean) data.getSerializableExtra(SELECT_TECHNICAL);
        ProjectInfoBean.ArtLevelBean artLevelBean=new ProjectInfoBean.ArtLevelBean();
        if (result != null) {
            LogUtils.e(mTag + "--handleTechnicalSelectResult--resultList--" + result.getArtLevelStr());
            artLevelBean.setId(result.getId());

            artLevelBean.setArtLevelStr(result.getArtLevelStr());
            adapter.setSelectTechnical(result.getArtLevelStr());
        } else {
            adapter.setSelectTechnical("");
            LogUtils.e(mTag + "handleTechnicalSelectResult--resultList=null");
        }
        resultBean.setArtLevel(artLevelBean);
        adapter.notifyDataSetChanged();


    }

    public void setTeamId(int id) {
        tempTeamId = id;
    }

    /**
     * The team screen returns one team as a JSON string, which is parsed into WorkInfoListVosBean
     * and then merged into resultBean's team list by id.
     */
    private void handleTeamResult(Intent data) {
        String result = data.getStringExtra(TEAM_RESULT);//取出String
        LogUtils.e(mTag + "handleTeamResult--result:" + result);

        ProjectInfoBean.WorkInfoListVosBean workInfoDtosBeanResult = gson.fromJson(result, ProjectInfoBean.WorkInfoListVosBean.class);
        List<ProjectInfoBean.WorkInfoListVosBean> workInfoDtoList = resultBean.getWorkInfoListVos();
        if (workInfoDtoList == null) {
            workInfoDtoList = new ArrayList<>();
        }
        // Every entry whose id matches is replaced. If none matched when the last index is
        // reached, the new team is appended; the loop then visits that appended entry, which
        // matches its own id, so it is added only once. Matching is by id alone, so two teams that
        // both have id 0 count as the same team.
        if (workInfoDtoList != null && workInfoDtoList.size() > 0) {

            boolean isModify = false;
            for (int i = 0; i < workInfoDtoList.size(); i++) {
                ProjectInfoBean.WorkInfoListVosBean workInfoListVosBean = workInfoDtoList.get(i);

                if (workInfoListVosBean.getId() == workInfoDtosBeanResult.getId()) {
                    workInfoDtoList.set(i, workInfoDtosBeanResult);
                    LogUtils.e(mTag + "id相等，表示修改");
                    isModify = true;
                }

                if (i == workInfoDtoList.size() - 1) {
                    if (isModify == false) {
                        LogUtils.e(mTag + "循环完毕了，不是修改，就添加");
                        workInfoDtoList.add(workInfoDtosBeanResult);

                    }
                }
            }


        } else {//还没有添加过就直接添加
            workInfoDtoList.add(workInfoDtosBeanResult);
        }
        // The list is set back on resultBean because a new list may have been created above when
        // the bean held none.
        resultBean.setWorkInfoListVos(workInfoDtoList);
        adapter.notifyDataSetChanged();

    }

    /**
     * Converts the two-level category selection into ProjectTypeBean entries. A selected
     * first-level item with a non-zero selectNum is stored as itself; one with selectNum 0
     * contributes each of its selected children instead. Unselected first-level items are skipped.
     */
    private void handleEngineeringSelectResult(Intent data) {
        //注意强转类型要与上一个类型对应
        List<EngineeringTypeResultBean.ListBean> serializableExtra = (List<EngineeringTypeResultBean.ListBean>) data.getSerializableExtra(SELECT_ENGINEERING);
        engineeringTypeSelectlist = serializableExtra;
        if (serializableExtra != null && serializableExtra.size() > 0) {

            LogUtils.e(mTag + "handleEngineeringSelectResult--" + engineeringTypeSelectlist.toString());
            List<ProjectInfoBean.ProjectTypeBean> projectTypeBeanList = new ArrayList<>();
            StringBuilder sbEngineeringType = new StringBuilder();
            for (int i = 0; i < engineeringTypeSelectlist.size(); i++) {
                EngineeringTypeResultBean.ListBean oneLevelBean = engineeringTypeSelectlist.get(i);
                if (oneLevelBean.isSelected()) {
                    LogUtils.e(mTag + "ItemType--" + oneLevelBean.getItemType());
                    if (oneLevelBean.getSelectNum() != 0) {
                        LogUtils.e(mTag + "一级：" + oneLevelBean.getCategoryName() + "  " + oneLevelBean.getId());
                        sbEngineeringType.append(oneLevelBean.getCategoryName()).append(" | ");

                        ProjectInfoBean.ProjectTypeBean bean = new ProjectInfoBean.ProjectTypeBean();
                        bean.setCategoryName(oneLevelBean.getCategoryName());
                        bean.setCategoryId(oneLevelBean.getId());
                        bean.setParentId(oneLevelBean.getParentId());
                        projectTypeBeanList.add(bean);
                    } else {
                        List<EngineeringTypeResultBean.ListBean> children = oneLevelBean.getChildren();
                        if (children != null && children.size() > 0) {
                            for (int t = 0; t < children.size(); t++) {
                                EngineeringTypeResultBean.ListBean twoLevelBean = children.get(t);
                                if (twoLevelBean.isSelected()) {
                                    LogUtils.e(mTag + "二级：" + twoLevelBean.getCategoryName() + "  " + twoLevelBean.getId());
                                    sbEngineeringType.append(twoLevelBean.getCategoryName()).append(" | ");

                                    ProjectInfoBean.ProjectTypeBean bean = new ProjectInfoBean.ProjectTypeBean();
                                    bean.setCategoryName(twoLevelBean.getCategoryName());
                                    bean.setCategoryId(twoLevelBean.getId());
                                    bean.setParentId(twoLevelBean.getParentId());
                                    projectTypeBeanList.add(bean);
                                }
                            }
                        }
                    }
                }
                // The joined name string is only logged; what is stored on resultBean is the
                // ProjectTypeBean list, and the adapter receives the raw selection list.
                String replaceLine = GysUtils.getReplaceLine(sbEngineeringType.toString());
                LogUtils.e(mTag + "工程类别：" + replaceLine);
                resultBean.setProjectType(projectTypeBeanList);
                adapter.setEngineeringTypeSelectlist(engineeringTypeSelectlist);
                adapter.notifyDataSetChanged();
            }


        } else {
            // An empty or null return clears both the stored types and the adapter's selection, so
            // handleData then rejects the form until a type is picked again.
            List<ProjectInfoBean.ProjectTypeBean> nullList=new ArrayList<>();
            resultBean.setProjectType(nullList);

            List<EngineeringTypeResultBean.ListBean> engineeringTypeSelectlistNullList=new ArrayList<>();
            adapter.setEngineeringTypeSelectlist(engineeringTypeSelectlistNullList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks province, then city, then district when the city has children. A selected leaf city
     * gives cityIds [city's parentId, city id]; a selected district gives [city's parentId, city
     * id, district id]. The display text joins the entries as "Province-City" or
     * "Province-City-District" with commas, while the stored name concatenates the parts with no
     * separator.
     */
    private void handleProjectAreaSelectResult(Intent data) {
        selectProjectAreas = "";
        StringBuilder showSelectArea = new StringBuilder();
        List<ProjectInfoBean.ProjectAddressBean> jobAreasBeanList = new ArrayList<>();
        List<City> result = (List<City>) data.getSerializableExtra(AREA);
        LogUtils.e(mTag + "onActivityResult---工程地址result:" + result);
        if (result != null && result.size() > 0) {

            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (City province : result) {
                // province.getChildren() is iterated without a null check, so each province in the
                // result must carry a children list.
                for (City city : province.getChildren()) {
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setCategoryName(province.getName() + "-" + city.getName());
                            showSelectArea.append(province.getName()).append(city.getName()).append(" | ");

                            ProjectInfoBean.ProjectAddressBean jobAreasBean = new ProjectInfoBean.ProjectAddressBean();
                            List<Integer> pcList = new ArrayList<>();
                            pcList.add(city.getParentId());
                            pcList.add(city.getId());
                            jobAreasBean.setCityIds(pcList);
                            jobAreasBean.setName(province.getName() + city.getName());
                            jobAreasBeanList.add(jobAreasBean);

                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(bean.getCategoryName());
                            } else {
                                stringBuilder.append(",").append(bean.getCategoryName());
                            }
                            bean.setSelected(true);
                            bean.setId(province.getId());
                            childList.add(bean);
                        }

                    } else {
                        for (City area : city.getChildren()) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                showSelectArea.append(province.getName()).append(city.getName()).append(area.getName()).append(" | ");

                                ProjectInfoBean.ProjectAddressBean jobAreasBean = new ProjectInfoBean.ProjectAddressBean();
                                List<Integer> pcList = new ArrayList<>();
                                pcList.add(city.getParentId());
                                pcList.add(city.getId());
                                pcList.add(area.getId());
                                jobAreasBean.setCityIds(pcList);
                                jobAreasBean.setName(province.getName() + city.getName() + area.getName());
                                jobAreasBeanList.add(jobAreasBean);

                                bean.setSelected(true);
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(bean.getCategoryName());
                                } else {
                                    stringBuilder.append(",").append(bean.getCategoryName());
                                }
                                bean.setId(province.getId());
                                childList.add(bean);
                            }
                        }

                    }
                }
            }
            selectProjectAreas = stringBuilder.toString();
            LogUtils.e(mTag + "onActivityResult--selectProjectAreas:" + selectProjectAreas);

            // Although several areas may be gathered, only the first one found becomes the project
            // address; the adapter still shows the full comma-joined text. If nothing was
            // selected, resultBean and the adapter are left as they were.
            if (jobAreasBeanList.size() > 0) {
                resultBean.setProjectAddress(jobAreasBeanList.get(0));
                adapter.setSelectProjectAreas(selectProjectAreas);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null or empty result stores an empty address bean whose name is null, which makes
            // handleData ask for the address again.
            selectProjectAreas = "";
            ProjectInfoBean.ProjectAddressBean projectAddress=new ProjectInfoBean.ProjectAddressBean();
            resultBean.setProjectAddress(projectAddress);
            adapter.setSelectProjectAreas(selectProjectAreas);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same traversal and id rules as the project-area handler but fills
     * CompanyAddressBean. It does not touch the adapter, and an empty result keeps the previous
     * company address.
     */
    private void handleCompanyAreaSelectResult(Intent data) {
        selectCompanyAreas = "";
        StringBuilder showSelectArea = new StringBuilder();
        List<ProjectInfoBean.CompanyAddressBean> jobAreasBeanList = new ArrayList<>();
        List<City> result = (List<City>) data.getSerializableExtra(AREA);
        LogUtils.e(mTag + "onActivityResult---企业地址result:" + result);
        if (result != null && result.size() > 0) {
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (City province : result) {
                for (City city : province.getChildren()) {
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setCategoryName(province.getName() + "-" + city.getName());
                            showSelectArea.append(province.getName()).append(city.getName()).append(" | ");

                            ProjectInfoBean.CompanyAddressBean jobAreasBean = new ProjectInfoBean.CompanyAddressBean();
                            List<Integer> pcList = new ArrayList<>();
                            pcList.add(city.getParentId());
                            pcList.add(city.getId());
                            jobAreasBean.setCityIds(pcList);
                            jobAreasBean.setName(province.getName() + city.getName());
                            jobAreasBeanList.add(jobAreasBean);

                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(bean.getCategoryName());
                            } else {
                                stringBuilder.append(",").append(bean.getCategoryName());
                            }
                            bean.setSelected(true);
                            bean.setId(province.getId());
                            childList.add(bean);
                        }

                    } else {
                        for (City area : city.getChildren()) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                showSelectArea.append(province.getName()).append(city.getName()).append(area.getName()).append(" | ");

                                ProjectInfoBean.CompanyAddressBean jobAreasBean = new ProjectInfoBean.CompanyAddressBean();
                                List<Integer> pcList = new ArrayList<>();
                                pcList.add(city.getParentId());
                                pcList.add(city.getId());
                                pcList.add(area.getId());
                                jobAreasBean.setCityIds(pcList);
                                jobAreasBean.setName(province.getName() + city.getName() + area.getName());
                                jobAreasBeanList.add(jobAreasBean);

                                bean.setSelected(true);
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(bean.getCategoryName());
                                } else {
                                    stringBuilder.append(",").append(bean.getCategoryName());
                                }
                                bean.setId(province.getId());
                                childList.add(bean);
                            }
                        }

                    }
                }
            }
            selectCompanyAreas = stringBuilder.toString();
            LogUtils.e(mTag + "onActivityResult--selectCompanyAreas:" + selectCompanyAreas);

            if (jobAreasBeanList.size() > 0) {
                resultBean.setCompanyAddress(jobAreasBeanList.get(0));
            }
        } else {
            selectCompanyAreas = "";
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        imageUrlList.clear();
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                LogUtils.e(mTag + "初始路径:" + selectList.get(i).getPath());
                LogUtils.e(mTag + "绝对路径:" + selectList.get(i).getRealPath());
                LogUtils.e(mTag + "------------------------------");

                String path = "";

                LocalMedia localMedia = selectList.get(i);
                // The shown path is preferred when it is a device-storage path or a remote URL,
                // which covers images loaded from proveDoc. Otherwise the real path is used if it
                // is on device storage; if neither matches, the path stays "".
                if (localMedia.getPath().contains("/storage") || localMedia.getPath().contains("aliyuncs.com/")) {
                    path = selectList.get(i).getPath();
                } else if (localMedia.getRealPath().contains("/storage")) {
                    path = selectList.get(i).getRealPath();
                }

                LogUtils.e(mTag + "path:" + path);

                String uploadUrl = UploadHelper.uploadImage(path);
                LogUtils.e(mTag + "uploadUrl:" + uploadUrl);

                if (path.contains("aliyuncs.com/")) {
                    imageUrlList.add(path);
                } else {
                    imageUrlList.add(uploadUrl);
                }
            }
        }
        // Cleared only after every selected image has been handled, so the flag describes the
        // selection that has just been processed.
        isSelectImage = false;
    }
}
