/*
 * Screen for entering or editing a team's basic information: avatar, name, size, working years,
 * phone, email, team categories and city. On start it asks the presenter for the existing record,
 * and showTeamBasicInfoQueryData fills the form and keeps the record id, where 0 means no record
 * exists yet. Team categories and city are picked on separate screens started for a result, and
 * onActivityResult turns the returned trees into display text, category beans and area id lists.
 * The avatar goes through a one-time notice dialog, a runtime permission request, the image picker
 * and then an upload whose URL lands in imageUrlList. Save validates the form, fills resultBean
 * and calls add when id is 0 or update otherwise; the success callbacks write resultBean to
 * CacheService and close the screen.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo;

import android.Manifest;
import android.app.Dialog;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.ui.view.imagepicker.GlideEngine;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoSubmitAuditResultBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoQueryRequestBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.bean.type.TeamTypeResultBean;
import com.beldeno.gys.common.local.CacheService;
import com.tormevex.lib_gys.upload.UploadHelper;
import com.beldeno.gys.mvp.contract.team.TeamBasicInfoContract;
import com.beldeno.gys.mvp.presenter.team.TeamBasicInfoPresenter;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 队伍基本信息填写
 */
public class TeamBasicInfoChildActivity extends BaseUICheckActivity implements View.OnClickListener, TeamBasicInfoContract.View {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private ImageView iv_avatar;
    private EditText et_team_name;
    private TextView tv_team_type;
    private RelativeLayout item_team_type;
    private EditText et_team_scale;
    private EditText et_team_year;
    private EditText et_team_phone;
    private EditText et_team_email;
    private TextView tv_city;
    private RelativeLayout item_team_city;
    private LinearLayout item_content;
    TextView tv_cancel;
    TextView tv_save;
    private PopupWindow pop;

    /**
     * Request code for the team type screen; onActivityResult matches it to route the returned
     * data to handleTeamResult.
     */
    private static final int TEAM_REQUEST_CODE = 20;
    IAppLocalConfig localConfig;

    /**
     * Extra key used both ways: it sends the current selection string to the team type screen and
     * reads the selected list back from the result intent.
     */
    private static final String SELECT_TEAM = "selectTeamType";
    private static final String ONE_LEVEL_SELECT_ENABLE = "ONE_LEVEL_SELECT_ENABLE";

    //最多选择的图片张数
    private int maxSelectNum = 1;
    //选择的头像list
    List<LocalMedia> selectAvatarList = new ArrayList<LocalMedia>();

    /**
     * Request code for the city picker; its result is decoded inline in onActivityResult.
     */
    private static final int SELECT_LIVE_CITY_REQUEST_CODE = 400;
    /**
     * Request code passed to the image picker through openPictureSelector and matched again when
     * the chosen avatar comes back.
     */
    private static final int SELECT_AVATAR_TYPE_REQUEST_CODE = 500;
    //选择的地区id
    List<Integer> selectAreaIds = new ArrayList<>();
    /**
     * Categories that will be submitted. getTeamType rebuilds it from a loaded record and
     * handleTeamResult rebuilds it from the picker; handleData hands this same list object to
     * resultBean.
     */
    List<TeamBasicInfoAddRequestBean.CategorysBean> categorysList = new ArrayList<>();
    /**
     * Holds the avatar URL to submit; only element 0 is read at save time, and every writer clears
     * it before adding.
     */
    List<String> imageUrlList = new ArrayList<>();

    //选择的队伍类型
    String selectTeamType;
    //选择的地区
    String selectAreas;
    //返回的当前选择城市
    String currentCity;

    TeamBasicInfoPresenter mPresenter;
    /**
     * Record being edited. It is the query result when one exists, or a new bean created on the
     * first save; it is reused for update and written to the cache after a successful add or
     * update.
     */
    TeamBasicInfoAddRequestBean resultBean;
    UploadHelper uploadHelperInstance;

    /**
     * Display text of the chosen categories; handleData treats an empty value as "no category
     * chosen" and blocks the save.
     */
    String teamTypeListSelectCache;

    /**
     * Server id of the loaded record; 0 selects the add request in handleData, any other value
     * selects update.
     */
    int id = 0;

    /**
     * Source record for getTeamType and getCurrentCity, so it must be assigned before either runs.
     */
    TeamBasicInfoAddRequestBean teamBasicInfoCacheBean;

    @Override
    public int setLayout() {
        return R.layout.activity_team_basic_info_write;
    }

    @Override
    protected void initView() {
        // Binds every view from the layout; initData later depends on these views being bound.
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        et_team_name = (EditText) findViewById(R.id.et_team_name);
        tv_team_type = (TextView) findViewById(R.id.tv_team_type);
        item_team_type = (RelativeLayout) findViewById(R.id.item_team_type);
        et_team_scale = (EditText) findViewById(R.id.et_team_scale);
        et_team_year = (EditText) findViewById(R.id.et_team_year);
        et_team_phone = (EditText) findViewById(R.id.et_team_phone);
        et_team_email = (EditText) findViewById(R.id.et_team_email);
        tv_city = (TextView) findViewById(R.id.tv_city);
        item_team_city = (RelativeLayout) findViewById(R.id.item_team_city);
        item_content = (LinearLayout) findViewById(R.id.item_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_save = (TextView) findViewById(R.id.tv_save);

        tv_title_center.setText("基本信息录入");

        // All clickable views share this activity as listener and are dispatched by view id in
        // onClick.
        iv_title_left.setOnClickListener(this);
        iv_avatar.setOnClickListener(this);
        item_team_type.setOnClickListener(this);
        item_team_city.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The presenter is created before getData because getData sends the query through it; the
        // query answer arrives in showTeamBasicInfoQueryData.
        uploadHelperInstance = UploadHelper.getInstance();
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        mPresenter = new TeamBasicInfoPresenter(this);
        getData();
    }

    public void getData() {
        // An empty query bean is sent, so the presenter decides which team record to return.
        TeamBasicInfoQueryRequestBean bean = new TeamBasicInfoQueryRequestBean();
        mPresenter.requestTeamBasicInfoQuery(bean);
    }

    /**
     * Fills the form from the locally cached record, following the same steps as
     * showTeamBasicInfoQueryData but without touching id or resultBean.
     */
    private void setInfoFromCache() {
        teamBasicInfoCacheBean = CacheService.getTeamBasicInfo(mContext);
        if (teamBasicInfoCacheBean == null) {
            LogUtils.e(mTag + "setInfoFromCache--teamBasicInfoCacheBean == null");
            return;
        }
        String avatarUrl = teamBasicInfoCacheBean.getAvatarUrl();
        LogUtils.e(mTag + "avatarUrl--" + avatarUrl);
        // An empty or null cached avatar URL is replaced by the default avatar, so the image view
        // and imageUrlList always get a value.
        if (!StringUtils.isNotNull(avatarUrl)) {
            avatarUrl = "https://oss.example/avatar.png";
        }
        GlideUtils.loadImageView(this, avatarUrl, iv_avatar);
        // Cleared before adding so the list holds exactly this one URL.
        imageUrlList.clear();
        imageUrlList.add(avatarUrl);

        String teamName = teamBasicInfoCacheBean.getTeamName();
        UIUtils.setText(et_team_name, teamName);

        int personNum = teamBasicInfoCacheBean.getPersonNum();
        UIUtils.setText(et_team_scale, personNum);
        int jobYear = teamBasicInfoCacheBean.getJobYear();
        UIUtils.setText(et_team_year, jobYear);
        String phone = teamBasicInfoCacheBean.getPhone();
        UIUtils.setText(et_team_phone, phone);
        String email = teamBasicInfoCacheBean.getEmail();
        UIUtils.setText(et_team_email, email);
        // Both helpers read teamBasicInfoCacheBean, which was assigned at the top of this method.
        getTeamType();
        getCurrentCity();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.e(mTag + "onRestart");
        // Only refreshes the field from the cache; the views keep what they already show.
        teamBasicInfoCacheBean = CacheService.getTeamBasicInfo(mContext);
        if (teamBasicInfoCacheBean == null) {
            LogUtils.e(mTag + "onRestart--setInfoFromCache--teamBasicInfoCacheBean == null");
            return;
        }
    }

    /**
     * Copies the record's city into the view and into currentCity, selectAreas and selectAreaIds.
     * selectAreas is later handed to the city picker as the preselection, and currentCity is what
     * handleData validates.
     */
    private void getCurrentCity() {
        String whereCity = teamBasicInfoCacheBean.getWhereCity();
        LogUtils.e(mTag + "getCurrentCity--" + whereCity);
        UIUtils.setText(tv_city, whereCity);
        UIUtils.setTextColor(tv_city, "#000000");

        currentCity = whereCity;
        selectAreas = teamBasicInfoCacheBean.getWhereCityStr();
        // selectAreaIds now refers to the record's own list object, so the in-place clear and add
        // in onActivityResult also change that list.
        selectAreaIds = teamBasicInfoCacheBean.getWhereCityIds();
    }

    /**
     * Shows the record's categories and reloads categorysList. A null or empty list returns early,
     * leaving the display, categorysList and teamTypeListSelectCache as they were.
     */
    private void getTeamType() {
        List<TeamBasicInfoAddRequestBean.CategorysBean> categorys = teamBasicInfoCacheBean.getCategorys();
        if (categorys == null || categorys.size() <= 0) {
            LogUtils.e(mTag + "setInfoFromCache--categorys == null");
            return;
        }
        categorysList.clear();
        categorysList.addAll(categorys);
        // Names are joined with a trailing space each; for categories A and B the text is "A B ",
        // which is non-empty, so the category check in handleData passes.
        StringBuilder sbTeamType = new StringBuilder();
        for (int i = 0; i < categorys.size(); i++) {
            String categoryName = categorys.get(i).getCategoryName();
            sbTeamType.append(categoryName + " ");
        }
        LogUtils.e(mTag + "getTeamType--" + sbTeamType.toString());
        teamTypeListSelectCache = sbTeamType.toString();
        UIUtils.setText(tv_team_type, sbTeamType.toString());
        UIUtils.setTextColor(tv_team_type, "#000000");
    }

    @Override
    protected void initListener() {

    }

    @NoDoubleClick
    @Override
    public void onClick(View v) {
        // Back and cancel both just finish; save runs validation and submit in handleData.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_avatar:
                // The first avatar tap shows the explanation dialog, whose confirm button then
                // requests permissions; later taps request permissions directly.
                if (showPermissionDialogByFirst()) {
                    showPermissNoticeDialog();
                } else {
                    checkSelfPermission();
                }
                break;
            case R.id.item_team_type:
                LogUtils.e(mTag + "item_team_type--selectTeamType:" + selectTeamType);
                // Passes the current dash-joined selection so the type screen can mark it, and
                // expects the result under the same SELECT_TEAM key.
                ARouter.getInstance().build("/company/TeamTypeSelectActivity")
                        .withBoolean(ONE_LEVEL_SELECT_ENABLE, false)
                        .withString(SELECT_TEAM, selectTeamType)
                        .navigation(mActivity, TEAM_REQUEST_CODE);
                break;
            case R.id.item_team_city:
                // The picker receives selectAreas so the earlier city choice is preselected; its
                // answer comes back as the "selectProvinces" extra.
                CityAreaSelectActivity.startActivityForResult(mContext, SELECT_LIVE_CITY_REQUEST_CODE, 0, 1, selectAreas);
                break;
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.tv_save://保存
                handleData();
                break;
        }
    }

    private boolean showPermissionDialogByFirst() {
        // Reads the stored flag with true as default and flips it to false, so this returns true
        // only until the flag has been stored once.
        boolean isStorageDialog = localConfig.isFirstShowStorageDialog(true);
        LogUtils.e(mTag + "--isStorageDialog:" + isStorageDialog);

        //首次展示时先弹出权限说明，之后不再弹出
        if (isStorageDialog) {
            localConfig.setFirstShowStorageDialog(false);
            return true;
        } else
            return false;
    }

    private void showPermissNoticeDialog() {
        // The dialog cannot be dismissed by cancel, so the user must press one of the two buttons;
        // only the right button moves on to the permission request.
        new MessageRoundBtnDialog.Builder(mContext)
                .setHaveTitle(true)
                .setIsCancle(false)
                .setTitle("隐私提示")
                .setMessage("上传照片，请您授予读取手机存储和相机相册的权限")
                .setLeftButton("取消")
                .setRightButton("确定")
                .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();

                        checkSelfPermission();
                    }
                }).build().show();
    }

    private void checkSelfPermission() {
        // Asks for camera, write storage and read storage together; the callback decides what
        // happens on full, partial or denied grants.
        XXPermissions.with(mActivity).permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The picker opens whether all or only some permissions were granted; the
                        // partial case only adds a log line.
                        if (all) {
                            openPictureSelector(SELECT_AVATAR_TYPE_REQUEST_CODE);
                        } else {
                            LogUtils.e(mTag + "获取部分权限成功，但部分权限未正常授予");

                            openPictureSelector(SELECT_AVATAR_TYPE_REQUEST_CODE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial sends the user to the system permission settings
                        // page, since the runtime prompt will no longer appear.
                        if (never) {
                            ToastUtils.showLongToast("请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        } else {
                            ToastUtils.showLongToast("获取权限失败，将会影响您的使用，请您下次授予");
                        }
                    }
                });
    }

    private void openPictureSelector(int requestCode) {
        // Gallery limited to images in single-select mode with maxSelectNum of 1; the chosen media
        // comes back in onActivityResult under the given request code.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isPageSyncAlbumCount(true)
                .setSelectionMode(1)
                .isPreviewFullScreenMode(true)
                .setMaxSelectNum(maxSelectNum)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three result branches are independent ifs keyed by request code, so at most one of
        // them matches a given result.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");
        if (requestCode == TEAM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleTeamResult(data);
        }

        //选择城市
        if (requestCode == SELECT_LIVE_CITY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The city result is a list of top-level City nodes whose children are cities, which
            // may in turn have child areas.
            List<City> result = (List<City>) data.getSerializableExtra("selectProvinces");
            // selectAreas and the id list are reset before decoding so deselected places do not
            // remain.
            selectAreas = "";
            if (selectAreaIds == null) {
                selectAreaIds = new ArrayList<>();
            }
            selectAreaIds.clear();
            // An empty selection resets the label to the hint, clears currentCity so save is
            // blocked, and writes the cleared city into the cached record if one exists.
            if (result == null || result.size() <= 0) {
                UIUtils.setText(tv_city, "请选择现所在城市");
                UIUtils.setTextColor(tv_city, "#ffd2d9eb");

                currentCity = selectAreas;
                TeamBasicInfoAddRequestBean teamBasicInfo = CacheService.getTeamBasicInfo(mContext);
                if (teamBasicInfo != null) {
                    teamBasicInfo.setWhereCity(selectAreas);
                    teamBasicInfo.setWhereCityIds(selectAreaIds);
                    teamBasicInfo.setWhereCityStr(selectAreas);
                    CacheService.setTeamBasicInfo(mContext, teamBasicInfo);
                }
                return;
            }
            List<BusinessConditionResultBean.ListBean.ChildrenBean> cityList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            // A city with no children counts as a leaf and adds two ids (its parent, then itself);
            // a city with children contributes three ids for each selected area. Example: province
            // P, city C with id 12 and parent 3, area D with id 120 gives "P-C-D" and ids [3, 12,
            // 120].
            for (City province : result) {
                for (City city : province.getChildren()) {
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setCategoryName(province.getName() + "-" + city.getName());
                            // The first entry is appended bare and later ones get a comma prefix,
                            // so two picks give "P-C,P-C2-D".
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(bean.getCategoryName());
                                selectAreaIds.add(city.getParentId());
                                selectAreaIds.add(city.getId());
                            } else {
                                stringBuilder.append(",").append(bean.getCategoryName());
                                selectAreaIds.add(city.getParentId());
                                selectAreaIds.add(city.getId());
                            }
                            bean.setSelected(true);
                            bean.setId(province.getId());
                            cityList.add(bean);
                        }
                    } else {
                        for (City area : city.getChildren()) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                bean.setSelected(true);
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(bean.getCategoryName());
                                    selectAreaIds.add(city.getParentId());
                                    selectAreaIds.add(city.getId());
                                    selectAreaIds.add(area.getId());
                                } else {
                                    stringBuilder.append(",").append(bean.getCategoryName());
                                    selectAreaIds.add(city.getParentId());
                                    selectAreaIds.add(city.getId());
                                    selectAreaIds.add(area.getId());
                                }
                                bean.setId(province.getId());
                                cityList.add(bean);
                            }
                        }
                    }
                }
            }
            selectAreas = stringBuilder.toString();
            LogUtils.e(mTag + "onActivityResult--selectAreas:" + selectAreas);
            LogUtils.e(mTag + "onActivityResult--selectAreaIds:" + selectAreaIds.toString());
            // If nothing selected was found, ids stay empty and the label, currentCity and cache
            // keep their previous values.
            if (selectAreaIds.size() > 0) {
                //只保留大于0的地区id
                List<Integer> collect = selectAreaIds.stream().filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) {
                        if (integer > 0) return true;
                        else return false;
                    }
                }).collect(Collectors.toList());
                LogUtils.e(mTag + "collect--" + collect.toString());
                selectAreaIds = collect;

                // The label shows the StringUtils.replaceLineToBlank form, while selectAreas and
                // currentCity keep the raw dash-joined text.
                UIUtils.setText(tv_city, StringUtils.replaceLineToBlank(selectAreas));
                UIUtils.setTextColor(tv_city, "#000000");

                currentCity = selectAreas;
                LogUtils.e(mTag + "selectAreas--" + selectAreas);
                LogUtils.e(mTag + "currentCity--" + currentCity);
                // The new city is written into the cached record right away, independent of
                // whether the form is saved later.
                TeamBasicInfoAddRequestBean teamBasicInfo = CacheService.getTeamBasicInfo(mContext);
                if (teamBasicInfo != null) {
                    teamBasicInfo.setWhereCity(selectAreas);
                    teamBasicInfo.setWhereCityIds(collect);
                    teamBasicInfo.setWhereCityStr(selectAreas);
                    CacheService.setTeamBasicInfo(mContext, teamBasicInfo);
                }
            }
        }

        //选择头像
        if (requestCode == SELECT_AVATAR_TYPE_REQUEST_CODE && resultCode == RESULT_OK) {
            LogUtils.e(mTag + "头像");
            ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            for (LocalMedia localMedia : result) {
                LogUtils.e(mTag + "localMedia--" + localMedia.getPath());
            }
            // The preview uses getPath when it contains "/storage" or a remote storage host,
            // otherwise getRealPath when that contains "/storage"; otherwise the preview is left
            // unchanged but the upload still runs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (result != null && result.size() > 0) {
                        selectAvatarList.clear();
                        selectAvatarList.addAll(result);

                        if (selectAvatarList.get(0).getPath().contains("/storage") || selectAvatarList.get(0).getPath().contains("aliyuncs.com/")) {
                            GlideUtils.loadImageView(mContext, selectAvatarList.get(0).getPath(), iv_avatar);
                        } else if (selectAvatarList.get(0).getRealPath().contains("/storage")) {
                            GlideUtils.loadImageView(mContext, selectAvatarList.get(0).getRealPath(), iv_avatar);
                        }

                        uploadImage();
                    }
                }
            });
        }
    }

    private void handleTeamResult(Intent data) {
        // The returned list is serialized and parsed back with Gson, so the code below works on a
        // typed copy rather than on the deserialized extra itself.
        List<TeamTypeResultBean.ListBean> resultList = (List<TeamTypeResultBean.ListBean>) data.getSerializableExtra(SELECT_TEAM);
        Gson gson = new Gson();
        String s = gson.toJson(resultList);
        Type type = new TypeToken<List<TeamTypeResultBean.ListBean>>() {
        }.getType();
        List<TeamTypeResultBean.ListBean> resultSelectTeamType = gson.fromJson(s, type);

        //初始化选择队伍list
        selectTeamType = "";
        categorysList.clear();
        // No selection restores the hint and empties teamTypeListSelectCache, which makes
        // handleData refuse to save.
        if (resultSelectTeamType == null || resultSelectTeamType.size() <= 0) {
            UIUtils.setText(tv_team_type, "请选择队伍类别");
            UIUtils.setTextColor(tv_team_type, "#ffd2d9eb");
            teamTypeListSelectCache = selectTeamType;
            return;
        }

        List<TeamTypeResultBean.ListBean> cityList = new ArrayList<>();
        StringBuilder sbLineShow = new StringBuilder();
        StringBuilder sbTeamTypeShow = new StringBuilder();
        // Walks top level, then child, then grandchild. sbLineShow is the comma-joined
        // "parent-child" form sent back to the type screen as preselection, while sbTeamTypeShow
        // is the double-space-joined text shown in the label.
        for (TeamTypeResultBean.ListBean province : resultSelectTeamType) {
            for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                // Example: top T with selected leaf X and child Y whose grandchild Z is selected
                // gives categorysList ids of X and Z, sbLineShow "T-X,T-Y-Z" and label "X  Y",
                // because the grandchild branch appends the child's name to the label.
                if (city.getChildren() == null) {
                    if (city.isSelect()) {
                        LogUtils.e(mTag + "handleTeamResult--city.getChildren() == null--" +
                                "name:" + city.getCategoryName() + "  id:" + city.getId() + "  ParentId:" + city.getParentId());

                        TeamTypeResultBean.ListBean bean = new TeamTypeResultBean.ListBean();
                        bean.setCategoryName(city.getCategoryName());
                        bean.setSelect(true);
                        bean.setId(city.getId());
                        bean.setParentId(city.getParentId());
                        cityList.add(bean);

                        TeamBasicInfoAddRequestBean.CategorysBean addBean = new TeamBasicInfoAddRequestBean.CategorysBean();
                        addBean.setCategoryName(city.getCategoryName());
                        // The category id sent to the server is the selected node's own id.
                        addBean.setCategoryId(city.getId());
                        categorysList.add(addBean);

                        if (sbLineShow.toString().isEmpty()) {
                            sbLineShow.append(province.getCategoryName() + "-" + city.getCategoryName());
                        } else {
                            sbLineShow.append(",").append(province.getCategoryName() + "-" + city.getCategoryName());
                        }
                        if (sbTeamTypeShow.toString().isEmpty()) {
                            sbTeamTypeShow.append(city.getCategoryName());
                        } else {
                            sbTeamTypeShow.append("  ").append(city.getCategoryName());
                        }
                    }
                } else {
                    for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                        if (area.isSelect()) {
                            LogUtils.e(mTag + "handleTeamResult--city.getChildren() 不为null --" +
                                    "name:" + area.getCategoryName() + "  id:" + area.getId() + "  ParentId:" + area.getParentId());
                            LogUtils.e(mTag + "handleTeamResult--city.getChildren() 不为null --" +
                                    "cityId:" + area.getParentId());


                            TeamBasicInfoAddRequestBean.CategorysBean bean = new TeamBasicInfoAddRequestBean.CategorysBean();
                            bean.setCategoryName(area.getCategoryName());
                            bean.setCategoryId(area.getId());
                            LogUtils.e(mTag + bean.getCategoryName() + "   " + bean.getCategoryId());
                            categorysList.add(bean);

                            TeamTypeResultBean.ListBean listBean = new TeamTypeResultBean.ListBean();
                            listBean.setCategoryName(province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                            listBean.setId(area.getId());
                            listBean.setSelect(true);
                            listBean.setId(province.getId());
                            cityList.add(listBean);

                            if (sbLineShow.toString().isEmpty()) {
                                sbLineShow.append(province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                            } else {
                                sbLineShow.append(",").append(province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                            }
                            if (sbTeamTypeShow.toString().isEmpty()) {
                                sbTeamTypeShow.append(city.getCategoryName());
                            } else {
                                sbTeamTypeShow.append("  ").append(city.getCategoryName());
                            }
                        }
                    }
                }
            }
        }
        // The same string serves as the preselection for the next picker launch and as the
        // non-empty marker used by the category check in handleData.
        selectTeamType = sbLineShow.toString();
        teamTypeListSelectCache = selectTeamType;
        LogUtils.e(mTag + "onActivityResult--selectTeamType--" + selectTeamType);
        UIUtils.setText(tv_team_type, sbTeamTypeShow.toString());
        UIUtils.setTextColor(tv_team_type, "#000000");
    }

    /**
     * Rebuilds imageUrlList from the chosen avatar, choosing the local path with the same rule as
     * the preview and uploading it through UploadHelper.uploadImage, whose return value is the
     * stored URL.
     */
    private void uploadImage() {
        String path;
        imageUrlList.clear();
        if (selectAvatarList != null && selectAvatarList.size() > 0) {
            for (int i = 0; i < selectAvatarList.size(); i++) {
                path = selectAvatarList.get(i).getPath();
                if (selectAvatarList.get(i).getPath().contains("/storage")
                        || selectAvatarList.get(i).getPath().contains("aliyuncs.com/")) {
                    path = selectAvatarList.get(i).getPath();
                } else if (selectAvatarList.get(i).getRealPath().contains("/storage")) {
                    path = selectAvatarList.get(i).getRealPath();
                }
                LogUtils.e(mTag + "path:" + path);
                String uploadUrl = UploadHelper.uploadImage(path);
                LogUtils.e(mTag + "uploadUrl:" + uploadUrl);
                // A path that already points at remote storage is stored as-is rather than the
                // upload's return value.
                if (path.contains("aliyuncs.com/")){
                    imageUrlList.add(path);
                }else {
                    imageUrlList.add(uploadUrl);
                }
                LogUtils.e(mTag + "uploadImage--" + imageUrlList.get(0));
            }
        } else {
            // With no avatar chosen, the default avatar URL is used so element 0 always exists.
            imageUrlList.add("https://oss.example/avatar.png");
        }
    }

    //校验并提交队伍基本信息
    private void handleData() {
        // Each check whose result is true stops the save, so the first invalid field in this order
        // is the one reported.
        if (checkEditTextInput(et_team_name, "请填写队伍名称")) {
            return;
        }
        if (checkEditTextInput(et_team_scale, "请填写队伍规模")) {
            return;
        }
        if (checkEditTextInput(et_team_year, "请填写队伍施工年限")) {
            return;
        }
        if (checkEditTextInput(et_team_phone, "请填写联系方式")) {
            return;
        }
        // Category and city are checked through their cached strings because they are chosen on
        // other screens rather than typed.
        if (StringUtils.isNull(teamTypeListSelectCache)) {
            ToastUtils.showLongToast("请选择队伍类别");
            return;
        }
        if (StringUtils.isNull(currentCity)) {
            ToastUtils.showLongToast("请选择所在城市");
            return;
        }

        // The loaded record is reused so values not set below stay as the server returned them; a
        // new bean is made only when none was loaded.
        if (resultBean == null) {
            resultBean = new TeamBasicInfoAddRequestBean();
        }
        if (imageUrlList != null && imageUrlList.size() > 0) {
            resultBean.setAvatarUrl(imageUrlList.get(0));
        }else {
            resultBean.setAvatarUrl("https://oss.example/avatar.png");
        }
        resultBean.setTeamName(UIUtils.getEditText(et_team_name));
        resultBean.setCategorys(categorysList);
        // Size and years are parsed as ints; both were checked as filled above.
        resultBean.setPersonNum(Integer.parseInt(UIUtils.getEditText(et_team_scale)));
        resultBean.setJobYear(Integer.parseInt(UIUtils.getEditText(et_team_year)));
        resultBean.setPhone(UIUtils.getEditText(et_team_phone));
        resultBean.email = UIUtils.getEditText(et_team_email);
        // The city is sent in display form, while the ids are the positive-only list from the city
        // picker, or the loaded record's list.
        resultBean.setWhereCity(StringUtils.replaceLineToBlank(currentCity));
        resultBean.setWhereCityIds(selectAreaIds);

        LogUtils.e(mTag + "handleData--resultBean:" + resultBean.toString());


        // Zero means no record was loaded, so a new record is created.
        if (id == 0){
            mPresenter.requestTeamBasicInfoAdd(resultBean);
        }else {
            // When id is non-zero it came from showTeamBasicInfoQueryData; it is set on the bean
            // sent for update.
            resultBean.setId(id);
            mPresenter.requestTeamBasicInfoUpdate(resultBean);
        }
    }

    @Override
    public void showTeamBasicInfoAddData(TeamBasicInfoAddResultBean resultData) {
        // The success toast always shows, but caching and closing only happen when the response
        // carries a non-zero intValue.
        ToastUtils.showLongToast("新增保存成功");

        //intValue不为0时更新缓存
        int intValue = resultData.getIntValue();
        LogUtils.e(mTag + "showTeamBasicInfoAddData--intValue:" + intValue);
        if (intValue != 0){
            //缓存赋上id
            resultBean.setId(intValue);
            CacheService.setTeamBasicInfo(mContext, resultBean);
            finish();
        }
    }

    @Override
    public void showTeamBasicInfoQueryData(TeamBasicInfoAddRequestBean resultData) {
        // A null result leaves the form empty and id at 0, so a later save goes down the add path.
        if (resultData==null) return;
        // The server record becomes both the bean to resubmit and the source that getTeamType and
        // getCurrentCity read.
        resultBean = resultData;
        teamBasicInfoCacheBean = resultData;

        Integer idInt = resultData.getId();
        // A missing id is treated as 0, which routes the next save to add instead of update.
        if (idInt == null){
            id = 0;
        }else {
            id = idInt;
        }
        String avatarUrl = resultData.getAvatarUrl();
        LogUtils.e(mTag + "avatarUrl--" + avatarUrl);
        if (!StringUtils.isNotNull(avatarUrl)) {
            avatarUrl = "https://oss.example/avatar.png";
        }
        GlideUtils.loadImageView(this, avatarUrl, iv_avatar);
        imageUrlList.clear();
        imageUrlList.add(avatarUrl);

        String teamName = resultData.getTeamName();
        UIUtils.setText(et_team_name, teamName);

        int personNum = resultData.getPersonNum();
        UIUtils.setText(et_team_scale, personNum);
        int jobYear = resultData.getJobYear();
        UIUtils.setText(et_team_year, jobYear);
        String phone = resultData.getPhone();
        UIUtils.setText(et_team_phone, phone);
        UIUtils.setText(et_team_email, resultData.getEmail());

        // These read teamBasicInfoCacheBean, assigned above, to fill the category label and the
        // city selection.
        getTeamType();
        getCurrentCity();
    }

    @Override
    public void showTeamBasicInfoUpdateData(TeamBasicInfoAddResultBean resultData) {
        ToastUtils.showLongToast("更新队伍基本信息成功");

        //更新缓存
        CacheService.setTeamBasicInfo(mContext, resultBean);
        finish();
    }

    @Override
    public void showTeamBasicInfoSubmitAuditData(TeamBasicInfoSubmitAuditResultBean resultData) {
        // Shows the success message and closes the screen.
        ToastUtils.showLongToast("提交审核成功");
        finish();
    }
}
