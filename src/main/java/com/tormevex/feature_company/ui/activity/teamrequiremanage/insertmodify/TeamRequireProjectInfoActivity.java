/*
 * A form screen for entering one project of a team requirement: name, start and end month,
 * engineering type, amount, project and company locations and description. initView binds the
 * views and routes their clicks to onClick, and initData creates the presenter that receives the
 * finished request. The type and location rows open picker screens under their own request codes.
 * onActivityResult turns each picker's returned tree into a label, a selection string handed back
 * to that picker on its next open, and, for locations, a name and an id list. Save runs
 * handleData, which checks the fields in a fixed order and, once all checks pass, builds a
 * LookTeamProjectInfoInsertRequestBean from the views and stored picks for the presenter.
 */
package com.tormevex.feature_company.ui.activity.teamrequiremanage.insertmodify;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamProjectInfoInsertResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamProjectInfoInsertRequestBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.mvp.contract.teammanage.LookTeamProjectInfoContract;
import com.tormevex.feature_company.mvp.presenter.LookTeamProjectInfoPresenter;
import com.tormevex.feature_company.ui.activity.type.CityAreaSelectActivity;
import com.tormevex.feature_company.ui.activity.type.EngineeringTypeSelectActivity;
import com.tormevex.feature_company.ui.activity.type.bean.City;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;
import com.tormevex.lib_gys.upload.UploadHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener and as the presenter's view, so one onClick dispatch and one
 * result callback serve the whole screen.
 */
public class TeamRequireProjectInfoActivity extends BaseUICheckActivity implements View.OnClickListener, LookTeamProjectInfoContract.View {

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
    private ImageButton iv_title_left;
    private Toolbar tb_center;
    private TextView tv_title_center;
    private static final int ENGINEERING_TYPE_REQUEST_CODE = 200;
    /**
     * The engineering-type picker is started with this code, and onActivityResult reads the
     * returned category tree under it.
     */
    private static final int SELECT_TEAM_TYPE_REQUEST_CODE = 300;
    private static final int SELECT_PROJECT_AREA_REQUEST_CODE = 400;
    private static final int SELECT_COMPANY_AREA_REQUEST_CODE = 500;
    /**
     * The selection limit passed to all three pickers, the type picker and both area pickers.
     */
    private int maxSelectNum = 3;

    String engineeringType;
    /**
     * Label text for the chosen engineering types; it is shown in tv_engineering_type, handed back
     * to the type picker on reopen and sent as the project type.
     */
    String selectTeamType;
    /**
     * Comma-joined "province-city[-area]" picks from the last project-area result, handed back to
     * the area picker on its next open.
     */
    String selectProjectAreas;
    String selectCompanyAreas;
    /**
     * Ids of the first project-area pick only, replaced as a whole list on each new result rather
     * than appended to.
     */
    List<Integer> selectProjectAreaIds = new ArrayList<>();
    List<Integer> selectCompanyAreaIds = new ArrayList<>();
    /**
     * Display name of the first project-area pick, or null when nothing was picked; it goes into
     * the request's project address.
     */
    String selectProjectAreaName;
    String selectCompanyAreaName;
    /**
     * Kept in a field because handleData fills it and getData later sends whatever it holds.
     */
    LookTeamProjectInfoInsertRequestBean bean;
    LookTeamProjectInfoPresenter mPresenter;
    UploadHelper uploadHelperInstance;

    /**
     * Emptied by uploadImage at the start of each save, then checked for at least one entry before
     * the request is built.
     */
    List<String> imageUrlList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.company_activity_team_require_project_info;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        et_project_name = findViewById(R.id.et_project_name);
        item_project_time = findViewById(R.id.item_project_time);
        tv_project_time_start = findViewById(R.id.tv_project_time_start);
        tv_project_time_end = findViewById(R.id.tv_project_time_end);
        tv_engineering_type = findViewById(R.id.tv_engineering_type);
        item_engineering_type = findViewById(R.id.item_engineering_type);
        et_project_money = findViewById(R.id.et_project_money);
        tv_project_location = findViewById(R.id.tv_project_location);
        item_project_location = findViewById(R.id.item_project_location);
        et_project_company = findViewById(R.id.et_project_company);
        tv_company_location = findViewById(R.id.tv_company_location);
        item_company_location = findViewById(R.id.item_company_location);
        et_project_desc = findViewById(R.id.et_project_desc);
        iv_add_professional = findViewById(R.id.iv_add_professional);
        recyclerview_upload = findViewById(R.id.recyclerview_upload);
        item_content = findViewById(R.id.item_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_save = findViewById(R.id.tv_save);

        tv_title_center.setText("项目信息");

        // Only these eight views react to taps; the text fields take input directly and are read
        // when saving.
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
        uploadHelperInstance= UploadHelper.getInstance();
        // Passing this activity registers it as the contract's view, so the insert result returns
        // to showLookTeamProjectInfoInsertData.
        mPresenter = new LookTeamProjectInfoPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // The back arrow and Cancel both close the screen without saving; only Save reads the
        // form.
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_save) {
            handleData();
        } else if (id == R.id.tv_project_time_start) {
            //  0:开始
            showTimePick(0);
        } else if (id == R.id.tv_project_time_end) {
            //  1:结束
            showTimePick(1);
        } else if (id == R.id.item_engineering_type) {
            // The current selectTeamType label is passed along with the limit of 3, so the picker
            // is given the previous selection each time it opens.
            EngineeringTypeSelectActivity.startActivityForResult(mContext, SELECT_TEAM_TYPE_REQUEST_CODE, maxSelectNum, selectTeamType);
        } else if (id == R.id.item_project_location) {
            // The project and company rows open the same area picker and differ only in request
            // code and in which stored selection string is passed, so onActivityResult can tell
            // the two results apart.
            CityAreaSelectActivity.startActivityForResult(mContext, SELECT_PROJECT_AREA_REQUEST_CODE, maxSelectNum, 3, selectProjectAreas);
        } else if (id == R.id.item_company_location) {
            CityAreaSelectActivity.startActivityForResult(mContext, SELECT_COMPANY_AREA_REQUEST_CODE, maxSelectNum, 3, selectCompanyAreas);
        }
    }

    private void showTimePick(final int type) {
        // The boolean array turns on only the first two picker columns, year and month, so a user
        // picks a month rather than a full date.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The full timestamp is formatted, but only its "yyyy-MM" part is kept, the first
                // seven characters of "yyyy-MM-dd HH:mm:ss".
                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = simpleDate.format(date);
                LogUtils.e(mTag+time);
                switch (type) {
                    // type 0 fills the start label and 1 the end label; any other value formats
                    // the date and logs it but changes no view.
                    case 0:
                        //开始时间
                        UIUtils.setText(tv_project_time_start,time.substring(0,7));
                        UIUtils.setTextColor(tv_project_time_start,"#323233");
                        break;
                    case 1:
                        //结束时间
                        UIUtils.setText(tv_project_time_end,time.substring(0,7));
                        UIUtils.setTextColor(tv_project_time_end,"#323233");
                        break;
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        pvTime.show();
    }

    private void handleData() {
        // Runs before the checks, so the image list is always emptied first on every press of
        // Save.
        uploadImage();

        // A true result stops the save at the first failing field, in the order name, amount,
        // company, description; later fields are not checked.
        if (checkEditTextInput(et_project_name, "请填写项目名称")) {
            return;
        }
        if (checkEditTextInput(et_project_money, "请填写项目金额")) {
            return;
        }
        if (checkEditTextInput(et_project_company, "请填写工程所属企业全称")) {
            return;
        }
        if (checkEditTextInput(et_project_desc, "请填写工程描述")) {
            return;
        }
        // An empty image list ends the save here with a toast, before any request bean is created.
        if (imageUrlList.size() <= 0) {
            ToastUtils.showLongToast("请选择图片，或等待头像图片上传完毕...");
            return;
        }
        bean = new LookTeamProjectInfoInsertRequestBean();

        bean.setCompanyName(UIUtils.getEditText(et_project_company));
        // Start and end are taken from the labels' current text, so a month that was never picked
        // sends whatever the label already shows.
        bean.setStartTime(UIUtils.getText(tv_project_time_start));
        bean.setEndTime(UIUtils.getText(tv_project_time_end));

        // Both addresses use the name and ids stored by handleAreaSelectResult; with no area
        // result yet, the name is null and the id list is the empty one set at construction.
        LookTeamProjectInfoInsertRequestBean.CompanyAddressBean companyAddressBean = new LookTeamProjectInfoInsertRequestBean.CompanyAddressBean();
        companyAddressBean.setName(selectCompanyAreaName);
        companyAddressBean.setCityIds(selectCompanyAreaIds);
        bean.setCompanyAddress(companyAddressBean);

        LookTeamProjectInfoInsertRequestBean.ProjectAddressBean projectAddressBean = new LookTeamProjectInfoInsertRequestBean.ProjectAddressBean();
        projectAddressBean.setName(selectProjectAreaName);
        projectAddressBean.setCityIds(selectProjectAreaIds);
        bean.setProjectAddress(projectAddressBean);

        // Integer.parseInt rejects both non-numeric and out-of-range text, for example "12.5" or
        // "3000000000", so either case shows the amount toast and sends nothing.
        try {
            bean.setProjectAmount(Integer.parseInt(UIUtils.getEditText(et_project_money)));
        } catch (NumberFormatException e) {
            ToastUtils.showLongToast("请填写正确的项目金额");
            return;
        }
        bean.setProjectDesc(UIUtils.getEditText(et_project_desc));
        // The project type is the joined engineering-type label text, not a list of category ids.
        bean.setProjectType(selectTeamType);


        getData();
    }

    private void getData() {
        // Relies on handleData having just assigned bean; calling it earlier would hand the
        // presenter a null or stale request.
        mPresenter.requestLookTeamProjectInfoInsert(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a null Intent skips both branches below, so the previous
        // selections and labels stay as they were.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");
        // Both area request codes share one handler, which uses the code to decide whether the
        // project or the company fields are replaced.
        if ((requestCode == SELECT_PROJECT_AREA_REQUEST_CODE || requestCode == SELECT_COMPANY_AREA_REQUEST_CODE)
                && resultCode == RESULT_OK && data != null) {
            handleAreaSelectResult(requestCode, data);
        }
        // The engineering-type result is handled only when the selector returned RESULT_OK with a
        // non-null Intent. The "selectTeamType" extra must be a serializable List of ListBean; the
        // cast is unchecked, so a different element type fails only later, when an element is read.
        if (requestCode == SELECT_TEAM_TYPE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            //选择工程类别
            List<TeamTypeResultBean.ListBean> resultSelectTeamType = (List<TeamTypeResultBean.ListBean>) data.getSerializableExtra("selectTeamType");
            List<LookTeamRequireInfoRequestBean.TeamTypeBean> categorysList = new ArrayList<>();
            List<TeamTypeResultBean.ListBean> childList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            // Walks the returned tree by depth: a second-level entry with no children counts by
            // its own select flag, while one with children counts only through its selected
            // third-level entries.
            for (TeamTypeResultBean.ListBean by : resultSelectTeamType) {
                List<TeamTypeResultBean.ListBean> children = by.getChildren();
                for (TeamTypeResultBean.ListBean bys : children) {
                    if (bys.getChildren() == null) {
                        if (bys.isSelect()) {
                            TeamTypeResultBean.ListBean listBean = new TeamTypeResultBean.ListBean();
                            listBean.setCategoryName(by.getCategoryName() + "-" + bys.getCategoryName());
                            // Two-level picks go into the label as "parent-child" and are preceded
                            // by a comma, while three-level picks add only the leaf name preceded
                            // by a space. For example, picking A-B and then leaf C under A-D gives
                            // "A-B C", while picking C first and then A-B gives "C,A-B".
                            if (stringBuilder.toString().equals("")) {
                                stringBuilder.append(listBean.getCategoryName());
                            } else {
                                stringBuilder.append(",").append(listBean.getCategoryName());
                            }
                            listBean.setSelect(true);
                            listBean.setId(by.getId());
                            childList.add(listBean);
                        }
                    } else {
                        for (TeamTypeResultBean.ListBean bysc : bys.getChildren()) {
                            if (bysc.isSelect()) {
                                LookTeamRequireInfoRequestBean.TeamTypeBean teamTypeBean = new LookTeamRequireInfoRequestBean.TeamTypeBean();
                                teamTypeBean.setCategoryName(bysc.getCategoryName());
                                teamTypeBean.setCategoryId(bysc.getId());
                                LogUtils.e(mTag + teamTypeBean.getCategoryName() + "   " + teamTypeBean.getCategoryId());
                                categorysList.add(teamTypeBean);

                                TeamTypeResultBean.ListBean listBean = new TeamTypeResultBean.ListBean();
                                listBean.setCategoryName(by.getCategoryName() + "-" + bys.getCategoryName() + "-" + bysc.getCategoryName());
                                listBean.setId(bysc.getId());
                                listBean.setSelect(true);
                                if (stringBuilder.toString().equals("")) {
                                    stringBuilder.append(teamTypeBean.getCategoryName());
                                } else {
                                    stringBuilder.append(" ").append(teamTypeBean.getCategoryName());
                                }
                                listBean.setId(by.getId());
                                childList.add(listBean);
                            }
                        }
                    }
                }
            }
            StringBuilder sbTeamType = new StringBuilder();
            for (int i = 0; i < categorysList.size(); i++) {
                String categoryName = categorysList.get(i).getCategoryName();
                sbTeamType.append(categoryName + " ");
                LogUtils.e(mTag + "categorysList--" + categorysList.get(i).getCategoryId()+"   "+categorysList.get(i).getCategoryName());
            }
            // Replaces the whole previous label; a result with nothing selected leaves the label
            // and selectTeamType empty.
            selectTeamType = stringBuilder.toString();
            UIUtils.setText(tv_engineering_type, selectTeamType);
            LogUtils.e(mTag + "onActivityResult--selectTeamType--" + selectTeamType);
        }
    }




    /**
     * An area picker's result, a list of provinces with nested cities and areas. A city without
     * areas is picked on its own, otherwise its picked areas count. The picks, as "province-city"
     * or "province-city-area" joined by commas, go back to the picker the next time it opens, and
     * their names show in the label. The request holds one address: the first pick's name and its
     * ids from the province down.
     */
    private void handleAreaSelectResult(int requestCode, Intent data) {
        // The cast is unchecked, so elements that are not City fail only when the loops below read
        // them.
        List<City> result = (List<City>) data.getSerializableExtra("selectProvinces");
        StringBuilder picks = new StringBuilder();
        StringBuilder shown = new StringBuilder();
        String name = null;
        List<Integer> ids = new ArrayList<>();
        // A missing list counts as empty, which clears the stored selection string, name, ids and
        // label for that address.
        for (City province : result == null ? new ArrayList<City>() : result) {
            for (City city : province.getChildren()) {
                // When a city has no area list it is iterated as its own single area, so the
                // city's select flag decides; area == city marks that case in the lines below.
                for (City area : city.getChildren() == null ? Collections.singletonList(city) : city.getChildren()) {
                    if (!area.isSelect()) {
                        continue;
                    }
                    // For example, area A picked in city C of province P adds "P-C-A" to picks and
                    // "PCA" to the label. A city D with no areas, picked in P, adds "P-D" and
                    // "PD", so the two together give "P-C-A,P-D" and "PCA | PD".
                    String areaName = area == city ? "" : area.getName();
                    picks.append(picks.length() == 0 ? "" : ",").append(province.getName()).append("-")
                            .append(city.getName()).append(area == city ? "" : "-" + areaName);
                    shown.append(shown.length() == 0 ? "" : " | ").append(province.getName()).append(city.getName()).append(areaName);
                    // Only the first selected entry sets the name and ids: city.getParentId(), the
                    // city id, and the area id when an area rather than the city was picked.
                    if (name == null) {
                        name = province.getName() + city.getName() + areaName;
                        ids.add(city.getParentId());
                        ids.add(city.getId());
                        if (area != city) {
                            ids.add(area.getId());
                        }
                    }
                }
            }
        }
        // Any code other than the project code lands in the company branch, which holds because
        // onActivityResult calls this only for the two area codes.
        if (requestCode == SELECT_PROJECT_AREA_REQUEST_CODE) {
            selectProjectAreas = picks.toString();
            selectProjectAreaName = name;
            selectProjectAreaIds = ids;
            UIUtils.setText(tv_project_location, shown.toString());
        } else {
            selectCompanyAreas = picks.toString();
            selectCompanyAreaName = name;
            selectCompanyAreaIds = ids;
            UIUtils.setText(tv_company_location, shown.toString());
        }
    }

    @Override
    public void showLookTeamProjectInfoInsertData(LookTeamProjectInfoInsertResultBean result) {

    }




    /**
     * Dismisses only a popup that is showing, then drops the reference, so repeated calls do
     * nothing until a new popup is assigned to pop.
     */
    public void closePopupWindow() {
        if (null != pop && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    private void uploadImage() {
        // Emptying the list means the image count checked in handleData starts from zero on each
        // save.
        imageUrlList.clear();
    }

}
