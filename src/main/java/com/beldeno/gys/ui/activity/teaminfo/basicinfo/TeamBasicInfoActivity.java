/*
 * An Android screen that shows a team's basic profile and saves edits to it through
 * TeamBasicInfoPresenter. When it starts, it binds its views and the status spinner, reads the
 * launch type, and queries the team by the stored user id. The query callback fills the views,
 * switches to edit mode and writes the result to CacheService. The sub-screens for details and
 * description are started from here, and when this screen restarts, onRestart redraws it from that
 * cache. The area picker's result is merged into the same cache. Save reads the cache back, adds
 * the member id and spinner status, and sends an add or an update depending on teamId.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoSubmitAuditResultBean;
import com.beldeno.gys.bean.teaminfo.TeamStatusBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoQueryRequestBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.common.local.CacheService;
import com.beldeno.gys.mvp.contract.team.TeamBasicInfoContract;
import com.beldeno.gys.mvp.presenter.team.TeamBasicInfoPresenter;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/team/TeamBasicInfoActivity")
public class TeamBasicInfoActivity extends BaseUICheckActivity implements View.OnClickListener, TeamBasicInfoContract.View {

    /**
     * Launch mode read from the intent extra, defaulting to 0; a value of 1 only relabels the save
     * button as a submit-for-audit action.
     */
    int type;
    private static final String TYPE = "type";
    ImageButton iv_title_left;
    TextView tv_title_center;
    TextView tv_title_right;
    Toolbar tb_center;
    FrameLayout item_header;
    TeamBasicInfoPresenter mPresenter;
    private TextView tv_url;
    private TextView tv_company_name;
    private ImageView iv_team;
    private TextView tv_team_tag;
    private ImageView iv_phone;
    private TextView tv_phone;
    private ImageView iv_email;
    private TextView tv_email;
    private LinearLayout item_top_info;
    private TextView tv_top_info_none;
    private ImageView iv_avatar;
    private TextView tv_edit_info;
    private View iv_des_dot;
    private TextView tv_team_desc_notice;
    private TextView tv_team_desc;
    ImageButton iv_edit_team_desc;
    FrameLayout item_team_status_select;
    private Spinner spinner;
    /**
     * Spinner labels, in display order; initSpinner pairs each one with a status id one below its
     * index.
     */
    private String[] starArray = {"暂无空档期", "正在找业务", "30天后空档期", "60天后空档期", "90天后空档期"};
    /**
     * Holds one TeamStatusBean per spinner position, in the same order as starArray, so a spinner
     * position indexes straight into this list.
     */
    List<TeamStatusBean> teamStatusList = new ArrayList<>();
    /**
     * Status id sent on save. It starts at -1, the id of spinner position 0, and the spinner
     * listener overwrites it whenever the selection changes.
     */
    int status=-1;
    TextView tv_team_status;
    TextView tv_team_status_hint;
    private TextView tv_area_notice;
    private TextView tv_area;
    RelativeLayout item_area;
    private ImageView iv_area_arrow;
    /**
     * Flipped by the title-right button, and set to true once the query returns real data.
     */
    boolean isEdit;
    /**
     * Server id of the team. It is null or 0 until a query or the cache supplies one, and
     * handleData uses that to choose between add and update.
     */
    Integer teamId;
    LinearLayout item_bottom;
    private TextView tv_cancel;
    private TextView tv_save;

    IAppLocalConfig localConfig;

    private static final int BASIC_INFO_REQUEST = 0;
    private static final int AREA_REQUEST = 1;
    private static final int DESC_REQUEST = 2;
    /**
     * Request code passed to the area picker; onActivityResult only processes results that carry
     * this code.
     */
    private static final int AREA_REQUESTCODE = 10;
    /**
     * Working copy of the team data. It is refreshed from CacheService before display and again
     * before save, so whatever is cached at save time is what gets sent.
     */
    TeamBasicInfoAddRequestBean teamBasicInfoCacheBean;
    /**
     * Comma-joined list of picked areas such as "ProvinceA-CityB,ProvinceA-CityC-AreaD". It is
     * passed back to the area picker so earlier choices can be shown there.
     */
    String selectAreas;

    /**
     * Opens the screen with no type extra, so getIntentData falls back to type 0 and the save
     * button keeps its layout text.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TeamBasicInfoActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, TeamBasicInfoActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int setLayout() {
        // ARouter injection runs here, before the layout id is handed back to the base activity.
        ARouter.getInstance().inject(this);
        return R.layout.activity_team_basic_info;
    }

    @Override
    protected void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_right = findViewById(R.id.tv_title_right);
        tb_center = findViewById(R.id.tb_center);

        tv_url = findViewById(R.id.tv_url);
        tv_company_name = findViewById(R.id.tv_company_name);
        iv_team = findViewById(R.id.iv_team);
        tv_team_tag = findViewById(R.id.tv_team_tag);
        iv_phone = findViewById(R.id.iv_phone);
        tv_phone = findViewById(R.id.tv_phone);
        iv_email = findViewById(R.id.iv_email);
        tv_email = findViewById(R.id.tv_email);

        item_top_info = findViewById(R.id.item_top_info);
        tv_top_info_none = findViewById(R.id.tv_top_info_none);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_edit_info = findViewById(R.id.tv_edit_info);
        //团队简介
        iv_des_dot = findViewById(R.id.iv_des_dot);
        tv_team_desc_notice = findViewById(R.id.tv_team_desc_notice);
        tv_team_desc = findViewById(R.id.tv_team_desc);
        iv_edit_team_desc = findViewById(R.id.iv_edit_team_desc);
        item_team_status_select = findViewById(R.id.item_team_status_select);
        spinner = findViewById(R.id.spinner);
        tv_team_status_hint = findViewById(R.id.tv_team_status_hint);
        tv_team_status = findViewById(R.id.tv_team_status);
        //接单区域
        tv_area_notice = findViewById(R.id.tv_area_notice);
        tv_area = findViewById(R.id.tv_area);
        item_area = findViewById(R.id.item_area);
        iv_area_arrow = findViewById(R.id.iv_area_arrow);

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_save = findViewById(R.id.tv_save);
        item_bottom = findViewById(R.id.item_bottom);
        item_header = findViewById(R.id.item_header);
        tv_title_center.setText("队伍基本信息");
        tv_title_right.setText("预览");
        tv_title_right.setVisibility(View.GONE);
        iv_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        iv_edit_team_desc.setOnClickListener(this);//团队描述编辑
        tv_team_desc_notice.setOnClickListener(this);
        tv_area_notice.setOnClickListener(this);
        item_area.setOnClickListener(this);//选择接单区域
        tv_url.setOnClickListener(this);//复制链接
        tv_edit_info.setOnClickListener(this);//编辑基本信息
        //初始化spinner
        initSpinner();
    }

    /**
     * Builds the id/label pairs so that position p maps to status id p-1: position 0 is -1 and
     * position 4 is 3. setViewInfo depends on this offset when it calls setSelection(status + 1).
     */
    private void initSpinner() {
        teamStatusList.add(new TeamStatusBean(-1, starArray[0]));
        teamStatusList.add(new TeamStatusBean(0, starArray[1]));
        teamStatusList.add(new TeamStatusBean(1, starArray[2]));
        teamStatusList.add(new TeamStatusBean(2, starArray[3]));
        teamStatusList.add(new TeamStatusBean(3, starArray[4]));

        //简单的数据适配器
        ArrayAdapter<String> starAdapter = new ArrayAdapter<String>(mContext, R.layout.company_item_spinner_select,
                starArray);
        //设置样式
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown);
        //加载适配器
        spinner.setAdapter(starAdapter);
        // Position 0 matches the default status of -1, so an untouched spinner and the status
        // field agree.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    /**
     * Must run after initView, because it may overwrite tv_save's text.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra(TYPE, 0);
            if (1 == type) {
                UIUtils.setText(tv_save, "提交审核");
            }
        }
    }

    /**
     * Order matters here: localConfig and the presenter must exist before getData uses them, and
     * the intent is read before the query is sent.
     */
    @Override
    protected void initData() {
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        mPresenter = new TeamBasicInfoPresenter(this);
        getIntentData();
        getData();
    }

    /**
     * Queries by the logged-in user id from local config. The answer comes back through
     * showTeamBasicInfoQueryData, or through showError.
     */
    private void getData() {
        TeamBasicInfoQueryRequestBean bean = new TeamBasicInfoQueryRequestBean();
        bean.setId(localConfig.getUserId());
        mPresenter.requestTeamBasicInfoQuery(bean);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Routes every registered click. The description notice and its edit icon share one target,
     * and so do the area notice and the area row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_edit_info://编辑信息
                // Hands off to the child editor through the base class. When this screen restarts,
                // onRestart redraws it from the cache.
                startActivity(TeamBasicInfoChildActivity.class);
                break;
            case R.id.tv_team_desc_notice:
            case R.id.iv_edit_team_desc://编辑团队描述
                startActivity(TeamDescribeActivity.class);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_area_notice:
            case R.id.item_area://选择接单区域
                LogUtils.e(mTag+"跳转时的selectAreas--"+selectAreas);
                // Passes the current selectAreas string so the picker can start from the previous
                // choice. The reply arrives in onActivityResult under AREA_REQUESTCODE.
                CityAreaSelectActivity.startActivityForResult(mContext,AREA_REQUESTCODE, 1,3,selectAreas);
                break;
            case R.id.tv_save:
                handleData();
                break;
            case R.id.tv_title_right:
                // Toggles between two layouts. One hides the edit controls and the bottom bar and
                // shows the plain status text; the other shows them again along with the status
                // spinner.
                isEdit = !isEdit;
                if (isEdit) {
                    UIUtils.setText(tv_title_right, "预览");
                    tv_edit_info.setVisibility(View.GONE);
                    item_bottom.setVisibility(View.GONE);
                    iv_edit_team_desc.setVisibility(View.GONE);
                    tv_team_status.setVisibility(View.VISIBLE);
                    item_team_status_select.setVisibility(View.GONE);
                } else {
                    UIUtils.setText(tv_title_right, "编辑");
                    tv_edit_info.setVisibility(View.VISIBLE);
                    item_bottom.setVisibility(View.VISIBLE);
                    iv_edit_team_desc.setVisibility(View.VISIBLE);
                    tv_team_status.setVisibility(View.GONE);
                    item_team_status_select.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_url:
                // Copies the PC address from string resources, using the base class's copyStr.
                copyStr(getString(R.string.pc_url));
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the user comes back from a sub-screen. It reloads the cache so edits made there
     * appear, and it takes teamId from the cache when one is present.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.e(mTag+"onRestart");
        //读取缓存中的基本信息
        teamBasicInfoCacheBean = CacheService.getTeamBasicInfo(mContext);
        if (teamBasicInfoCacheBean != null) {
            teamId = teamBasicInfoCacheBean.getId();
        }
        LogUtils.e(mTag+"onRestart--id:"+teamId);
        // A null cache is allowed here: setViewInfo then shows the empty-state notices instead of
        // the data rows.
        setViewInfo(teamBasicInfoCacheBean);

    }
    /**
     * 设置页面的显示内容---顶部展示数据、团队简介、状态、接单区域
     * @param teamBasicInfoBean
     */
    private void setViewInfo(TeamBasicInfoAddRequestBean teamBasicInfoBean) {
        // With no data, the top info and area rows are hidden and their "none yet" notices are
        // shown in their place.
        if (teamBasicInfoBean == null) {
            LogUtils.e(mTag+"onRestart--teamBasicInfoCacheBean == null");
            item_top_info.setVisibility(View.GONE);
            tv_top_info_none.setVisibility(View.VISIBLE);
            item_area.setVisibility(View.GONE);
            tv_area_notice.setVisibility(View.VISIBLE);
        } else {
            item_top_info.setVisibility(View.VISIBLE);
            tv_top_info_none.setVisibility(View.GONE);
            item_area.setVisibility(View.VISIBLE);
            tv_area_notice.setVisibility(View.GONE);
            String avatarUrl = teamBasicInfoBean.getAvatarUrl();
            LogUtils.e(mTag+"avatarUrl--"+avatarUrl);
            if (StringUtils.isNotNull(avatarUrl)) {
                // The avatar is loaded only when a URL is present, so a blank URL leaves whatever
                // image is already in iv_avatar.
                GlideUtils.loadImageViewOverride(this, avatarUrl, iv_avatar, 100, 155);
            }
            String teamName = teamBasicInfoBean.getTeamName();
            UIUtils.setText(tv_company_name, teamName);
            int personNum = teamBasicInfoBean.getPersonNum();
            int jobYear = teamBasicInfoBean.getJobYear();

            // Example: 5 people and 3 years show as "5人  |  3年". The category block further down
            // can overwrite this text.
            UIUtils.setText(tv_team_tag, personNum + "人  |  " + jobYear + "年" + "");
            String phone = teamBasicInfoBean.getPhone();
            if (StringUtils.isNull(phone)) {
                // A null phone is replaced by an empty string so the label never shows the word
                // null.
                phone = "";
            }
            UIUtils.setText(tv_phone, "联系方式：" + phone);
            String teamDesc = teamBasicInfoBean.getTeamDesc();

            if (StringUtils.isNotNull(teamDesc)) {
                tv_team_desc_notice.setVisibility(View.GONE);
                tv_team_desc.setVisibility(View.VISIBLE);
                UIUtils.setText(tv_team_desc, teamDesc + "");//团队描述
            } else {
                tv_team_desc_notice.setVisibility(View.VISIBLE);
                tv_team_desc.setVisibility(View.GONE);
            }
            // getStatus returns a boxed Integer, and null is checked before the +1 arithmetic
            // below.
            Integer status = teamBasicInfoBean.getStatus();
            LogUtils.e(mTag+"setViewInfo--status:"+status);
            if(status==null){
                item_team_status_select.setVisibility(View.VISIBLE);
                tv_team_status.setVisibility(View.GONE);
            }else{
                tv_team_status.setVisibility(View.GONE);
                item_team_status_select.setVisibility(View.VISIBLE);
                // Status id to spinner position is id + 1. For example, status 2 selects position
                // 3, the fourth label, and the spinner listener then writes status back as 2.
                spinner.setSelection(status + 1);
            }

            //接单区域
            setJobArea(teamBasicInfoBean);

            List<TeamBasicInfoAddRequestBean.CategorysBean> categorys = teamBasicInfoBean.getCategorys();
            if (categorys != null && categorys.size() > 0) {
                StringBuilder sbTeamType = new StringBuilder();
                for (int i = 0; i < categorys.size(); i++) {
                    TeamBasicInfoAddRequestBean.CategorysBean categorysBean = categorys.get(i);
                    String categoryName = categorysBean.getCategoryName();
                    LogUtils.e(mTag + "categoryName---" + categoryName);
                    sbTeamType.append(categoryName + "  ");
                }
                // When categories exist they are put in front. For example, categories X and Y
                // with 5 people and 3 years give "X  Y    |  5人  |  3年".
                UIUtils.setText(tv_team_tag, sbTeamType + "  |  " + personNum + "人  |  " + jobYear + "年");
            } else {
                LogUtils.e(mTag + "categorys==null");
            }
        }

    }
    /**
     * 设置页面的所选地域
     */
    private void setJobArea(TeamBasicInfoAddRequestBean teamBasicInfoBean) {
        // Joins the job areas into one display line and toggles the area row against its empty
        // notice.
        List<TeamBasicInfoAddRequestBean.JobAreasBean> jobAreaList = teamBasicInfoBean.getJobAreas();
        if (jobAreaList != null && jobAreaList.size() > 0) {
            StringBuilder sbArea = new StringBuilder();
            for (int i = 0; i < jobAreaList.size(); i++) {
                String provinceName = jobAreaList.get(i).getProvinceName();
                String cityName = jobAreaList.get(i).getCityName();
                String areaName = jobAreaList.get(i).getAreaName();
                // "全部" means a whole city or area was chosen, so it is dropped from the text.
                // Province P with city "全部" displays as just "P".
                if ("全部".equals(cityName)) {
                    cityName = "";
                }
                if ("全部".equals(areaName)) {
                    areaName = "";
                }
                if (StringUtils.isNull(cityName)) {
                    cityName = "";

                }
                if (StringUtils.isNull(areaName)) {
                    areaName = "";

                }
                // Each entry ends with " | ". For example, two entries give "PC1 | PC2 | " before
                // the trim below.
                sbArea.append(provinceName + cityName + areaName + " | ");

            }
            LogUtils.e(mTag+"sbArea--"+sbArea.toString());
            if(sbArea.toString().endsWith("| ")){
                // Cuts the last two characters "| ", so "PC1 | PC2 | " becomes "PC1 | PC2 " with
                // one trailing space left.
                UIUtils.setText(tv_area, sbArea.substring(0,sbArea.toString().length()-2));
            }else{
                UIUtils.setText(tv_area, sbArea.toString());
            }
            item_area.setVisibility(View.VISIBLE);
            tv_area_notice.setVisibility(View.GONE);
        } else {
            LogUtils.e(mTag + "jobAreaList==null");
            item_area.setVisibility(View.GONE);
            tv_area_notice.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Saves from the cache, not from the views. Without cached data it only shows a toast and
     * sends nothing.
     */
    private void handleData() {
        teamBasicInfoCacheBean = CacheService.getTeamBasicInfo(mContext);
        if (teamBasicInfoCacheBean == null) {
            ToastUtils.showLongToast("请重新填写信息");
            return;
        } else {
            teamBasicInfoCacheBean.setMemberId(localConfig.getUserId());
            // Whatever status the spinner last reported is attached, even if the cached object
            // holds a different one.
            teamBasicInfoCacheBean.setStatus(status);
            // A null or zero teamId means the team has never been created, so the data goes to
            // add. Any other id is written into the bean and goes to update.
            if (teamId == null || teamId == 0) {
                mPresenter.requestTeamBasicInfoAdd(teamBasicInfoCacheBean);
            } else {
                teamBasicInfoCacheBean.setId(teamId);
                mPresenter.requestTeamBasicInfoUpdate(teamBasicInfoCacheBean);
            }
        }

    }

    /**
     * Handles three cases. A null result shows the header. A result with both team name and email
     * null shows the empty state. Anything else fills the page and makes the result the new cache.
     */
    @Override
    public void showTeamBasicInfoQueryData(TeamBasicInfoAddRequestBean resultData) {
        if (resultData == null) {//请求异常，没有数据
            UIUtils.setViewVisible(item_header);
        } else if (resultData.getTeamName() == null && resultData.getEmail() == null) {
            LogUtils.e(mTag+"无信息");
            item_top_info.setVisibility(View.GONE);
            tv_top_info_none.setVisibility(View.VISIBLE);
            item_area.setVisibility(View.GONE);
            tv_area_notice.setVisibility(View.VISIBLE);
        } else {
            //有数据，编辑操作
            item_top_info.setVisibility(View.VISIBLE);
            tv_top_info_none.setVisibility(View.GONE);
            item_area.setVisibility(View.VISIBLE);
            tv_area_notice.setVisibility(View.GONE);
            UIUtils.setText(tv_title_right, "编辑");
            isEdit = true;
            // Taking the id from the server result makes a later save take the update path.
            this.teamId = resultData.getId();
            //设置页面显示
            setViewInfo(resultData);
            this.teamBasicInfoCacheBean = resultData;//把查询的数据赋值给 teamBasicInfoCacheBean ---保存时使用
            // The cache is read before it is overwritten below, so the area string chosen earlier
            // survives the refresh.
            TeamBasicInfoAddRequestBean teamBasicInfo = CacheService.getTeamBasicInfo(mContext);
            selectAreas = teamBasicInfo != null ? teamBasicInfo.getJobAreasStr() : null;
            LogUtils.e(mTag+"showTeamBasicInfoQueryData--"+selectAreas);
            //用缓存中的所选地域字符串更新查询结果
            teamBasicInfoCacheBean.setJobAreasStr(selectAreas);
            resultData.setJobAreasStr(selectAreas);
            CacheService.setTeamBasicInfo(mContext, resultData);//以接口数据为准写入缓存
        }
    }

    /**
     * Shows the toast for three seconds and finishes the activity 3000 ms later, so the message is
     * still on screen when the page closes.
     */
    @Override
    public void showTeamBasicInfoAddData(TeamBasicInfoAddResultBean resultData) {
        ToastUtils.showLongToast("基础信息修改需至Pc端提交审核后才会更新",3);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    /**
     * Handles a successful update the same way as an add: a long toast, then the screen closes
     * after 3000 ms.
     */
    @Override
    public void showTeamBasicInfoUpdateData(TeamBasicInfoAddResultBean resultData) {
        ToastUtils.showLongToast("基础信息修改需至Pc端提交审核后才会更新",3);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);

    }

    /**
     * Closes the screen at once after the audit-submit success toast.
     */
    @Override
    public void showTeamBasicInfoSubmitAuditData(TeamBasicInfoSubmitAuditResultBean resultData) {
        ToastUtils.showLongToast("提交审核成功");
        finish();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * The base class handles the message first. A duplicate-team message only adds a refill prompt
     * here, and only when no cached data exists.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if(msg.contains("存在相同") || msg.contains("队伍信息已存在")) {
            if (teamBasicInfoCacheBean == null) {
                ToastUtils.showLongToast("请重新填写信息");
                return;
            }
        }else if(msg.contains("暂无")){
        }

    }

    /**
     * Rebuilds three things from the picker result: the display text, the comma-joined selectAreas
     * string and a list of JobAreasBean. Only the text is drawn here; the list and the string go
     * into the cache.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag+"onActivityResult");
        if (requestCode == AREA_REQUESTCODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                selectAreas = "";
                StringBuilder showSelectArea=new StringBuilder();
                List<TeamBasicInfoAddRequestBean.JobAreasBean> jobAreasBeanList = new ArrayList<>();
                // The picker returns a list of provinces under "selectProvinces". Each city inside
                // them either has no children, in which case the city itself is selected, or has
                // area children that are selected one by one.
                List<City> result = (List<City>) data.getSerializableExtra("selectProvinces");
                LogUtils.e(mTag+"onActivityResult---result:"+result);
                List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder();
                for (City province : result) {
                    for (City city : province.getChildren()) {
                        // A city with no child list is treated as a leaf. It adds "Province-City"
                        // to selectAreas and a JobAreasBean without area fields.
                        if (city.getChildren() == null) {
                            if (city.isSelect()) {//是否被选中
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(province.getName() + "-" + city.getName());
                                showSelectArea.append(province.getName()+city.getName()+" | ");

                                //一级选择
                                TeamBasicInfoAddRequestBean.JobAreasBean jobAreasBean = new TeamBasicInfoAddRequestBean.JobAreasBean();
                                jobAreasBean.setProvinceName(province.getName());
                                jobAreasBean.setCityName(city.getName());
                                // The province id comes from the city's parentId, not from the
                                // province object.
                                jobAreasBean.setProvinceId(city.getParentId());
                                jobAreasBean.setCityId(city.getId());
                                jobAreasBeanList.add(jobAreasBean);


                                // Commas go between entries and never before the first one. For
                                // example, the picks P/C1 then P/C2/A give "P-C1,P-C2-A".
                                if(stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(bean.getCategoryName());
                                } else {
                                    stringBuilder.append(",").append(bean.getCategoryName());
                                }
                                bean.setSelected(true);
                                bean.setId(province.getId());
                                childList.add(bean);
                            }
                        } else {
                            // When a city has areas, only the selected areas are added, each as
                            // "Province-City-Area", and the city alone is not added.
                            for (City area : city.getChildren()) {
                                if (area.isSelect()) {
                                    BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                    bean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                    showSelectArea.append(province.getName()+city.getName()+area.getName()+" | ");

                                    TeamBasicInfoAddRequestBean.JobAreasBean jobAreasBean = new TeamBasicInfoAddRequestBean.JobAreasBean();
                                    jobAreasBean.setProvinceName(province.getName());
                                    jobAreasBean.setCityName(city.getName());
                                    jobAreasBean.setProvinceId(city.getParentId());
                                    jobAreasBean.setCityId(city.getId());
                                    jobAreasBean.setAreaName(area.getName());
                                    jobAreasBean.setAreaId(area.getId());
                                    jobAreasBeanList.add(jobAreasBean);

                                    bean.setSelected(true);
                                    if(stringBuilder.toString().isEmpty()) {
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
                // Replaces the old selection completely; selectAreas was cleared to an empty
                // string before the loop began.
                selectAreas = stringBuilder.toString();
                LogUtils.e(mTag+"onActivityResult--selectAreas:"+selectAreas);
                // Same trim as in setJobArea: the final "| " is removed and one trailing space
                // stays.
                if(showSelectArea.toString().endsWith("| ")){
                    UIUtils.setText(tv_area, showSelectArea.substring(0,showSelectArea.toString().length()-2));
                }else{
                    UIUtils.setText(tv_area, showSelectArea.toString());
                }
                //把所选地域写入缓存
                TeamBasicInfoAddRequestBean teamBasicInfo = CacheService.getTeamBasicInfo(mContext);
                if (teamBasicInfo != null) {
                    teamBasicInfo.setJobAreas(jobAreasBeanList);
                    teamBasicInfo.setJobAreasStr(selectAreas);
                    CacheService.setTeamBasicInfo(mContext,teamBasicInfo);
                }

            }
        }
    }

    /**
     * Keeps the status field and the read-only status text in step with the spinner. The position
     * is used as an index into teamStatusList, which is built in the same order as the adapter.
     */
    class MySelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            LogUtils.e(mTag + "选择的是：" + teamStatusList.get(position).getId() + "   " + teamStatusList.get(position).getStatusName());
            UIUtils.setText(tv_team_status, teamStatusList.get(position).getStatusName());
            // This is the only place status changes after its default of -1. A programmatic
            // setSelection in setViewInfo also reaches here once the spinner reports the change.
            status = teamStatusList.get(position).getId();
            tv_team_status_hint.setVisibility(View.GONE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // With no selection, the hint is shown again, but status keeps its last value.
            tv_team_status_hint.setVisibility(View.VISIBLE);
        }

    }


}
