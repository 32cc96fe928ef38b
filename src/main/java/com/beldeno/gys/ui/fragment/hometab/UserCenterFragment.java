/*
 * Shows the team's user-center screen and sends its edits to the server through
 * UserCenterPresenter. initView binds the views and wires clicks, initSpinner fills the
 * team-status spinner, and initData creates the presenter and asks for team info. Clicks either
 * open other screens or send refresh requests, and spinner changes send status updates. The area
 * row opens CityAreaSelectActivity for a result, and onActivityResult turns the returned City tree
 * into a display string and a list of area requests. Every path that calls mPresenter needs
 * initData to have run first, because mPresenter is null until then.
 */
package com.beldeno.gys.ui.fragment.hometab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.teaminfo.TeamStatusBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.bean.usercenter.RefreshResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamAreaResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamStatusResultBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.bean.usercenter.request.RefreshRequestBean;
import com.beldeno.gys.bean.usercenter.request.UpdateTeamAreaRequestBean;
import com.beldeno.gys.bean.usercenter.request.UpdateTeamStatusRequestBean;
import com.beldeno.gys.mvp.contract.UserCenterContract;
import com.beldeno.gys.mvp.presenter.UserCenterPresenter;
import com.beldeno.gys.ui.activity.about.AboutMeActivity;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.audit.AuditQueryActivity;
import com.beldeno.gys.ui.activity.chat.ChatRecordActivity;
import com.beldeno.gys.ui.activity.project.manage.ProjectInformationManageActivity;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.TeamIntroActivityV2;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 用户中心页面
 */
public class UserCenterFragment extends BaseUIFragment implements View.OnClickListener,
    UserCenterContract.View {
    /**
     * Request code used when starting the area picker, so that onActivityResult can tell this
     * result apart from others.
     */
    private static final int AREA_REQUESTCODE = 100;
    /**
     * Bundle keys under which onClick passes the source type (2), the selection limit (3) and the
     * current area text to CityAreaSelectActivity.
     */
    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private static final String SELECT_AREAS = "selectAreas";

    private ImageView iv_setting;
    private CircleImageView iv_avatar;
    private TextView tv_team_name;
    private TextView tv_introduction;
    private ImageView iv_edit;
    LinearLayout item_edit;
    private Spinner spinner;
    private TextView tv_team_status_hint;
    private FrameLayout item_team_status_select;
    private TextView tv_team_status;
    private TextView tv_area_notice;
    private TextView tv_area;
    private ImageView iv_area_arrow;
    private RelativeLayout item_area;
    LinearLayout item_refresh;
    LinearLayout item_chat;
    LinearLayout item_audit;
    LinearLayout item_about;
    Button btn_company_basic_info;
    Button btn_project_information_manage;

    /**
     * Spinner labels. Index i here must match index i of teamStatusList, because the listener
     * reads a spinner position straight into that list; reorder both together.
     */
    private String[] starArray = {"暂无空档期", "正在找业务", "30天后空档期", "60天后空档期", "90天后空档期"};
    /**
     * Filled by initSpinner with ids -1, 0, 1, 2, 3, in the same order as starArray.
     */
    List<TeamStatusBean> teamStatusList = new ArrayList<>();
    IAppLocalConfig localConfig;
    /**
     * If not null, this text is written to tv_team_status on the spinner's first callback instead
     * of the position-0 label.
     */
    String statusDay;
    UserCenterPresenter mPresenter;
    /**
     * Id of the last chosen status, read by getTeamStatusData; it starts at -1, the "no status"
     * id.
     */
    int status = -1;

    /**
     * A Spinner reports its initial selection through onItemSelected. This flag makes that first
     * call only update the display, so no status update is sent before the user actually picks
     * one.
     */
    boolean isFirstSpinnerSelect = true;
    boolean isVisible;
    String selectAreas; //选择的片区名称
    /**
     * Sent in the refresh request; it stays 0 unless assigned.
     */
    int teamId;
    private List<BusinessConditionResultBean.ListBean> selectList = new ArrayList<>();

    @Override public int setLayout() {
        return R.layout.fragment_user_center;
    }

    /**
     * Binds every view, then wires click listeners: the two buttons get their own anonymous
     * listeners and the remaining rows route to onClick.
     */
    @Override public void initView(View view) {
        iv_setting = view.findViewById(R.id.iv_setting);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_team_name = view.findViewById(R.id.tv_team_name);
        tv_introduction = view.findViewById(R.id.tv_introduction);
        iv_edit = view.findViewById(R.id.iv_edit);
        item_edit = view.findViewById(R.id.item_edit);
        spinner = view.findViewById(R.id.spinner);
        tv_team_status_hint = view.findViewById(R.id.tv_team_status_hint);
        item_team_status_select = view.findViewById(R.id.item_team_status_select);
        tv_team_status = view.findViewById(R.id.tv_team_status);
        tv_area_notice = view.findViewById(R.id.tv_area_notice);
        tv_area = view.findViewById(R.id.tv_area);
        iv_area_arrow = view.findViewById(R.id.iv_area_arrow);
        item_area = view.findViewById(R.id.item_area);
        item_refresh = view.findViewById(R.id.item_refresh);
        item_chat = view.findViewById(R.id.item_chat);
        item_audit = view.findViewById(R.id.item_audit);
        item_about = view.findViewById(R.id.item_about);

        btn_company_basic_info = view.findViewById(R.id.btn_company_basic_info);
        btn_company_basic_info.setOnClickListener(
            new View.OnClickListener()
            {
                @Override public void onClick(View view) {
                    // Opens the screen by ARouter path string; the target is resolved by the route
                    // registry at runtime.
                    ARouter.getInstance().build("/company/CompanyBasicInfoEditActivityV2").navigation();
                }
            });

        btn_project_information_manage = view.findViewById(R.id.btn_project_information_manage);
        btn_project_information_manage.setOnClickListener(
            new View.OnClickListener()
            {
                @Override public void onClick(View view) {
                    startActivity(ProjectInformationManageActivity.class);
                }
            });
        // These rows all go through onClick below, which carries @NoDoubleClick; the two buttons
        // above do not.
        iv_setting.setOnClickListener(this);
        item_edit.setOnClickListener(this);
        item_refresh.setOnClickListener(this);
        item_chat.setOnClickListener(this);
        item_audit.setOnClickListener(this);
        item_about.setOnClickListener(this);

        item_area.setOnClickListener(this);
        tv_area_notice.setOnClickListener(this);
        tv_area_notice.setOnClickListener(this);

        // Must run after the spinner lookup above, since it sets the adapter on that view.
        initSpinner();
    }

    /**
     * 初始化Spinner
     */
    private void initSpinner() {   //"暂无空档期", "正在找业务", "30天后空档期", "60天后空档期", "90天后空档期"
        // Adds the status entries in starArray order, so a spinner position maps to the same index
        // here.
        teamStatusList.add(
            new TeamStatusBean(
                -1,
                starArray[0]));   //状态  -1是无状态
        teamStatusList.add(
            new TeamStatusBean(
                0, starArray[1]));   //状态 0 是正在找业务
        teamStatusList.add(
            new TeamStatusBean(
                1, starArray[2]));  //状态 1 是30天后空档期
        teamStatusList.add(
            new TeamStatusBean(
                2,
                starArray[3]));  //状态 2 是60天后空档期
        teamStatusList.add(
            new TeamStatusBean(
                3, starArray[4]));  //状态 3 是90天后空档期

        // The adapter shows starArray itself, not teamStatusList, so the two must stay the same
        // length.
        ArrayAdapter<String> starAdapter =
            new ArrayAdapter<>(
                mContext, R.layout.company_item_spinner_select, starArray);
        // 为适配器设置下拉列表下拉时的菜单样式。
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown);

        // 设置默认值
        spinner.setAdapter(starAdapter);
        // Selecting position 0 leads to the listener's first callback, which is absorbed by
        // isFirstSpinnerSelect.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(mTag + "isVisibleToUser:" + isVisibleToUser);
    }
    /**
     * 更新状态
     */
    private void getTeamStatusData() {
        // Sends the current value of status, so the spinner listener must assign status before
        // calling this.
        LogUtils.e(mTag + "getTeamStatusData:" + status);
        UpdateTeamStatusRequestBean bean = new UpdateTeamStatusRequestBean();
        bean.setStatus(status);
        mPresenter.requestUpdateTeamStatus(bean);
    }

    @Override public void initData() {
        // Builds the local-config accessor from the application context for the IAppLocalConfig
        // interface.
        localConfig = AppLocalConfigHandler.create(
            mContext.getApplicationContext(), IAppLocalConfig.class);
         // The presenter is created here with this fragment as its view. Clicks or spinner changes
         // handled before this line would call into a null presenter.
         mPresenter = new UserCenterPresenter(this);
        // Requests the team info as soon as the presenter exists.
        getTeamInfoData();
    }
    /**
     * 请求自己团队信息
     */
    private void getTeamInfoData() {
        SimpleRequestBean bean = new SimpleRequestBean();
        mPresenter.requestUserCenter(bean);
    }

    @Override public void initListener(View view) {

    }

    /**
     * Dispatches by view id. The area row and the area notice share one case, so either one opens
     * the picker.
     */
    @NoDoubleClick @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_area:         //片区选择
            case R.id.tv_area_notice:    //片区选择
                LogUtils.e(mTag + "item_area");
                Intent intent = new Intent(getActivity(), CityAreaSelectActivity.class);
                Bundle bundle = new Bundle();
                // The picker is started for a result, so its answer comes back to onActivityResult
                // under AREA_REQUESTCODE.
                bundle.putInt(SOURCE_TYPE, 2);
                bundle.putInt(MAX_SELECT_NUM, 3); //最多选三个
                // Passes the current "A-B | C-D-E" style string so the picker receives the
                // previous choice.
                bundle.putString(SELECT_AREAS, selectAreas);//选中的区域
                intent.putExtras(bundle);
                startActivityForResult(intent, AREA_REQUESTCODE);
                break;
            case R.id.iv_setting:        //系统设置
                ARouter.getInstance().build(
                    "/common/SettingActivity").navigation();
                break;
            case R.id.item_edit:         //团队基本信息
                startActivity(TeamIntroActivityV2.class);
                break;
            case R.id.item_refresh:     //团队信息刷新
                // Sends a refresh request keyed by teamId.
                getRefreshData();
                break;
            case R.id.item_chat:        //聊天记录
                startActivity(ChatRecordActivity.class);
                break;
            case R.id.item_audit:       //资质审核查询
                startActivity(AuditQueryActivity.class);
                break;
            case R.id.item_about:        //关于我们
                startActivity(AboutMeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新
     */
    private void getRefreshData() {
        RefreshRequestBean bean = new RefreshRequestBean();
        bean.setTeamId(teamId);
        mPresenter.requestRefreshTeamInfo(bean);
    }

    @Override public void showUserCenterData(UserCenterResultBean resultData) {

    }

    @Override public void showRefreshTeamInfoData(RefreshResultBean resultData) {

    }

    @Override public void showUpdateTeamAreaData(UpdateTeamAreaResultBean resultData) {

    }

    @Override public void showUpdateTeamStatusData(UpdateTeamStatusResultBean resultData) {

    }

    @Override public void showLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");
        // Acts only on a result from the area picker that was confirmed (RESULT_OK) and came with
        // data. The previous text and ids are reset here, so each result replaces the whole
        // earlier selection.
        if (requestCode == AREA_REQUESTCODE && resultCode == Activity.RESULT_OK && data != null) {
            selectAreas = "";
            selectAreaIds.clear();

            List<UpdateTeamAreaRequestBean> jobAreasBeanList = new ArrayList<>();
            // The picker returns the whole province tree, with isSelect flags on the leaves that
            // were chosen.
            List<City> result =
                (List<City>) data.getSerializableExtra("selectProvinces");
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (City province : result) {
                for (City city : province.getChildren()) {
                    // A city with no children is treated as a leaf, so the selected city itself
                    // becomes an entry with province and city but no area.
                    if (city.getChildren() == null) { //直辖市
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean =
                                new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setCategoryName(province.getName() + "-" + city.getName());

                            UpdateTeamAreaRequestBean jobAreasBean =
                                new UpdateTeamAreaRequestBean();
                            jobAreasBean.setProvinceName(province.getName());
                            jobAreasBean.setCityName(city.getName());

                            // The province id comes from the city's parent id rather than from
                            // province.getId().
                            jobAreasBean.setProvinceId(city.getParentId()); //省 id
                            jobAreasBean.setCityId(city.getId());

                            jobAreasBeanList.add(jobAreasBean);

                            // The first entry goes in bare and later ones get a " | " prefix. For
                            // example, entry B under A, then area E under C and D, give "A-B |
                            // C-D-E".
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(bean.getCategoryName());
                                selectAreaIds.add(city.getParentId());  //直辖行政区的id
                            } else {
                                stringBuilder.append(" | ").append(bean.getCategoryName());
                                selectAreaIds.add(city.getParentId());  //直辖行政区的id
                            }
                            bean.setSelected(true);
                            bean.setId(province.getId());
                            childList.add(bean);
                        }
                    } else {
                        // For a city with children, only the selected areas produce entries, each
                        // named "province-city-area" and carrying the area's name and id.
                        for (City area : city.getChildren()) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean bean =
                                    new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(
                                    province.getName() + "-" + city.getName()
                                        + "-" + area.getName());

                                UpdateTeamAreaRequestBean jobAreasBean =
                                    new UpdateTeamAreaRequestBean();
                                jobAreasBean.setProvinceName(province.getName());
                                jobAreasBean.setCityName(city.getName());

                                jobAreasBean.setProvinceId(city.getParentId()); //省 id
                                jobAreasBean.setCityId(city.getId());

                                jobAreasBean.setAreaName(area.getName());
                                jobAreasBean.setAreaId(area.getId());
                                jobAreasBeanList.add(jobAreasBean);

                                bean.setSelected(true);
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(bean.getCategoryName());
                                    // This records the area's parent id, so two selected districts
                                    // in the same city add that id twice.
                                    selectAreaIds.add(area.getParentId());  //直辖行政区的id
                                } else {
                                    stringBuilder.append(" | ").append(bean.getCategoryName());
                                    selectAreaIds.add(area.getParentId());  //直辖行政区的id
                                }

                                bean.setId(province.getId());
                                childList.add(bean);
                            }
                        }
                    }
                }
            }
            // Stored so that the next onClick passes it back to the picker.
            selectAreas = stringBuilder.toString();

            LogUtils.e(mTag + "onActivityResult--selectAreas:" + selectAreas);
            LogUtils.e(mTag + "onActivityResult--selectAreaIds:" + selectAreaIds.toString());

            // Only continues when at least one entry was selected. With nothing selected,
            // selectAreas becomes empty, the view stays as it was, and no update is sent.
            if (selectAreaIds.size() > 0) {
                //过滤掉不大于0的id

                List<Integer> collectSelectAreaIds = selectAreaIds.stream()
                    .filter(integer -> integer > 0)
                    .collect(Collectors.toList());
                LogUtils.e(mTag + "collect--" + collectSelectAreaIds.toString());
                if (StringUtils.isNotNull(selectAreas)) {
                    // Shows the new text, hides the "choose area" notice and shows the area row.
                    UIUtils.setText(tv_area, GysUtils.getReplaceLine(selectAreas));
                    UIUtils.setViewGone(tv_area_notice);
                    UIUtils.setViewVisible(item_area);
                }

                //发送消息更新服务地区
                getTeamAreaData(jobAreasBeanList);
            }
        }
    }

    /**
     * One parent id per selected entry, cleared and refilled on each picker result.
     */
    List<Integer> selectAreaIds = new ArrayList<>();
    /**
     * Passes the list to the presenter as one update request.
     */
    private void getTeamAreaData(List<UpdateTeamAreaRequestBean> jobAreasBeanList) {
        UpdateTeamAreaRequestBean bean = new UpdateTeamAreaRequestBean();

        mPresenter.requestUpdateTeamArea(jobAreasBeanList);
    }

    /**
     * 显示 当前选择状态
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            LogUtils.e(mTag + "MySelectedListener--isFirstSpinnerSelect:" + isFirstSpinnerSelect);
            if (isFirstSpinnerSelect) {
                if (StringUtils.isNotNull(statusDay)) {
                    UIUtils.setText(tv_team_status, statusDay);
                }
                isFirstSpinnerSelect = false;
            } else {
                //团队状态变更
                LogUtils.e(mTag + "选择的是：" + teamStatusList.get(position).getId() + "   "
                    + teamStatusList.get(position).getStatusName());

                // The label is set right away, before any server reply.
                UIUtils.setText(tv_team_status, teamStatusList.get(position).getStatusName());
                status = teamStatusList.get(position).getId();
                LogUtils.e(mTag + "MySelectedListener--getTeamStatusData");
                getTeamStatusData(); //请求更新
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Shows the status hint when the spinner reports that nothing is selected.
            tv_team_status_hint.setVisibility(View.VISIBLE);
        }
    }
}
