/*
 * Edits one project record in a form. A positive id from the launching intent loads the record
 * through the presenter, while id 0 starts from an empty bean. Picker screens for engineering type
 * and for project and company areas answer through onActivityResult, and each handler writes both
 * the visible label and the shared projectInfoBean. Saving validates the form, copies the field
 * text into that same bean and hands it to the presenter as an insert when projectId is 0 or as an
 * update otherwise. Presenter callbacks fill the form after a load and close the screen after a
 * successful save.
 */
package com.tormevex.feature_company.ui.activity.projectinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean.CompanyAddressBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean.ProjectAddressBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean.ProveDocBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoUpdateResultBean;
import com.tormevex.feature_company.mvp.contract.ProjectInfoEditContract;
import com.tormevex.feature_company.mvp.presenter.ProjectInfoEditPresenter;
import com.tormevex.feature_company.ui.activity.type.CityAreaSelectActivity;
import com.tormevex.feature_company.ui.activity.type.EngineeringTypeSelectActivity;
import com.tormevex.feature_company.ui.activity.type.bean.BusinessConditionResultBean.ListBean.ChildrenBean;
import com.tormevex.feature_company.ui.activity.type.bean.City;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeResultBean;
import com.tormevex.lib_gys.upload.UploadHelper;
import com.tormevex.lib_gys.utils.GysUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click listener for its own views and as the view side of the edit contract, so the
 * presenter reports results by calling the show methods at the bottom.
 */
public class ProjectInfoEditActivity extends BaseUICheckActivity implements View.OnClickListener, ProjectInfoEditContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    //基础信息
    private EditText et_project_name;
    private RelativeLayout item_project_time;
    private TextView tv_project_time_start;
    private TextView tv_project_time_end;
    private TextView tv_engineering_type;
    private RelativeLayout item_engineering_type;
    private EditText et_project_money;
    private TextView tv_project_location;
    private RelativeLayout item_project_location;
    private EditText et_project_company;
    private TextView tv_company_location;
    private RelativeLayout item_company_location;
    private EditText et_project_desc;
    private ImageView iv_add_professional;
    RecyclerView recyclerview_upload;
    private LinearLayout item_content;
    private TextView tv_cancel;
    private TextView tv_save;
    private PopupWindow pop;

    /**
     * The three request codes differ, so onActivityResult can tell which picker returned a result.
     */
    private static final int SELECT_COMPANY_AREA_REQUEST_CODE = 500;
    private static final int SELECT_PROJECT_AREA_REQUEST_CODE = 400;
    private static final int ENGINEERING_TYPE_REQUEST_CODE = 200;
    private static final String SELECT_AREAS="selectAreas";
    /**
     * Extra key under which the area picker returns its province tree; both area handlers read it.
     */
    private static final String AREA="selectProvinces";
    /**
     * Extra key for the record id: startActivity writes it and getIntentData reads it.
     */
    private static final String ID = "ID";
    private static final String MAX_SELECT_NUM="MAX_SELECT_NUM";
    private int maxSelectNum = 3;
    /**
     * Comma-joined names of the last project-area choice, such as "P-C" or "P-C-A". The string is
     * handed back to the area picker when it is opened again.
     */
    String selectProjectAreas;
    String selectCompanyAreas;
    List<Integer> selectProjectAreaIds = new ArrayList<>();
    List<Integer> selectCompanyAreaIds = new ArrayList<>();
    UploadHelper uploadHelperInstance;
    /**
     * URLs that handleData turns into ProveDocBean entries; uploadImage empties it at the start of
     * each save.
     */
    List<String> imageUrlList = new ArrayList<>();
    ProjectInfoEditPresenter mPresenter;
    /**
     * Zero marks a new record, and getSubmitData uses it to choose insert or update.
     */
    int projectId;
    /**
     * Shared by the pickers, the query callback and handleData; each of them writes into this one
     * object.
     */
    ProjectInfoDetailResultBean projectInfoBean;
    String engineeringType;
    @Override
    public int setLayout() {
        return R.layout.company_activity_team_require_project_info;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        et_project_name = (EditText) findViewById(R.id.et_project_name);
        item_project_time = (RelativeLayout) findViewById(R.id.item_project_time);
        tv_project_time_start = (TextView) findViewById(R.id.tv_project_time_start);
        tv_project_time_end = (TextView) findViewById(R.id.tv_project_time_end);
        tv_engineering_type = (TextView) findViewById(R.id.tv_engineering_type);
        item_engineering_type = (RelativeLayout) findViewById(R.id.item_engineering_type);
        et_project_money = (EditText) findViewById(R.id.et_project_money);
        tv_project_location = (TextView) findViewById(R.id.tv_project_location);
        item_project_location = (RelativeLayout) findViewById(R.id.item_project_location);
        et_project_company = (EditText) findViewById(R.id.et_project_company);
        tv_company_location = (TextView) findViewById(R.id.tv_company_location);
        item_company_location = (RelativeLayout) findViewById(R.id.item_company_location);
        et_project_desc = (EditText) findViewById(R.id.et_project_desc);
        iv_add_professional = (ImageView) findViewById(R.id.iv_add_professional);
        recyclerview_upload = (RecyclerView) findViewById(R.id.recyclerview_upload);
        item_content = (LinearLayout) findViewById(R.id.item_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_save = (TextView) findViewById(R.id.tv_save);

        tv_title_center.setText("项目信息");
        iv_title_left.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_project_time_start.setOnClickListener(this);
        tv_project_time_end.setOnClickListener(this);
        item_engineering_type.setOnClickListener(this);
        item_project_location.setOnClickListener(this);
        item_company_location.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        uploadHelperInstance = UploadHelper.getInstance();
        // The presenter must exist before getIntentData runs, because a non-zero id sends the
        // query at once.
        mPresenter = new ProjectInfoEditPresenter(this);
        getIntentData();



    }

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, ProjectInfoEditActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, so opening the screen without an id behaves as
            // creating a new record.
            projectId = intent.getIntExtra(ID, 0);
            if(projectId==0){
                // A new record gets an empty bean at once, so pickers and save can write into it
                // without waiting for a query.
                projectInfoBean=new ProjectInfoDetailResultBean();
            }
            else {
                // For an existing record the bean stays null until showProjectInfoQueryData
                // arrives.
                getData();
            }
        }
    }


    @Override
    protected void initListener() {
    }


    @Override
    public void onClick(View v) {

        // The back button and cancel both close the screen without saving; only tv_save goes
        // through validation.
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();

        } else if (id == R.id.tv_cancel) {
            finish();

        } else if (id == R.id.tv_save) {
            handleData();

        } else if (id == R.id.tv_project_time_start) {

            // The argument picks the target label: 0 for the start field, 1 for the end field.
            showTimePick(0);

        } else if (id == R.id.tv_project_time_end) {
            showTimePick(1);

        } else if (id == R.id.item_engineering_type) {
            // The result comes back to onActivityResult under ENGINEERING_TYPE_REQUEST_CODE.
            EngineeringTypeSelectActivity.startActivityForResult(mContext,ENGINEERING_TYPE_REQUEST_CODE,3,engineeringType);

        }else if (id == R.id.item_project_location) {
            // The previous comma-joined choice is passed in. Project and company areas use
            // different request codes, so each result goes to its own handler.
            CityAreaSelectActivity.startActivityForResult(mContext,SELECT_PROJECT_AREA_REQUEST_CODE,3, 1,selectProjectAreas);

        }
        else if (id == R.id.item_company_location) {
            CityAreaSelectActivity.startActivityForResult(mContext,SELECT_COMPANY_AREA_REQUEST_CODE,3, 1,selectCompanyAreas);

        }

    }

    /**
     * 日期弹框相关
     * 0-开始日期
     * 1-结束日期
     * @param type
     */
    private void showTimePick(final int type) {
        // A new picker is built on each tap; the anonymous listener captures type to know which
        // label to fill.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The full timestamp goes to the log, while the label keeps only part of it.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = format.format(date);
                LogUtils.e(mTag + time);
                if (type == 0) {
                    // substring(0, 7) of the "yyyy-MM-dd HH:mm:ss" text keeps the year, dash and
                    // month, that is "yyyy-MM". The field therefore stores month precision.
                    UIUtils.setText(tv_project_time_start, time.substring(0, 7));
                    UIUtils.setTextColor(tv_project_time_start, "#323233");
                } else if (1 == type) {
                    UIUtils.setText(tv_project_time_end, time.substring(0, 7));
                    UIUtils.setTextColor(tv_project_time_end, "#323233");
                }
            }
        }).build();
        pvTime.show();
    }

    private void handleData() {
        // Empties imageUrlList first, so the proof-document list built below starts fresh on each
        // save.
        uploadImage();
        // Checks run in this order: name, engineering type, description, loaded bean, then amount.
        // The first failure shows its prompt and stops the save.
        if(checkEditTextInput(et_project_name,"请填写项目名称")){return;}
        // The label still holding its prompt text means no type was chosen, because the
        // engineering handler and the query callback both overwrite it.
        if("请选择项目所属工程类别".equals(UIUtils.getText(tv_engineering_type))){ToastUtils.showLongToast("请选择项目所属工程类别");return;}

        if(checkEditTextInput(et_project_desc,"请填写工程描述")){return;}
        // The bean is null only when an existing record was requested and its query result has not
        // arrived yet; the save then waits until the record is loaded.
        if(projectInfoBean==null){
            ToastUtils.showLongToast("数据加载中，请稍后");
            return;
        }
        // These setters run before the amount is parsed. If parsing fails, the bean already holds
        // the new text, but nothing is sent.
        projectInfoBean.setProjectName(UIUtils.getEditText(et_project_name));
        projectInfoBean.setCompanyName(UIUtils.getEditText(et_project_company));
        projectInfoBean.setStartTime(UIUtils.getText(tv_project_time_start));
        projectInfoBean.setEndTime(UIUtils.getText(tv_project_time_end));
        try {
            // Integer.parseInt rejects empty text, decimals such as "12.5" and values beyond the
            // int range; each of these shows the amount prompt and stops.
            projectInfoBean.setProjectAmount(Integer.parseInt(UIUtils.getEditText(et_project_money)));
        } catch (NumberFormatException e) {
            ToastUtils.showLongToast("请填写项目金额");
            return;
        }
        projectInfoBean.setProjectDesc(UIUtils.getEditText(et_project_desc));
        // Each URL becomes one ProveDocBean. The list is set even when empty, so it replaces any
        // proof documents loaded with the record.
        List<ProveDocBean> uploadImageList=new ArrayList<>();
        if(imageUrlList.size()>0){

            for(int i=0;i<imageUrlList.size();i++){
                ProveDocBean bean=new ProveDocBean();
                bean.setUrl(imageUrlList.get(i));
                uploadImageList.add(bean);
            }
        }
        projectInfoBean.setProveDoc(uploadImageList);

        getSubmitData();
    }

    private void getSubmitData(){

        // projectId stays fixed for the life of the screen, so a record opened with an id is
        // always updated and never inserted.
        if(projectId==0) {
            mPresenter.requestProjectInfoInsert(projectInfoBean);
        }else{
            mPresenter.requestProjectInfoUpdate(projectInfoBean);

        }

    }


    private void getData() {

        // Only the id goes into the query; the presenter's answer arrives in
        // showProjectInfoQueryData.
        ProjectInfoDetailRequestBean bean=new ProjectInfoDetailRequestBean();
        bean.setId(projectId);
        mPresenter.requestProjectInfoQuery(bean);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag+"onActivityResult");
        // The three checks are independent. A cancelled picker or a result without data is ignored
        // and leaves the form as it was.
        if (requestCode == SELECT_PROJECT_AREA_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            handleProjectAreaSelectResult(data);
        }
        if (requestCode == SELECT_COMPANY_AREA_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            handleCompanyAreaSelectResult(data);
        }

        if (requestCode == ENGINEERING_TYPE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            handleEngineeringSelectResult(data);
        }

    }


    private void handleEngineeringSelectResult(Intent data) {

        // The picker returns the whole top-level type list with selection flags, not just the
        // chosen entries.
        List<EngineeringTypeResultBean.ListBean> list= (List<EngineeringTypeResultBean.ListBean>) data.getSerializableExtra("EngineeringList");
        LogUtils.e(mTag+"handleEngineeringSelectResult--"+list.toString());
        StringBuilder sbEngineeringType=new StringBuilder();

        if (list != null && list.size()>0) {
            for(int i=0;i<list.size();i++){

                EngineeringTypeResultBean.ListBean oneLevelBean=list.get(i);
                // For a selected top-level type with children, only its selected children are
                // named. A selected type without children is named itself.
                if(oneLevelBean.isSelected()) {
                    List<EngineeringTypeResultBean.ListBean> children = oneLevelBean.getChildren();
                    if (children != null && children.size() > 0) {
                        for (int t = 0; t < children.size(); t++) {

                            EngineeringTypeResultBean.ListBean twoLevelBean = children.get(t);
                            if (twoLevelBean.isSelected()) {

                                LogUtils.e(mTag+"二级：" + twoLevelBean.getCategoryName() + "  " + twoLevelBean.getId());
                               // Each name is followed by " | ", so two picks give "A | B | "
                               // before GysUtils.getReplaceLine is applied.
                               sbEngineeringType.append(twoLevelBean.getCategoryName()).append(" | ");
                            }


                        }


                    } else {
                        LogUtils.e(mTag+"一级：" + oneLevelBean.getCategoryName() + "  " + oneLevelBean.getId());
                        sbEngineeringType.append(oneLevelBean.getCategoryName()).append(" | ");
                    }

                }
                // The label and the bean's project type are rewritten after every top-level item.
                // The text left after the last pass covers every selected entry.
                String replaceLine = GysUtils.getReplaceLine(sbEngineeringType.toString());
                LogUtils.e(mTag+"工程类别："+replaceLine);
                UIUtils.setText(tv_engineering_type,replaceLine);
                UIUtils.setTextColor(tv_engineering_type, "#323233");
                projectInfoBean.setProjectType(replaceLine);




            }



        }
    }

    /**
     * 准备数据去填充发布信息
     */
    private void handleProjectAreaSelectResult(@Nullable Intent data) {
        // Reset first, so a result without a usable list clears the earlier selection string.
        selectProjectAreas="";
        StringBuilder showSelectArea=new StringBuilder();
        List<ProjectAddressBean> jobAreasBeanList=new ArrayList<>();
        List<City> result = (List<City>) data.getSerializableExtra(AREA);
        LogUtils.e(mTag+"onActivityResult---工程地址result:"+ result);
        if (result != null && result.size() > 0) {
            List<ChildrenBean> childList=new ArrayList<>();
            StringBuilder stringBuilder=new StringBuilder();
            // Walks province, city and, where a city has children, area. Selection flags are read
            // at the deepest level only.
            for(City province: result){
                for(City city:province.getChildren()){
                    // A city without children is a leaf, so its own flag marks the choice and no
                    // area ids are added.
                    if(city.getChildren()==null){
                        if (city.isSelect()) {
                            ChildrenBean bean=new ChildrenBean();
                            bean.setCategoryName(province.getName()+"-"+city.getName());
                            showSelectArea.append(
                                    province.getName()).append(city.getName()).append(" | ");
                            ProjectAddressBean jobAreasBean=new ProjectAddressBean();
                            List<Integer> pcList=new ArrayList<>();
                            // The id path is parent then city, for example [10, 1001]; the
                            // three-level branch adds the area id, giving [10, 1001, 100101].
                            pcList.add(city.getParentId());
                            pcList.add(city.getId());
                            jobAreasBean.setCityIds(pcList);
                            jobAreasBean.setName(province.getName()+city.getName());
                            jobAreasBeanList.add(jobAreasBean);
                            // Joined with commas and no leading comma, for example "P-C1,P-C2".
                            // This string goes back to the picker on the next open.
                            if(stringBuilder.toString().isEmpty()){
                                stringBuilder.append(bean.getCategoryName());
                            }else{
                                stringBuilder.append(",").append(bean.getCategoryName());
                            }
                            bean.setSelected(true);
                            bean.setId(province.getId());
                            childList.add(bean);

                        }

                    }
                    else{
                        // Cities with children are never selected as a whole here; each selected
                        // area under them becomes its own entry.
                        for(City area:city.getChildren()){
                            if(area.isSelect()){
                                ChildrenBean bean=new ChildrenBean();
                                bean.setCategoryName(province.getName()+"-"+city.getName()+"-"+area.getName());
                                showSelectArea.append(province.getName()).append(
                                        city.getName()).append(
                                        area.getName()).append(" | ");

                                ProjectAddressBean jobAreasBean=new ProjectAddressBean();
                                List<Integer> pcList=new ArrayList<>();
                                // The first id comes from city.getParentId(), not from the
                                // province object, matching the two-level branch.
                                pcList.add(city.getParentId());
                                pcList.add(city.getId());
                                pcList.add(area.getId());
                                jobAreasBean.setCityIds(pcList);
                                jobAreasBean.setName(province.getName()+city.getName()+area.getName());
                                jobAreasBeanList.add(jobAreasBean);
                                bean.setSelected(true);
                                if(stringBuilder.toString().isEmpty()){
                                    stringBuilder.append(bean.getCategoryName());
                                }else{
                                    stringBuilder.append(",").append(bean.getCategoryName());
                                }
                                bean.setId(province.getId());
                                childList.add(bean);
                            }


                        }

                    }
                }

            }
            selectProjectAreas=stringBuilder.toString();
           LogUtils.e(mTag+"onActivityResult--selectProjectAreas:"+ selectProjectAreas);
            // Only the first selected area is stored on the bean, although the label lists every
            // selection.
            if(jobAreasBeanList.size()>0){
                projectInfoBean.setProjectAddress(jobAreasBeanList.get(0));
            }
            // Drops the last two characters of the trailing " | ". For example, "AB | " becomes
            // "AB ", with the space before the bar kept.
            if(showSelectArea.toString().endsWith("| ")){
                UIUtils.setText(tv_project_location,showSelectArea.substring(0,showSelectArea.toString().length()-2));

            }
            else {
                UIUtils.setText(tv_project_location, showSelectArea.toString());

            }
            UIUtils.setTextColor(tv_project_location, "#323233");



        } else {
            // An empty result clears the selection string but leaves the label and the bean's
            // address unchanged.
            selectProjectAreas = "";
        }

    }

    /**
     * 准备数据去填充发布信息
     */
    private void handleCompanyAreaSelectResult(@Nullable Intent data) {
        // Mirrors the project-area handler step for step, but writes selectCompanyAreas, the
        // company label and the bean's company address.
        selectCompanyAreas="";
        StringBuilder showSelectArea=new StringBuilder();
        List<CompanyAddressBean> jobAreasBeanList=new ArrayList<>();
        List<City> result = (List<City>) data.getSerializableExtra(AREA);
        LogUtils.e(mTag+"onActivityResult---企业地址result:"+ result);
        if (result != null && result.size() > 0) {
            List<ChildrenBean> childList=new ArrayList<>();
            StringBuilder stringBuilder=new StringBuilder();
            for(City province: result){
                // Same province, city, area walk as the project handler; leaf cities give two ids
                // and areas give three.
                for(City city:province.getChildren()){
                    if(city.getChildren()==null){
                        if (city.isSelect()) {
                            ChildrenBean bean=new ChildrenBean();
                            bean.setCategoryName(province.getName()+"-"+city.getName());
                            showSelectArea.append(
                                    province.getName()).append(city.getName()).append(" | ");
                            CompanyAddressBean jobAreasBean=new CompanyAddressBean();
                            List<Integer> pcList=new ArrayList<>();
                            pcList.add(city.getParentId());
                            pcList.add(city.getId());
                            jobAreasBean.setCityIds(pcList);
                            jobAreasBean.setName(province.getName()+city.getName());
                            jobAreasBeanList.add(jobAreasBean);
                            if(stringBuilder.toString().isEmpty()){
                                stringBuilder.append(bean.getCategoryName());
                            }else{
                                stringBuilder.append(",").append(bean.getCategoryName());
                            }
                            bean.setSelected(true);
                            bean.setId(province.getId());
                            childList.add(bean);

                        }

                    }
                    else{
                        for(City area:city.getChildren()){
                            if(area.isSelect()){
                                ChildrenBean bean=new ChildrenBean();
                                bean.setCategoryName(province.getName()+"-"+city.getName()+"-"+area.getName());
                                showSelectArea.append(province.getName()).append(
                                        city.getName()).append(
                                        area.getName()).append(" | ");

                                CompanyAddressBean jobAreasBean=new CompanyAddressBean();
                                List<Integer> pcList=new ArrayList<>();
                                pcList.add(city.getParentId());
                                pcList.add(city.getId());
                                pcList.add(area.getId());
                                jobAreasBean.setCityIds(pcList);
                                jobAreasBean.setName(province.getName()+city.getName()+area.getName());
                                jobAreasBeanList.add(jobAreasBean);
                                bean.setSelected(true);
                                // Builds the comma-joined string that is passed back to the picker
                                // for the company area.
                                if(stringBuilder.toString().isEmpty()){
                                    stringBuilder.append(bean.getCategoryName());
                                }else{
                                    stringBuilder.append(",").append(bean.getCategoryName());
                                }
                                bean.setId(province.getId());
                                childList.add(bean);
                            }


                        }

                    }
                }

            }
            selectCompanyAreas=stringBuilder.toString();
            LogUtils.e(mTag+"onActivityResult--selectCompanyAreas:"+ selectCompanyAreas);
            if(jobAreasBeanList.size()>0){
                // As with the project address, only the first selected company area is kept on the
                // bean.
                projectInfoBean.setCompanyAddress(jobAreasBeanList.get(0));
            }


            // Same trailing-separator trim as the project label.
            if(showSelectArea.toString().endsWith("| ")){
                UIUtils.setText(tv_company_location,showSelectArea.substring(0,showSelectArea.toString().length()-2));

            }
            else {
                UIUtils.setText(tv_company_location, showSelectArea.toString());

            }
            UIUtils.setTextColor(tv_company_location, "#323233");



        } else {
            // A result without areas clears only the selection string for the company picker.
            selectCompanyAreas = "";
        }

    }




    /**
     * Clears the reference after dismissing, so a second call does nothing.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    private void uploadImage() {
        // Runs at the start of every save, so each save starts from an empty URL list.
        imageUrlList.clear();
    }


    @Override
    public void showProjectInfoQueryData(ProjectInfoDetailResultBean resultData) {
        // The loaded object replaces the bean, so fields that the form does not show are kept and
        // later sent back with the update.
        projectInfoBean=resultData;

        // Every filled field also gets the dark text color, the same color used when a picker sets
        // a value.
        UIUtils. setText(et_project_name, resultData.getProjectName());
        UIUtils.setTextColor(et_project_name, "#323233");
        UIUtils. setText(tv_project_time_start, resultData.getStartTime());
        UIUtils.setTextColor(tv_project_time_start, "#323233");
        UIUtils. setText(tv_project_time_end, resultData.getEndTime());
        UIUtils.setTextColor(tv_project_time_end, "#323233");
        UIUtils. setText(tv_engineering_type, resultData.getProjectType());
        UIUtils.setTextColor(tv_engineering_type, "#323233");
        UIUtils. setText(et_project_money,resultData.getProjectAmount());
        UIUtils.setTextColor(et_project_money, "#323233");
        ProjectAddressBean projectAddress = resultData.getProjectAddress();
        // The location labels are set only when the address object exists; otherwise they keep
        // their layout text.
        if(projectAddress!=null) {
            UIUtils.setText(tv_project_location, projectAddress.getName());
            UIUtils.setTextColor(tv_project_location, "#323233");
        }

        UIUtils. setText(et_project_company, resultData.getCompanyName());
        UIUtils.setTextColor(et_project_company, "#323233");
        CompanyAddressBean companyAddress = resultData.getCompanyAddress();
        if(companyAddress!=null) {
            UIUtils.setText(tv_company_location, companyAddress.getName());
            UIUtils.setTextColor(tv_company_location, "#323233");
        }

        UIUtils. setText(et_project_desc,resultData.getProjectDesc());
        UIUtils.setTextColor(et_project_desc, "#323233");
        List<ProveDocBean> proveDoc = resultData.getProveDoc();
        if(proveDoc!=null){
            proveDoc.size();
        }

    }

    @Override
    public void showProjectInfoUpdateData(ProjectInfoUpdateResultBean resultData) {
        // Closes the screen once the presenter reports the update, so the form cannot be submitted
        // twice from here.
        ToastUtils.showLongToast("更新保存成功");
        finish();

    }

    @Override
    public void showProjectInfoInsertData(ProjectInfoUpdateResultBean resultData) {

        // A new record also closes the screen after success.
        ToastUtils.showLongToast("新增保存成功");
        finish();
    }
}
