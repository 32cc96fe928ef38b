/*
 * Lets the user edit three basic requirements for a team search (team category, job location and
 * years of work) and returns them to the caller as JSON. The caller passes the current
 * requirements as a JSON string, which is parsed once and used to fill the labels and preselect
 * the job year. Each pick is written straight into the bean held by CompanyCacheService, whether
 * it comes from one of the two picker activities or from the job-year spinner. Meanwhile
 * selectTeam, selectAreas and jobYearSelectId record what was picked in this session. On save,
 * those fields and the incoming bean are checked, and then the cached bean is serialized and
 * handed back.
 */
package com.tormevex.feature_company.ui.activity.teamrequiremanage.insertmodify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.gson.Gson;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.local.CompanyCacheService;
import com.tormevex.feature_company.mvp.contract.type.JobYearTypeContract;
import com.tormevex.feature_company.mvp.presenter.type.JobYearTypePresenter;
import com.tormevex.feature_company.ui.activity.type.CityAreaSelectActivity;
import com.tormevex.feature_company.ui.activity.type.TeamTypeSelectActivity;
import com.tormevex.feature_company.ui.activity.type.bean.BusinessConditionResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.City;
import com.tormevex.feature_company.ui.activity.type.bean.JobYearTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.JobYearTypeResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the job-year contract view so that the presenter created in initData can deliver the
 * option list to showJobYearTypeData.
 */
public class TeamBasicRequireActivity extends BaseUICheckActivity implements View.OnClickListener, JobYearTypeContract.View {
    /**
     * Extra key for the incoming JSON. startActivityForResult writes it and getIntentData reads
     * it.
     */
    private static final String BEAN = "bean";
    /**
     * Request codes that onActivityResult uses to tell an area pick (10) from a team-type pick
     * (20). They only need to differ from each other.
     */
    private static final int AREA_REQUESTCODE = 10;
    private static final int TEAM_REQUESTCODE = 20;
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;

    private TextView tv_team_type;
    private RelativeLayout item_team_type;

    Spinner spinner;
    private RelativeLayout item_team_year;

    private TextView tv_location;
    private RelativeLayout item_location;

    private LinearLayout item_content;
    private TextView tv_cancel;
    private TextView tv_save;

    /**
     * Requirements passed in by the caller. They supply the first labels, the spinner's preset
     * position and a fallback in the save checks, but this object is never written to or returned.
     */
    LookTeamRequireInfoRequestBean lookTeamRequireInfoRequestBean;
    /**
     * Created in getIntentData and reused by handleData to serialize the result.
     */
    Gson gson;

    JobYearTypePresenter mPresenter;
    /**
     * Comma-joined path names of the picked team types, such as "A-B,C-D-E". Built in
     * handleTeamSelectResult and handed back to the picker the next time it opens.
     */
    String  selectTeam;
    /**
     * Comma-joined path names of the picked areas, built in handleAreaSelectResult and handed back
     * to the area picker the next time it opens.
     */
    String  selectAreas;
    /**
     * Display names for the spinner, kept in the same order as JobYearTypeList so that one spinner
     * position indexes both.
     */
    List<String> strList=new ArrayList<>();
    List<JobYearTypeResultBean.ListBean> JobYearTypeList=new ArrayList<>();
    String[] jobYearArray;
    /**
     * Id of the job year picked in this session. The value 0 means nothing was picked, and
     * handleData treats that as missing unless the incoming bean has a job year.
     */
    int jobYearSelectId;
    String jobYearSelectStr;
    /**
     * Index in JobYearTypeList of the incoming job year. It stays 0 when no id matches.
     */
    int jobYearSelectPosition=0;

    @Override
    public int setLayout() {
        return R.layout.company_activity_team_basic_require;
    }
    /**
     * Binds the views and routes every clickable row and button to onClick. The job-year spinner
     * gets its listener later, in initSpinner, once options exist.
     */
    @Override
    public void initView() {
        iv_title_left = (ImageButton)findViewById(R.id.iv_title_left);
        tv_title_center = (TextView)findViewById(R.id.tv_title_center);
        tb_center = (Toolbar)findViewById(R.id.tb_center);

        tv_team_type = (TextView)findViewById(R.id.tv_team_type);
        item_team_type = (RelativeLayout)findViewById(R.id.item_team_type);

        spinner = (Spinner)findViewById(R.id.spinner);
        item_team_year = (RelativeLayout)findViewById(R.id.item_team_year);

        tv_location = (TextView)findViewById(R.id.tv_location);
        item_location = (RelativeLayout)findViewById(R.id.item_location);

        item_content = (LinearLayout)findViewById(R.id.item_content);
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        tv_save = (TextView)findViewById(R.id.tv_save);

        tv_title_center.setText("寻找队伍基本要求");

        iv_title_left.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        item_team_type.setOnClickListener(this);
        item_location.setOnClickListener(this);
    }

    @Override
    protected void initListener(){

    }
    /**
     * The spinner reports a selection once an adapter is attached, without any user action. This
     * flag swallows that first callback when the incoming bean already has a job year, so only
     * later picks set jobYearSelectId and write the job year to the cache.
     */
    boolean isFirstSpinnerSelect=true;
    /**
     * Starts the job-year request before parsing the intent. showJobYearTypeData reads
     * lookTeamRequireInfoRequestBean, so the presenter's callback must come after getIntentData
     * has set it.
     */
    @Override
    protected void initData() {
        mPresenter=new JobYearTypePresenter(this);
        getData();

        /**
         * 获取传递的数据
         */
        getIntentData();
    }
    /**
     * Asks the presenter for the options under the category code job_year. The answer arrives in
     * showJobYearTypeData.
     */
    private void getData() {
        JobYearTypeRequestBean requestBean=new JobYearTypeRequestBean();
        requestBean.setCategoryCode("job_year");
        mPresenter.requestJobYearType(requestBean);
    }

    /**
     * Parses the JSON passed under BEAN into lookTeamRequireInfoRequestBean and shows it. Gson
     * returns null for a null string, and setViewInfo ignores a null bean.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if(intent!=null){
            String bean = intent.getStringExtra(BEAN);
             gson = new Gson();
             lookTeamRequireInfoRequestBean = gson.fromJson(bean, LookTeamRequireInfoRequestBean.class);
            LogUtils.e(mTag+"lookTeamRequireInfoRequestBean:"+lookTeamRequireInfoRequestBean);
            setViewInfo(lookTeamRequireInfoRequestBean);
        }
    }

    /**
     * Fills the team-type and location labels from the incoming bean and turns them black. The job
     * year is shown later by the spinner. A label keeps its layout text when its field is null or
     * the address list is empty.
     */
    private void setViewInfo(LookTeamRequireInfoRequestBean lookTeamRequireInfoRequestBean) {
        if(lookTeamRequireInfoRequestBean==null){
            return;
        }
        if(lookTeamRequireInfoRequestBean.getTeamType()!=null){
            UIUtils.setText(tv_team_type,lookTeamRequireInfoRequestBean.getTeamType().getCategoryName());
            UIUtils.setTextColor(tv_team_type, "#000000");
        }
        List<LookTeamRequireInfoRequestBean.JobAddressBean> jobAddress = lookTeamRequireInfoRequestBean.getJobAddress();
        if(jobAddress!=null && jobAddress.size()>0){
            StringBuilder showSelectArea = new StringBuilder();
            for(int i=0;i<jobAddress.size();i++){
                String cName = jobAddress.get(i).getName();
                // Each name gets a trailing "| ", so the last two characters are cut afterwards.
                // Names A and B give "A| B| " and then "A| B".
                showSelectArea.append(cName + "| ");
            }
            if (showSelectArea.toString().endsWith("| ")) {
                UIUtils.setText(tv_location, showSelectArea.substring(0, showSelectArea.toString().length() - 2));
                UIUtils.setTextColor(tv_location, "#000000");
            } else {
                UIUtils.setText(tv_location, showSelectArea.toString());
                UIUtils.setTextColor(tv_location, "#000000");
            }
        }
    }

    /**
     * Launches this screen with the requirements as a JSON string. The string is stored as a
     * Serializable extra, which getStringExtra in getIntentData still reads as a String. The
     * context must be an AppCompatActivity because the cast is unchecked, and the result reaches
     * that activity's onActivityResult with requestCode.
     */
    public static void startActivityForResult(Context mContext, int requestCode, String bean) {
        Intent intent = new Intent(mContext, TeamBasicRequireActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN,bean);
        intent.putExtras(bundle);
        ((AppCompatActivity) mContext).startActivityForResult(intent,requestCode);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Back and cancel finish without setResult, so the caller sees RESULT_CANCELED. Picks
        // already written to the cache are not rolled back here.
        if (i == R.id.iv_title_left) {
//不处理保存
            finish();
        } else if (i == R.id.tv_cancel) {
//不处理保存
            finish();
        } else if (i == R.id.item_team_type) {
            // selectTeam is null until a team pick has come back in this session, so the incoming
            // bean's team type is not passed to the picker.
            TeamTypeSelectActivity.startActivityForResult(mContext, TEAM_REQUESTCODE, 1,selectTeam);
        } else if (i == R.id.item_location) {
            // Likewise, selectAreas stays null until an area pick has come back, so the incoming
            // addresses are not passed to the area picker.
            CityAreaSelectActivity.startActivityForResult(mContext, AREA_REQUESTCODE, 1, 3,selectAreas);
        } else if (i == R.id.tv_save) {
            // handleData finishes the activity only when all three checks pass. A field passes if
            // it was picked in this session or was present in the incoming bean, and the first
            // missing one shows a toast and stops the save.
            handleData();
        }
    }
    //保存处理
    private void handleData() {
        //判断
        if(StringUtils.isNull(selectTeam) && lookTeamRequireInfoRequestBean.getTeamType()==null){
            ToastUtils.showLongToast("请选择队伍类别");
            return;
        }
        if(StringUtils.isNull(selectAreas) && lookTeamRequireInfoRequestBean.getJobAddress()==null){
            ToastUtils.showLongToast("请选择工作地址");
            return;
        }
        if(jobYearSelectId==0 && lookTeamRequireInfoRequestBean.getJobYear()==0){
            ToastUtils.showLongToast("请选择施工年限");
            return;
        }
        // The returned data is the cached bean, not lookTeamRequireInfoRequestBean. A value that
        // passed a check only through the incoming bean therefore appears in the result only if
        // the cache already holds it.
        LookTeamRequireInfoRequestBean infoRequestBean = CompanyCacheService.getLookTeamRequireInfo(mContext);
        LogUtils.e(mTag+infoRequestBean.toString());
        // gson was created in getIntentData. The JSON goes back under the key BasicBean with
        // RESULT_OK.
        String jsonStr = gson.toJson(infoRequestBean);
        ToastUtils.showLongToast("保存成功");
        Intent intent = new Intent();
        intent.putExtra("BasicBean",jsonStr);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }



    /**
     * Builds the spinner from the children of the first list entry and preselects the incoming job
     * year. For example, an incoming jobYear of 7 and children with ids 5, 7 and 9 give
     * jobYearSelectPosition 1; if no id matches, it stays 0. An empty or null list returns before
     * the spinner gets an adapter, so no job year can be picked and a save then needs the incoming
     * one.
     */
    @Override
    public void showJobYearTypeData(JobYearTypeResultBean resultData) {
        checkResultData(resultData);

        //默认选中
        int jobYear = lookTeamRequireInfoRequestBean.getJobYear(); //获取的默认选中id
        if(resultData!=null) {
            if(resultData.getList()!=null && resultData.getList().size()>0){
                JobYearTypeResultBean.ListBean listBean = resultData.getList().get(0);
                JobYearTypeList = listBean.getChildren();
            }else{
                return;
            }
            // Collects names in list order. When several ids match the incoming job year, the last
            // match wins.
            for(int i=0;i<JobYearTypeList.size();i++){
                JobYearTypeResultBean.ListBean bean = JobYearTypeList.get(i);
                String  categoryName=bean.getCategoryName();
                strList.add(categoryName);

                //判断获取的数据
                if(jobYear==bean.getId()){
                    jobYearSelectPosition=i;
                }
            }
            String[] strings = new String[strList.size()];
            jobYearArray=strList.toArray(strings);
            //加载数据到spinner
            initSpinner();
            // Runs after initSpinner's setSelection(0), so the preset position replaces 0. The
            // listener's first callback then goes through isFirstSpinnerSelect.
            spinner.setSelection(jobYearSelectPosition, true);
        }


    }

    /**
     * Attaches an adapter over jobYearArray using the module's item and dropdown layouts, so
     * jobYearArray must be filled before this is called.
     */
    private void initSpinner() {
        ArrayAdapter<String> starAdapter = new ArrayAdapter<>(mContext, R.layout.company_item_spinner_select, jobYearArray);
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown);
        spinner.setAdapter(starAdapter);
        //设置默认选择项
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());    //设置监听
    }

    /**
     * Copies each counted pick into jobYearSelectId, jobYearSelectStr and the cached bean.
     * Position p indexes JobYearTypeList because the adapter's array was built from it in the same
     * order.
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int p, long id) {
            LogUtils.e(mTag+"MySelectedListener--isFirstSpinnerSelect:"+isFirstSpinnerSelect);
            // The first callback is ignored when the incoming bean has a job year, so the preset
            // position applied in showJobYearTypeData never reaches the cache. That job year only
            // counts through the checks in handleData. Without one, the shown item is taken.
            if(isFirstSpinnerSelect){
                //设置不是第一次
                isFirstSpinnerSelect=false;
                if(lookTeamRequireInfoRequestBean.getJobYear()!=0){
                    return;
                }
            }
               jobYearSelectId = JobYearTypeList.get(p).getId();
               jobYearSelectStr = JobYearTypeList.get(p).getCategoryName();
                LogUtils.e(mTag+"选择的是：" + JobYearTypeList.get(p).getId() + "   " + JobYearTypeList.get(p).getCategoryName());
                //给LookTeamRequire对象set施工年限值和字符串
                LookTeamRequireInfoRequestBean infoRequestBean = CompanyCacheService.getLookTeamRequireInfo(mContext);
                infoRequestBean.setJobYear(JobYearTypeList.get(p).getId());
                infoRequestBean.setJobYearStr(JobYearTypeList.get(p).getCategoryName());
                CompanyCacheService.setLookTeamRequireInfo(mContext,infoRequestBean);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag+"onActivityResult");
        /**
         * 获取队伍类别选择结果
         */
        if(requestCode==TEAM_REQUESTCODE && resultCode==Activity.RESULT_OK && data!=null){
            handleTeamSelectResult(data);
        }
        if(requestCode==AREA_REQUESTCODE && resultCode==Activity.RESULT_OK && data!=null){
            handleAreaSelectResult(data);
        }
    }

    /**
     * Walks the picker's tree of up to three levels. A second-level node without children counts
     * itself when selected; otherwise its selected third-level nodes count. teamTypeBean is
     * overwritten for each selected node, so only the last one in walk order reaches the label and
     * the cache, while selectTeam lists all of them. For example, picks A>B and C>D>E give
     * selectTeam "A-B,C-D-E" and a team type of E.
     */
    private void handleTeamSelectResult(Intent data) {
        selectTeam = "";
        StringBuilder showSelectArea = new StringBuilder();
        LookTeamRequireInfoRequestBean.TeamTypeBean teamTypeBean = new LookTeamRequireInfoRequestBean.TeamTypeBean();
        // The cast is unchecked, so the picker must send a List of TeamTypeResultBean.ListBean
        // under selectTeamType.
        List<TeamTypeResultBean.ListBean> result = (List<TeamTypeResultBean.ListBean>) data.getSerializableExtra("selectTeamType");
        LogUtils.e(mTag + "onActivityResult---result:" + result);
        List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        // 一级类别
        for (TeamTypeResultBean.ListBean province : result) {
            // 二级类别
            for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                if (city.getChildren() == null) {
                    if (city.isSelect()) {
                        BusinessConditionResultBean.ListBean.ChildrenBean childrenBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                        childrenBean.setCategoryName(province.getCategoryName() + "-" + city.getCategoryName());
                        showSelectArea.append(province.getCategoryName() + city.getCategoryName() + " | ");
                        teamTypeBean.setCategoryId(city.getId());
                        teamTypeBean.setCategoryName(city.getCategoryName());
                        // The comma goes only between entries, so a single pick produces no
                        // separator.
                        if (stringBuilder.toString().isEmpty()) {
                            stringBuilder.append(childrenBean.getCategoryName());
                        } else {
                            stringBuilder.append("," + childrenBean.getCategoryName());
                        }
                        childrenBean.setSelected(true);
                        childrenBean.setId(province.getId());
                        childList.add(childrenBean);
                    }
                } else {// 三级
                    for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                        if (area.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean childrenBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            childrenBean.setCategoryName(province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                            showSelectArea.append(province.getCategoryName() + city.getCategoryName() + area.getCategoryName() + " | ");
                            teamTypeBean.setCategoryId(area.getId());
                            teamTypeBean.setCategoryName(area.getCategoryName());
                            childrenBean.setSelected(true);
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(childrenBean.getCategoryName());
                            } else {
                                stringBuilder.append("," + childrenBean.getCategoryName());
                            }
                            childrenBean.setId(province.getId());
                            childList.add(childrenBean);
                        }
                    }
                }
            }
        }
        selectTeam = stringBuilder.toString();
        LogUtils.e(mTag + "onActivityResult--selectTeam:" + selectTeam);
        UIUtils.setText(tv_team_type, teamTypeBean.getCategoryName());
        UIUtils.setTextColor(tv_team_type, "#000000");
        //set
        LookTeamRequireInfoRequestBean infoRequestBean = CompanyCacheService.getLookTeamRequireInfo(mContext);
        infoRequestBean.setTeamType(teamTypeBean);
        CompanyCacheService.setLookTeamRequireInfo(mContext,infoRequestBean);
    }

    /**
     * Uses the same walk as the team handler, over City nodes, but every selected node becomes its
     * own JobAddressBean, so the cache gets the full list. Each entry holds the ids of the
     * second-level node's parent and the node itself, plus the third-level id when there is one,
     * and a name made of the level names joined with no separator. For example, picking province
     * P, city C and area X gives cityIds [C's parent id, C's id, X's id] and the name "PCX".
     */
    private void handleAreaSelectResult(Intent data) {
        selectAreas = "";
        StringBuilder showSelectArea = new StringBuilder();
        List<LookTeamRequireInfoRequestBean.JobAddressBean> jobAreasBeanList= new ArrayList<>();
        List<City> result = (List<City>) data.getSerializableExtra("selectProvinces");
        LogUtils.e(mTag + "onActivityResult---result:" + result);
        List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        // 一级地区
        for (City province : result) {
            // 二级地区
            for (City city : province.getChildren()) {
                if (city.getChildren() == null) {
                    if (city.isSelect()) {
                        BusinessConditionResultBean.ListBean.ChildrenBean childrenBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                        childrenBean.setCategoryName(province.getName() + "-" + city.getName());
                        showSelectArea.append(province.getName() + city.getName() + " | ");
                        //组装
                        LookTeamRequireInfoRequestBean.JobAddressBean jobAreasBean= new LookTeamRequireInfoRequestBean.JobAddressBean();
                        List<Integer> pcList = new ArrayList<>();
                        pcList.add(city.getParentId());
                        pcList.add(city.getId());
                        jobAreasBean.setCityIds(pcList);
                        jobAreasBean.setName(province.getName()+city.getName());
                        jobAreasBeanList.add(jobAreasBean);

                        if (stringBuilder.toString().isEmpty()) {
                            stringBuilder.append(childrenBean.getCategoryName());
                        } else {
                            stringBuilder.append("," + childrenBean.getCategoryName());
                        }
                        childrenBean.setSelected(true);
                        childrenBean.setId(province.getId());
                        childList.add(childrenBean);
                    }
                } else {// 三级
                    for (City area : city.getChildren()) {
                        if (area.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean childrenBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            childrenBean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                            showSelectArea.append(province.getName() + city.getName() + area.getName() + " | ");
                            //组装
                            LookTeamRequireInfoRequestBean.JobAddressBean jobAreasBean= new LookTeamRequireInfoRequestBean.JobAddressBean();
                            List<Integer> pcList = new ArrayList<>();
                            pcList.add(city.getParentId());
                            pcList.add(city.getId());
                            pcList.add(area.getId());
                            jobAreasBean.setCityIds(pcList);
                            jobAreasBean.setName(province.getName()+city.getName()+area.getName());
                            jobAreasBeanList.add(jobAreasBean);

                            childrenBean.setSelected(true);
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(childrenBean.getCategoryName());
                            } else {
                                stringBuilder.append("," + childrenBean.getCategoryName());
                            }
                            childrenBean.setId(province.getId());
                            childList.add(childrenBean);
                        }
                    }
                }
            }
        }
        selectAreas = stringBuilder.toString();
        LogUtils.e(mTag + "onActivityResult--selectAreas:" + selectAreas);
        // Entries end with " | ", so cutting two characters removes the final "| ". With no picks
        // the text is empty and the label is set to an empty string.
        if (showSelectArea.toString().endsWith("| ")) {
            UIUtils.setText(tv_location, showSelectArea.substring(0, showSelectArea.toString().length() - 2));
            UIUtils.setTextColor(tv_location, "#000000");
        } else {
            UIUtils.setText(tv_location, showSelectArea.toString());
            UIUtils.setTextColor(tv_location, "#000000");
        }
        //set
        LookTeamRequireInfoRequestBean infoRequestBean = CompanyCacheService.getLookTeamRequireInfo(mContext);
        // Replaces the whole address list, so a result with no picks clears the cached addresses.
        infoRequestBean.setJobAddress(jobAreasBeanList);
        CompanyCacheService.setLookTeamRequireInfo(mContext,infoRequestBean);
    }


}
