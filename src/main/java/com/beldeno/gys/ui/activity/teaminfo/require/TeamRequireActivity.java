/*
 * Edits one team's requirements for a project and either saves them to the server or hands them
 * back to the calling screen. A two-row RecyclerView driven by TeamRequireMultiAdapter shares a
 * single WorkInfoListVosBean with the activity. initData reads the launch extras, parses the
 * passed JSON into that bean, and flattens any wrapping "自供材料" or "自带设备要求" top level. It also
 * starts three dictionary requests, whose callbacks feed spinner options and preselected positions
 * into the adapter. Picker results for team type, equipment and materials are written into the
 * bean in onActivityResult. On save, the adapter first pushes its inputs into the bean, and
 * handleData then validates it and picks insert, update or a local return.
 */
package com.beldeno.gys.ui.activity.teaminfo.require;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.BusinessConditionResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.teaminfo.require.TeamRequireInfoMultiResultBean;
import com.beldeno.gys.bean.type.common.CommonTypeRequestBean;
import com.beldeno.gys.bean.type.common.CommonTypeResultBean;
import com.beldeno.gys.bean.type.jobyear.JobYearTypeRequestBean;
import com.beldeno.gys.bean.type.jobyear.JobYearTypeResultBean;
import com.beldeno.gys.bean.type.material.MaterialTypeResultBean;
import com.beldeno.gys.mvp.contract.project.manage.detail.ProjectTeamDetailContract;
import com.beldeno.gys.mvp.contract.type.AdvanceMoneyTypeContract;
import com.beldeno.gys.mvp.contract.type.JobYearTypeContract;
import com.beldeno.gys.mvp.contract.type.MaxMoneyTypeContract;
import com.beldeno.gys.mvp.presenter.project.manage.detail.ProjectTeamDetailPresenter;
import com.beldeno.gys.mvp.presenter.type.AdvanceMoneyTypePresenter;
import com.beldeno.gys.mvp.presenter.type.JobYearTypePresenter;
import com.beldeno.gys.mvp.presenter.type.MaxMoneyTypePresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.teaminfo.require.adapter.TeamRequireMultiAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the four presenter view contracts so that the job-year, max-amount, advance-money and
 * team insert/update presenters can call back into this screen.
 */
public class TeamRequireActivity extends BaseUIActivity implements View.OnClickListener, JobYearTypeContract.View, MaxMoneyTypeContract.View, AdvanceMoneyTypeContract.View, ProjectTeamDetailContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private RecyclerView recyclerview;
    private TextView tv_save;
    /**
     * Extra key for the bean JSON returned with RESULT_OK when a new team of an unsaved project is
     * kept locally instead of being sent to the server.
     */
    private static final String TEAM_RESULT = "team_result";
    /**
     * Extra key for the incoming bean as a JSON string; null or "" means a brand-new team.
     */
    private static final String TEAM_REQUIRE = "TEAM_REQUIRE";
    private static final String ID = "ID";
    private static final String PROJECTID = "PROJECTID";
    /**
     * Request codes handed to the adapter for the pickers it opens; onActivityResult routes
     * results by these same values, so the two must stay in step.
     */
    private static final int DEVICE_REQUEST_CODE = 11;
    private static final int MATERIAL_REQUEST_CODE = 12;
    private static final int TEAM_REQUEST_CODE = 20;
    String resultStr;
    /**
     * The one mutable model for the screen: the adapter holds the same instance via setResultBean,
     * setBean can replace it, and everything saved or returned is serialized from it.
     */
    ProjectInfoBean.WorkInfoListVosBean bean;
    String selectTeam;
    JobYearTypePresenter mJobYearTypePresenter;
    TeamRequireMultiAdapter adapter;
    /**
     * 0 means the project does not exist on the server yet; a positive value means it does.
     * handleData branches on this.
     */
    int projectId;
    /**
     * Team id; a value of 0 or below means the team has not been saved on the server, so
     * handleData chooses insert or a local return instead of update.
     */
    int id;
    ProjectTeamDetailPresenter mProjectTeamDetailPresenter;
    MaxMoneyTypePresenter mMaxMoneyTypePresenter;
    AdvanceMoneyTypePresenter mAdvanceMoneyTypePresenter;
    Gson gson;

    /**
     * JSON in the serialized shape of the bean: dictionary ids such as jobYear paired with display
     * strings such as jobYearStr, nested equipment and material trees, and the tags list that
     * setBean rebuilds.
     */
    String save_data = "{\"bigAmount\":669,\"bigAmountStr\":\"5000万-1亿\",\"equipmentsTree\":[{\"amount\":0,\"categoryId\":171,\"categoryName\":\"打桩、钻孔及泵类机械\",\"children\":[{\"amount\":1,\"categoryId\":293,\"categoryName\":\"冲击钻机\",\"level\":2,\"parentId\":0,\"useYear\":0}],\"level\":1,\"parentId\":0,\"useYear\":0}],\"id\":0,\"jobDesc\":\"帮你暖暖\",\"jobYear\":648,\"jobYearStr\":\"5年以上\",\"materialTree\":[{\"categoryId\":419,\"categoryName\":\"水泥\",\"children\":[{\"categoryId\":432,\"categoryName\":\"PO42.5\",\"level\":2,\"parentId\":419},{\"categoryId\":434,\"categoryName\":\"其他\",\"level\":2,\"parentId\":419}],\"level\":1,\"parentId\":0}],\"openMoney\":663,\"openMoneyStr\":\"2000W以上\",\"personNum\":400,\"projectId\":0,\"publishType\":0,\"tags\":[{\"name\":\"施工经验\",\"val\":\"5年以上\"},{\"name\":\"过往项目金额\",\"val\":\"5000万-1亿\"},{\"name\":\"队伍规模\",\"val\":\"400\"},{\"name\":\"垫资范围\",\"val\":\"2000W以上\"},{\"name\":\"设备\",\"val\":\"自带设备\"},{\"name\":\"材料\",\"val\":\"自供材料\"}],\"teamId\":0,\"teamType\":{\"categoryId\":77,\"categoryName\":\"临建装饰队伍\",\"parentId\":0}}";

    @Override
    public int setLayout() {
        return R.layout.activity_team_require;
    }

    @Override
    public void initView() {
        // Binds the title bar, list and save button; both clickable views are routed to onClick.
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_title_center.setText("队伍要求");
        iv_title_left.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    /**
     * Plain launch: no result reaches the caller, so the TEAM_RESULT extra set on a local save is
     * not received by anyone.
     */
    public static void startActivity(Context context, String team, int teamId, int projectId) {
        Intent intent = new Intent(context, TeamRequireActivity.class);
        intent.putExtra(TEAM_REQUIRE, team);
        intent.putExtra(ID, teamId);
        intent.putExtra(PROJECTID, projectId);
        context.startActivity(intent);
    }

    /**
     * context must be an AppCompatActivity because of the cast, otherwise a ClassCastException is
     * thrown; requestCode comes back in the caller's onActivityResult.
     */
    public static void startActivityForResult(Context context, int requestCode, String team, int teamId, int projectId) {
        Intent intent = new Intent(context, TeamRequireActivity.class);
        intent.putExtra(TEAM_REQUIRE, team);
        intent.putExtra(ID, teamId);
        intent.putExtra(PROJECTID, projectId);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Missing extras leave both ids at 0, which handleData reads as "not on the server"; a missing
     * TEAM_REQUIRE leaves resultStr null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            resultStr = intent.getStringExtra(TEAM_REQUIRE);
            id = intent.getIntExtra(ID, 0);
            projectId = intent.getIntExtra(PROJECTID, 0);
            LogUtils.e(mTag + "getIntentData--resultStr:" + resultStr);
            LogUtils.e(mTag + "getIntentData--队伍id:" + id);
            LogUtils.e(mTag + "getIntentData--项目projectId:" + projectId);
        }
    }

    @Override
    protected void initData() {
        // Extras are read first so the ids are set before anything else runs; getData then fires
        // the three dictionary requests, whose callbacks read the previous selections from bean.
        getIntentData();
        getData();
        gson = new Gson();
        // Only a non-empty string is parsed, and the id inside the JSON then overrides the ID
        // extra.
        if (resultStr != null && !resultStr.equals("")) {
            bean = gson.fromJson(resultStr, ProjectInfoBean.WorkInfoListVosBean.class);
            id = bean.getId();
        }
        // A new team gets an empty bean with an empty team type so that handleData can call
        // getTeamType().getCategoryName() without a null team type.
        if (bean == null) {
            bean = new ProjectInfoBean.WorkInfoListVosBean();
            ProjectInfoBean.WorkInfoListVosBean.TeamTypeBean teamTypeBean = new ProjectInfoBean.WorkInfoListVosBean.TeamTypeBean();
            bean.setTeamType(teamTypeBean);
        }
        //1、把bean里面多余的筛选信息赴过来
        //设计到 材料要求，自供材料的，展示到 队伍要求
        List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean> materialTreeList = bean.getMaterialTree();
        // Only index 0 is checked: if it is the "自供材料" wrapper, its children become the top level.
        // Example: [自供材料 → [水泥, 钢材]] becomes [水泥, 钢材].
        if (materialTreeList != null && materialTreeList.size() > 0) {
            if ("自供材料".equals(materialTreeList.get(0).getCategoryName())) {
                LogUtils.e(mTag + "有自供材料这一级，开始处理");
                //去掉自供材料这一级
                List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean.ChildrenBeanXXX> children = materialTreeList.get(0).getChildren();
                // The children are of type ChildrenBeanXXX, not MaterialTreeBean, so they are
                // converted by a JSON round trip in which Gson maps fields with matching names.
                String gsonSet = gson.toJson(children);
                // Without the TypeToken, Gson would not know the element type and would produce
                // LinkedTreeMap elements instead of MaterialTreeBean.
                Type type = new TypeToken<List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean>>() {
                }.getType(); //解决泛型擦除
                List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean> materialTreeBeans = gson.fromJson(gsonSet, type);
                bean.setMaterialTree(materialTreeBeans);
            }
        }
        //设备要求
        List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTree = bean.getEquipmentsTree();
        if (equipmentsTree != null && equipmentsTree.size() > 0) {
            // Same flattening for equipment: a first node named "自带设备要求" is replaced by its
            // children, converted from ChildrenBeanX to EquipmentsTreeBean through JSON.
            if ("自带设备要求".equals(equipmentsTree.get(0).getCategoryName())) {
                LogUtils.e(mTag + "有自带设备要求这一级，开始处理");
                //去掉自带设备要求这一级
                List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean.ChildrenBeanX> children = equipmentsTree.get(0).getChildren();
                String gsonSet = gson.toJson(children);
                Type type = new TypeToken<List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean>>() {
                }.getType(); //解决泛型擦除
                List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTreeBeans = gson.fromJson(gsonSet, type);
                bean.setEquipmentsTree(equipmentsTreeBeans);
            }
        }
        // The flat equipment and material lists are cleared so that the serialized bean carries
        // only the tree forms.
        bean.setEquipments(null);
        bean.setMaterials(null);
        //转换数据
        String str = gson.toJson(bean);
        LogUtils.e(mTag + "bean-str--" + str);

        // Row type 1 and row type 2 wrap the same bean instance, so edits made in either row land
        // on the one shared object.
        List<TeamRequireInfoMultiResultBean> list = new ArrayList<>();
        TeamRequireInfoMultiResultBean disposable = new TeamRequireInfoMultiResultBean(1, bean);
        TeamRequireInfoMultiResultBean device = new TeamRequireInfoMultiResultBean(2, bean);
        list.add(disposable);
        list.add(device);

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(lm);
        adapter = new TeamRequireMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);

        adapter.setActivity(this); //传输数据到adapter里面需要
        // Passes the request codes the adapter must use when it starts the team, material and
        // device pickers; onActivityResult checks these same constants.
        adapter.setRequestCode(TEAM_REQUEST_CODE, MATERIAL_REQUEST_CODE, DEVICE_REQUEST_CODE);
        adapter.setResultBean(bean);
    }


    @Override
    public void showProjectInfoTeamInsertData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("新增成功");
        finish();
    }

    @Override
    public void showProjectInfoTeamUpdateData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("更新成功");
        finish();
    }

    /**
     * Replaces the shared bean and rebuilds its tags in a fixed order: 施工经验, 过往项目金额, 队伍规模, 垫资范围,
     * 设备, 材料. The argument must be non-null because its getters are called at once.
     */
    public void setBean(ProjectInfoBean.WorkInfoListVosBean bean) {
        this.bean = bean;
        LogUtils.e(mTag + "改动后的值" + "bean--" + bean.getJobYearStr() + "   " + bean.getBigAmountStr() + "   " + bean.getPersonNum() + "   " + bean.getOpenMoneyStr() + "   ");
        //信息展示给项目信息用，先整理好
        List<ProjectInfoBean.WorkInfoListVosBean.TagsBean> tags = bean.getTags();
        // The existing tag list is reused and cleared, so old tags never survive a rebuild.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.clear();
        ProjectInfoBean.WorkInfoListVosBean.TagsBean tags1 = new ProjectInfoBean.WorkInfoListVosBean.TagsBean();
        tags1.setName("施工经验");
        tags1.setVal(bean.getJobYearStr());
        ProjectInfoBean.WorkInfoListVosBean.TagsBean tags2 = new ProjectInfoBean.WorkInfoListVosBean.TagsBean();
        tags2.setName("过往项目金额");
        tags2.setVal(bean.getBigAmountStr());
        ProjectInfoBean.WorkInfoListVosBean.TagsBean tags3 = new ProjectInfoBean.WorkInfoListVosBean.TagsBean();
        tags3.setName("队伍规模");
        // Concatenation always yields a non-empty string such as "400", so the 队伍规模 tag does not
        // depend on a display string.
        tags3.setVal(bean.getPersonNum() + "");
        ProjectInfoBean.WorkInfoListVosBean.TagsBean tags4 = new ProjectInfoBean.WorkInfoListVosBean.TagsBean();
        tags4.setName("垫资范围");
        tags4.setVal(bean.getOpenMoneyStr());
        //设备
        ProjectInfoBean.WorkInfoListVosBean.TagsBean tags5 = new ProjectInfoBean.WorkInfoListVosBean.TagsBean();
        List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsTree = bean.getEquipmentsTree();
        // The 设备 and 材料 tags get a name and value only when their tree is non-empty; otherwise
        // their value stays unset and the checks below drop them.
        if (equipmentsTree != null && equipmentsTree.size() > 0) {
            tags5.setName("设备");
            tags5.setVal("自带设备");
        }
        ProjectInfoBean.WorkInfoListVosBean.TagsBean tags6 = new ProjectInfoBean.WorkInfoListVosBean.TagsBean();
        List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean> materialTree = bean.getMaterialTree();
        if (materialTree != null && materialTree.size() > 0) {
            tags6.setName("材料");
            tags6.setVal("自供材料");
        }
        // A tag is added only if StringUtils.isNotNull accepts its value. Example: jobYearStr
        // "5年以上", bigAmountStr null, personNum 400, openMoneyStr "2000W以上", one equipment node and
        // an empty material tree give 施工经验, 队伍规模, 垫资范围, 设备.
        if (StringUtils.isNotNull(tags1.getVal())) {
            tags.add(tags1);
        }
        if (StringUtils.isNotNull(tags2.getVal())) {
            tags.add(tags2);
        }
        if (StringUtils.isNotNull(tags3.getVal())) {
            tags.add(tags3);
        }
        if (StringUtils.isNotNull(tags4.getVal())) {
            tags.add(tags4);
        }
        if (StringUtils.isNotNull(tags5.getVal())) {
            tags.add(tags5);
        }
        if (StringUtils.isNotNull(tags6.getVal())) {
            tags.add(tags6);
        }
        bean.setTags(tags);
    }

    /**
     * Starts three dictionary requests, each identified by a category code; the responses arrive
     * in showJobYearTypeData, showMaxMoneyTypeData and showAdvanceMoneyTypeData.
     */
    private void getData() {
        //获取jobyear
        mJobYearTypePresenter = new JobYearTypePresenter(this);
        // This local bean is the request object and shadows the shared field only inside this
        // method.
        JobYearTypeRequestBean bean = new JobYearTypeRequestBean();
        bean.setCategoryCode("job_year");
        mJobYearTypePresenter.requestJobYearType(bean);
        //获取最大规模
        mMaxMoneyTypePresenter = new MaxMoneyTypePresenter(this);
        CommonTypeRequestBean beanMaxMoney = new CommonTypeRequestBean();
        beanMaxMoney.setCategoryCode("project_max_amount");
        mMaxMoneyTypePresenter.requestMaxMoneyType(beanMaxMoney);
        //获取垫资范围
        mAdvanceMoneyTypePresenter = new AdvanceMoneyTypePresenter(this);
        CommonTypeRequestBean beanAdvanceMoney = new CommonTypeRequestBean();
        beanAdvanceMoney.setCategoryCode("company_open_money");
        mAdvanceMoneyTypePresenter.requestAdvanceMoneyType(beanAdvanceMoney);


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
            case R.id.tv_save:
                // Runs first so that whatever the adapter copies into bean is in place before
                // handleData reads and validates it.
                adapter.setBeanValue();
                handleData();
                break;
        }
    }

    //处理数据
    private void handleData() {
        // A team category and the 其他要求 text are both required; if either is missing, a toast is
        // shown and nothing is sent or returned.
        if (StringUtils.isNull(bean.getTeamType().getCategoryName())) {
            ToastUtils.showLongToast("队伍类别不能为空");
            return;
        }
        if (StringUtils.isNull(bean.getJobDesc())) {
            ToastUtils.showLongToast("其他要求不能为空");
            return;
        }
        //UI适配，如果是-1，则发空
        if (-1 == bean.getBigAmount()) {
            bean.setBigAmount(null);
            bean.setBigAmountStr(null);
        }
        if (-1 == bean.getOpenMoney()) {
            bean.setOpenMoney(null);
            bean.setOpenMoneyStr(null);
        }
        if (-1 == bean.getJobYear()) {
            bean.setJobYear(null);
            bean.setJobYearStr(null);
        }
        // Writes back the ids taken from the intent or the parsed JSON so that the request or
        // result points at the right team and project.
        bean.setId(id);
        bean.setProjectId(projectId);
        String str = gson.toJson(bean);
        LogUtils.e(mTag + "handleData--保存bean-str--" + str);
        LogUtils.e(mTag + "handleData--队伍id--" + id);
        LogUtils.e(mTag + "handleData--项目id--" + projectId);
        // Decision by (projectId, id): (>0, ≤0) insert; (>0, >0) update; (0, ≤0) return JSON to
        // the caller without a network call; (0, >0) update. Example: project 0 and team 35 sends
        // an update.
        if (projectId > 0) {
            //项目id不为0，直接保存到服务器
            mProjectTeamDetailPresenter = new ProjectTeamDetailPresenter(this);
            //判断队伍标识，做出不同的请求
            if (id <= 0) {
                LogUtils.e(mTag + "项目修改--队伍新增");
                //未保存，没有id，表示要新增
                mProjectTeamDetailPresenter.requestProjectInfoTeamInsert(bean);
            } else {
                LogUtils.e(mTag + "项目修改--表示已存服务端，需要修改");
                //已经保存到服务器了，需要修改
                mProjectTeamDetailPresenter.requestProjectInfoTeamUpdate(bean);
            }
        } else if (projectId == 0) {
            //projectId==0，说明在项目新增那里，还没保存到服务器，需要再判断,id是不是0
            if (id <= 0) {
                //队伍未保存，没有id，不走接口，直接把数据返回上级页面展示
                LogUtils.e(mTag + "项目新增--队伍新增");
                LogUtils.e(mTag + "发布按钮进来,未保存到服务端，直接保存返回");
                // The caller receives the whole bean as JSON under TEAM_RESULT with RESULT_OK and
                // is responsible for storing it.
                Intent intent = new Intent();
                intent.putExtra(TEAM_RESULT, gson.toJson(bean));
                LogUtils.e(mTag + "tv_save--bean:" + gson.toJson(bean));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                //队伍已有id，走修改接口
                LogUtils.e(mTag + "项目新增--队伍修改");
                // A presenter is created here as well, because the earlier creation happens only
                // in the projectId > 0 branch.
                mProjectTeamDetailPresenter = new ProjectTeamDetailPresenter(this);
                mProjectTeamDetailPresenter.requestProjectInfoTeamUpdate(bean);
            }
        }
    }

    /**
     * Overwrites the three spinner indices, the same fields the dictionary callbacks set when they
     * match the saved ids.
     */
    public void setSpinnerSelectPosition(int selectPosition1, int selectPosition2, int selectPosition3) {
        jobYearSelectPosition = selectPosition1;
        maxMoneySelectPosition = selectPosition2;
        advanceMoneySelectPosition = selectPosition3;
    }

    //------------------------施工经验------------------------
    String[] jobYearArray;//数据
    int jobYearSelectPosition = 0;
    List<String> strList = new ArrayList<>();
    List<JobYearTypeResultBean.ListBean> JobYearTypeList = new ArrayList<>();

    /**
     * Takes the children of the first top-level node, prepends 不限 with id -1, and sets the
     * position to the entry whose id equals bean's jobYear. Example: saved 648 and children [3年以下,
     * 5年以上(648)] give [不限, 3年以下, 5年以上] and position 2.
     */
    @Override
    public void showJobYearTypeData(JobYearTypeResultBean resultData) {
        //取之前的id
        int jobYearSelectId = bean.getJobYear();
        // On a null or empty response the adapter gets no options; the first node's children list
        // must be non-null, because 不限 is inserted into it directly.
        if (resultData != null && resultData.getList() != null && resultData.getList().size() > 0) {
            JobYearTypeResultBean.ListBean listBean = resultData.getList().get(0);
            List<JobYearTypeResultBean.ListBean> jobYearResultList = listBean.getChildren();
            JobYearTypeResultBean.ListBean addBean = new JobYearTypeResultBean.ListBean();
            addBean.setCategoryName("不限");
            addBean.setId(-1);
            jobYearResultList.add(0, addBean);
            JobYearTypeList = jobYearResultList;
            for (int i = 0; i < JobYearTypeList.size(); i++) {
                JobYearTypeResultBean.ListBean bean = JobYearTypeList.get(i);
                strList.add(bean.getCategoryName());
                //和选中的id做比较，设置选中的条目
                if (jobYearSelectId == bean.getId()) {
                    // If no id matches, the position keeps its previous value, 0 (不限) on first
                    // load.
                    jobYearSelectPosition = i;
                }
            }
            String[] strings = new String[strList.size()];
            jobYearArray = strList.toArray(strings);
            // The adapter gets the names, the beans, the saved id and the index, and
            // notifyDataSetChanged redraws both rows with them.
            adapter.setJobYearArray(jobYearArray, JobYearTypeList, jobYearSelectId, jobYearSelectPosition);
            adapter.notifyDataSetChanged();
        }
    }

    //------------------------施工经验------------------------
    //------------------------最大规模------------------------
    List<String> maxMoneyNameList = new ArrayList<>();
    String[] maxMoneyArray;//数据
    List<CommonTypeResultBean.ListBean> maxMoneyTypeList = new ArrayList<>();
    int maxMoneySelectPosition = 0;

    /**
     * Same build as for job years, keyed on bean's bigAmount, but the adapter receives no selected
     * id, only the index.
     */
    @Override
    public void showMaxMoneyTypeData(CommonTypeResultBean resultData) {
        //取之前的id
        int maxMoneySelectId = bean.getBigAmount();
        if (resultData != null && resultData.getList() != null && resultData.getList().size() > 0) {
            CommonTypeResultBean.ListBean listBean = resultData.getList().get(0);
            List<CommonTypeResultBean.ListBean> maxMoneyResultList = listBean.getChildren();
            CommonTypeResultBean.ListBean addBean = new CommonTypeResultBean.ListBean();
            addBean.setCategoryName("不限");
            addBean.setId(-1);
            maxMoneyResultList.add(0, addBean);
            maxMoneyTypeList = maxMoneyResultList;
            for (int i = 0; i < maxMoneyTypeList.size(); i++) {
                CommonTypeResultBean.ListBean bean = maxMoneyTypeList.get(i);
                maxMoneyNameList.add(bean.getCategoryName());
                //和选中的id做比较，设置选中的条目
                if (maxMoneySelectId == bean.getId()) {
                    maxMoneySelectPosition = i;
                }
            }
            String[] strings = new String[maxMoneyNameList.size()];
            maxMoneyArray = maxMoneyNameList.toArray(strings);
            adapter.setMaxMoneyArray(maxMoneyArray, maxMoneyTypeList, maxMoneySelectPosition);
            adapter.notifyDataSetChanged();
        }
    }

    //------------------------最大规模------------------------
    //------------------------垫资范围------------------------
    List<String> advanceMoneyNameList = new ArrayList<>();
    String[] advanceMoneyArray;//数据
    List<CommonTypeResultBean.ListBean> advanceMoneyTypeList = new ArrayList<>();
    int advanceMoneySelectPosition = 0;

    /**
     * Same build again for 垫资范围, matched against bean's openMoney; the logs record the saved id
     * and the matched index.
     */
    @Override
    public void showAdvanceMoneyTypeData(CommonTypeResultBean resultData) {
        //取之前的id
        int advanceMoneySelectId = bean.getOpenMoney();
        LogUtils.e(mTag + "showAdvanceMoneyTypeData--advanceMoneySelectId:" + advanceMoneySelectId);
        if (resultData != null && resultData.getList() != null && resultData.getList().size() > 0) {
            CommonTypeResultBean.ListBean listBean = resultData.getList().get(0);
            List<CommonTypeResultBean.ListBean> advanceMoneyResultList = listBean.getChildren();
            CommonTypeResultBean.ListBean addBean = new CommonTypeResultBean.ListBean();
            addBean.setCategoryName("不限");
            addBean.setId(-1);
            advanceMoneyResultList.add(0, addBean);
            advanceMoneyTypeList = advanceMoneyResultList;
            for (int i = 0; i < advanceMoneyTypeList.size(); i++) {
                CommonTypeResultBean.ListBean bean = advanceMoneyTypeList.get(i);
                advanceMoneyNameList.add(bean.getCategoryName());
                //和选中的id做比较，设置选中的条目
                if (advanceMoneySelectId == bean.getId()) {
                    advanceMoneySelectPosition = i;
                    LogUtils.e(mTag + "showAdvanceMoneyTypeData--advanceMoneySelectPosition:" + advanceMoneySelectPosition);
                }
            }
            String[] strings = new String[advanceMoneyNameList.size()];
            advanceMoneyArray = advanceMoneyNameList.toArray(strings);
            adapter.setAdvanceMoneyArray(advanceMoneyArray, advanceMoneyTypeList, advanceMoneySelectPosition);
            adapter.notifyDataSetChanged();
        }
    }
    //------------------------垫资范围------------------------

    //------------------------处理回调------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // setBeanValue runs for every result, even canceled ones, before any handler below calls
        // notifyDataSetChanged on the rows.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");
        //刷新下数据，保证位置
        adapter.setBeanValue();
        //队伍选择的回调
        if (requestCode == TEAM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleTeamSelectResult(data);
        }
        //设备要求的回调
        if (requestCode == DEVICE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleDeviceResult(data);
        }
        //材料要求的回调
        if (requestCode == MATERIAL_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleMaterialResult(data);
        }

    }

    /**
     * A non-empty "MaterialList" replaces the material tree; a null or empty one sets an empty
     * list, not null, so setBean's size check leaves out the 材料 tag either way.
     */
    private void handleMaterialResult(Intent data) {
        // Unchecked cast of a Serializable extra; the picker must put a List of MaterialTreeBean
        // under this key, or a ClassCastException can surface when elements are read.
        List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean> materialList = (List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean>) data.getSerializableExtra("MaterialList");
        LogUtils.e(mTag + "handleMaterialResult--" + materialList);
        if (materialList != null && materialList.size() > 0) {
            if (materialList != null && materialList.size() > 0) {
                LogUtils.e(mTag + "onActivityResult--Name:" + materialList.get(0).getCategoryName());
                LogUtils.e(mTag + "onActivityResult--materialList:" + materialList);
                // This local Gson only serializes the list for the log line and does not touch the
                // shared field.
                Gson gson = new Gson();
                String s = gson.toJson(materialList);
                LogUtils.e(mTag + "s--" + s);
                bean.setMaterialTree(materialList);
                adapter.notifyDataSetChanged();
            }
        } else {
            LogUtils.e(mTag + "materialList空");
            List<ProjectInfoBean.WorkInfoListVosBean.MaterialTreeBean> nullList = new ArrayList<>();
            bean.setMaterialTree(nullList);
            adapter.notifyDataSetChanged();
        }
        //---------------编辑改变最终选的材料原产地------------------------
        //适配器有回显的数据，原来用的原来，用设置每一个对应材料的原产地的滑动tag标签，原来的加上动过原产地的不编辑
        List<MaterialTypeResultBean.ListBean> originList = (List<MaterialTypeResultBean.ListBean>) data.getSerializableExtra("OriginList");
        if (originList != null && originList.size() > 0) {
            LogUtils.e(mTag + "onActivityResult--originList:" + originList.get(0).getCategoryName());
            LogUtils.e(mTag + "onActivityResult--originList:" + originList.toString());
            adapter.setMaterialOriginList(originList);
        }
        //---------------编辑改变最终选的材料原产地------------------------
    }


    /**
     * A non-empty "EquipmentsList" replaces the equipment tree; a null or empty one sets the tree
     * to null, unlike the empty list used for materials. Both make setBean drop the 设备 tag.
     */
    private void handleDeviceResult(Intent data) {
        List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean> equipmentsList = (List<ProjectInfoBean.WorkInfoListVosBean.EquipmentsTreeBean>) data.getSerializableExtra("EquipmentsList");
        LogUtils.e(mTag + "handleDeviceResult--equipmentsList:" + equipmentsList);
        if (equipmentsList != null && equipmentsList.size() > 0) {
            //---------------自带设备回调------------------------
            LogUtils.e(mTag + "handleDeviceResult--equipmentsList.size--" + equipmentsList.size());
            //需要填充数据到服务端需要的bean
            bean.setEquipmentsTree(equipmentsList);
            adapter.notifyDataSetChanged();
        } else {
            //没选了
            bean.setEquipmentsTree(null);
            adapter.notifyDataSetChanged();
        }
    }

    //队伍处理请求结果回调
    private void handleTeamSelectResult(Intent data) {
        selectTeam = "";
        StringBuilder showSelectArea = new StringBuilder();
        //选择结果
        LookTeamRequireInfoRequestBean.TeamTypeBean teamTypeBean = new LookTeamRequireInfoRequestBean.TeamTypeBean();
        List<TeamTypeResultBean.ListBean> result = (List<TeamTypeResultBean.ListBean>) data.
                getSerializableExtra("selectTeamType");
        List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (TeamTypeResultBean.ListBean province : result) {
            for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                //-----------------------设置---------------------
                //二级
                if (city.getChildren() == null) {//父类有两种，一种第二级标题，一种第三层的二级联动标题，所以需要判断一下
                    //二级的是要选中的
                    if (city.isSelect()) {
                        BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                        bean.setCategoryName(province.getCategoryName() + "-" + city.getCategoryName());
                        showSelectArea.append(province.getCategoryName()).append(city.getCategoryName()).append(" | ");
                        teamTypeBean.setCategoryId(city.getId());
                        teamTypeBean.setCategoryName(city.getCategoryName());
                        teamTypeBean.setParentId(city.getParentId());
                        // Comma join without a leading comma. Example: A-B selected, then C-D-E
                        // gives "A-B,C-D-E", and the team type becomes E.
                        if (stringBuilder.toString().isEmpty()) {
                            stringBuilder.append(bean.getCategoryName());
                        } else {
                            stringBuilder.append(",").append(bean.getCategoryName());
                        }
                        bean.setSelected(true);
                        // The entry's id is the top-level node's id, not the id of the selected
                        // leaf.
                        bean.setId(province.getId());
                        childList.add(bean);
                    }

                } else {
                    for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                        if (area.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setCategoryName(province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                            showSelectArea.append(province.getCategoryName()).append(city.getCategoryName()).append(area.getCategoryName()).append(" | ");
                            teamTypeBean.setCategoryId(area.getId());
                            teamTypeBean.setCategoryName(area.getCategoryName());
                            teamTypeBean.setParentId(area.getParentId());
                            bean.setSelected(true);
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                                LogUtils.e(mTag + province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                            } else {
                                stringBuilder.append(",").append(province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                            }
                            bean.setId(province.getId());
                            childList.add(bean);
                        }
                    }
                }
            }
        }
        //stringBuilder赋值
        selectTeam = stringBuilder.toString();
        LogUtils.e(mTag + "onActivityResult--selectTeam:" + selectTeam);
        LogUtils.e(mTag + "onActivityResult--selectTeam--name:" + teamTypeBean.getCategoryName());
        LogUtils.e(mTag + "onActivityResult--selectTeam--id:" + teamTypeBean.getCategoryId());
        //队伍要求这里用teamType，传到服务端
        ProjectInfoBean.WorkInfoListVosBean.TeamTypeBean typeBean = new ProjectInfoBean.WorkInfoListVosBean.TeamTypeBean();
        typeBean.setCategoryName(teamTypeBean.getCategoryName());
        typeBean.setCategoryId(teamTypeBean.getCategoryId());
        typeBean.setParentId(teamTypeBean.getParentId());
        bean.setTeamType(typeBean);

        //二级联动选完后刷新ui的tv显示
        adapter.setSelectTeam(selectTeam);
        adapter.notifyDataSetChanged();
    }
    //------------------------处理回调------------------------
}
