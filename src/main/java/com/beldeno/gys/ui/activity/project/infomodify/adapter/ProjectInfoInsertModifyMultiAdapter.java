/*
 * Backs a two-row-type form for creating or editing a project. The type 1 header row shows the
 * project fields, the type 2 row lists work teams, and each picker is launched through the host
 * activity using request codes supplied by setRequestCode. Picker results come back through the
 * activity, which pushes them in through the setters (selected technical level, areas, header
 * detail, result bean). The header binding stores its view holder in helper and its bean in
 * resultBean, and getValue, removeTeamInfo and the upload grid all read that shared state. Photo
 * picking first asks about permissions, requests them with XXPermissions, and then opens
 * PictureSelector with request code 188.
 */
package com.beldeno.gys.ui.activity.project.infomodify.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeResultBean;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.ui.view.imagepicker.FullyGridLayoutManager;
import com.tormevex.lib_gys.ui.view.imagepicker.GlideEngine;
import com.tormevex.lib_gys.ui.view.imagepicker.GridImageAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoMultiResultBean;
import com.tormevex.lib_gys.upload.UploadHelper;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.project.infomodify.ProjectDescribeActivity;
import com.beldeno.gys.ui.activity.project.infomodify.ProjectInfoInsertModifyActivity;
import com.beldeno.gys.ui.activity.teaminfo.require.TeamRequireActivity;
import com.beldeno.gys.ui.activity.typeselect.TechnicalLevelActivity;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目信息新增/修改 多布局
 */
public class ProjectInfoInsertModifyMultiAdapter extends BaseMultiItemQuickAdapterTag<ProjectInfoMultiResultBean> {
    /**
     * Value that forSelectResult matches to route the picker result through request code 188.
     */
    private static final int ACTIVITY_RESULT = 1;
    List<ProjectInfoMultiResultBean> list;
    GridImageAdapter gridImageAdapter;
    private PopupWindow pop;
    Context context;
    /**
     * Upper limit of images, used both by the grid adapter's add slot and by the gallery's
     * selection cap.
     */
    private int maxSelectNum = 9;
    /**
     * Backing list of the upload grid. It is cleared and refilled from the proof-document URLs on
     * each header bind that has documents, and it is handed to every new GridImageAdapter.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int resultMode = LAUNCHER_RESULT;
    private final static int CALLBACK_RESULT = 2;
    private final static int LAUNCHER_RESULT = 3;

    /**
     * Preference proxy built in the constructor from the application context; it remembers whether
     * the first-use storage notice has been shown.
     */
    IAppLocalConfig localConfig;
    UploadHelper uploadHelperInstance;
    /**
     * Bean of the header row. Each header bind overwrites it with the item's own bean (not
     * modifyHeaderBean), and the team row, removeTeamInfo and getValue all read from it.
     */
    ProjectInfoBean resultBean;
    /**
     * Must be set before any row is clicked, because every click handler and picker launch
     * dereferences it.
     */
    ProjectInfoInsertModifyActivity activity;
    /**是否更新图片*/
    boolean isRefreshImage = false;
    public GridImageAdapter getGridImageAdapter() {
        return gridImageAdapter;
    }

    public void setRefreshImage(boolean refreshImage) {
        isRefreshImage = refreshImage;
    }

    public void setResultBean(ProjectInfoBean resultBean) {
        this.resultBean = resultBean;
    }

    public void setActivity(ProjectInfoInsertModifyActivity activity) {
        this.activity = activity;
    }

    /**
     * Request codes carried by the picker launches, so the caller must set them before the header
     * row can be clicked.
     */
    int technicalLevelRequestCode,projectTypeRequestCode,projectLocationRequestCode,teamRequestCode,projectDescRequestCode;
    public void setRequestCode(int technicalLevelRequestCode,int projectTypeRequestCode,int projectLocationRequestCode,int teamRequestCode,int projectDescRequestCode) {
        this.technicalLevelRequestCode = technicalLevelRequestCode;
        this.projectTypeRequestCode = projectTypeRequestCode;
        this.projectLocationRequestCode = projectLocationRequestCode;
        this.teamRequestCode = teamRequestCode;
        this.projectDescRequestCode = projectDescRequestCode;
    }

    /**
     * Extra key under which the current engineering-type selection travels to the ARouter route.
     */
    private static final String SELECT_ENGINEERING = "select_engineering";
    /**
     * Cast to Serializable when it is put into the route, so the list given to the setter must be
     * a Serializable implementation such as ArrayList, or the click throws ClassCastException.
     */
    List<EngineeringTypeResultBean.ListBean> engineeringTypeSelectlist;
    public void setEngineeringTypeSelectlist(List<EngineeringTypeResultBean.ListBean> engineeringTypeSelectlist) {
        this.engineeringTypeSelectlist = engineeringTypeSelectlist;
    }


    /**
     * Preset passed to TechnicalLevelActivity so the picker opens with the current choice.
     */
    String selectTechnical;
    /**
     * When this is non-null, the header fields are drawn from it instead of the item's bean;
     * resultBean still takes the item's bean.
     */
    ProjectInfoBean modifyHeaderBean;
    /**获取详情返回的头部数据*/
    public void setHeaderDetail(ProjectInfoBean headerBean) {
        this.modifyHeaderBean = headerBean;
    }

    /**
     * Previous area selection, passed through to the city picker.
     */
    String selectProjectAreas;
    public void setSelectProjectAreas(String selectProjectAreas) {
        this.selectProjectAreas = selectProjectAreas;
    }

    public void setSelectTechnical(String technicalCode) {
        this.selectTechnical = technicalCode;
    }

    /**
     * View holder of the most recently bound header row. getValue and initUploadImageWidget look
     * up views through it, so both need the header to have been bound first.
     */
    BaseViewHolder helper;
    /**
     * Registers view types 1 and 2 with their layouts, so every item must report one of these two
     * types or it gets no matching layout.
     */
    public ProjectInfoInsertModifyMultiAdapter(Context context, List<ProjectInfoMultiResultBean> data) {
        super(data);
        this.list = data;
        this.context = context;
        addItemType(1, R.layout.item_rv_multi_project_info_insert_modify_type1);
        addItemType(2, R.layout.item_rv_multi_project_info_insert_modify_type2);
        localConfig = AppLocalConfigHandler.create(context.getApplicationContext(), IAppLocalConfig.class);
        uploadHelperInstance = UploadHelper.getInstance();
    }

    /**
     * Inner team adapter, recreated each time the team row binds with a non-empty list;
     * removeTeamInfo refreshes it after a removal.
     */
    ProjectTeamListAdapter adapterList;
    @Override
    protected void convert(BaseViewHolder detailWrapper, ProjectInfoMultiResultBean item) {
        switch (detailWrapper.getItemViewType()) {
            case 1:
                // Kept for later getValue and image-grid lookups, and the item's bean becomes the
                // shared resultBean.
                this.helper = detailWrapper;
                ProjectInfoBean headerBean = item.getProjectInfoBean();
                this.resultBean = headerBean;
                TextView tv_project_time_start = detailWrapper.getView(R.id.tv_project_time_start);
                tv_project_time_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The argument 0 asks the activity for the start-time picker and 1 asks
                        // for the end-time picker.
                        activity.showTimePick(0);
                    }
                });
                TextView tv_project_time_end = detailWrapper.getView(R.id.tv_project_time_end);
                tv_project_time_end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.showTimePick(1);
                    }
                });

                //技术等级
                detailWrapper.getView(R.id.item_technology_level).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Launched with the adapter's base context and the stored preset; the
                        // result returns under technicalLevelRequestCode.
                        TechnicalLevelActivity.startActivityForResult(mContext,technicalLevelRequestCode,selectTechnical);
                    }
                });

                //工程类别
                detailWrapper.getView(R.id.item_engineering_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the current selection and a cap of 5 categories, and navigates
                        // from the activity so the result reaches that activity's result handling
                        // under projectTypeRequestCode.
                        ARouter.getInstance().build("/company/EngineeringTypeSelectActivity")
                                .withSerializable(SELECT_ENGINEERING, (Serializable) engineeringTypeSelectlist)
                                .withSerializable("MAX_SELECT_NUM", 5)
                                .navigation(activity,projectTypeRequestCode);
                    }
                });
                //工程地址
                TextView projectLocation = detailWrapper.getView(R.id.tv_project_location);
                projectLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e(mTag+"工程地址点击跳转--selectProjectAreas:"+selectProjectAreas);
                        CityAreaSelectActivity.startActivityForResult(mContext,projectLocationRequestCode,3,1,selectProjectAreas);
                    }
                });


                String project_name = "";
                String project_money = "";
                String projectDesc = "";
                String startTime, endTime;
                // A detail bean received from the server takes priority over the item's bean for
                // every field drawn below.
                if (modifyHeaderBean != null) {
                    //详情返回
                    headerBean = modifyHeaderBean;
                }

                // Each text field below is written only when the value is non-empty; otherwise the
                // view keeps whatever text it already holds, such as the layout hint.
                project_name = headerBean.getProjectName();
                if (StringUtils.isNotNull(project_name)) {
                    TextView et_project_name = detailWrapper.getView(R.id.et_project_name);
                    UIUtils.setText(et_project_name, headerBean.getProjectName());
                    UIUtils.setTextColor(et_project_name, "#323233");
                }

                startTime = headerBean.getStartTime();
                endTime = headerBean.getEndTime();
                if (StringUtils.isNotNull(startTime)) {
                    TextView tv_project_time_start1 = detailWrapper.getView(R.id.tv_project_time_start);
                    UIUtils.setText(tv_project_time_start1, headerBean.getStartTime());
                    UIUtils.setTextColor(tv_project_time_start1, "#323233");

                }

                if (StringUtils.isNotNull(endTime)) {
                    TextView tv_project_time_end1 = detailWrapper.getView(R.id.tv_project_time_end);
                    UIUtils.setText(tv_project_time_end1, headerBean.getEndTime());
                    UIUtils.setTextColor(tv_project_time_end1, "#323233");
                }

                //技术等级
                if (headerBean.getArtLevel() != null) {
                    String name = headerBean.getArtLevel().getArtLevelStr();
                    if (StringUtils.isNotNull(name)) {
                        TextView tv_technology_level = detailWrapper.getView(R.id.tv_technology_level);
                        UIUtils.setText(tv_technology_level, name);
                        UIUtils.setTextColor(tv_technology_level, "#323233");
                    } else {

                        TextView tv_technology_level = detailWrapper.getView(R.id.tv_technology_level);
                        UIUtils.setText(tv_technology_level, "请选择技术等级");
                        UIUtils.setTextColor(tv_technology_level, "#ffd2d9eb");
                    }
                } else {
                    TextView tv_technology_level = detailWrapper.getView(R.id.tv_technology_level);
                    UIUtils.setText(tv_technology_level, "请选择技术等级");
                    UIUtils.setTextColor(tv_technology_level, "#ffd2d9eb");
                }

                //工程类别
                List<ProjectInfoBean.ProjectTypeBean> projectType = headerBean.getProjectType();
                TextView tv_engineering_type = detailWrapper.getView(R.id.tv_engineering_type);
                // Category names are joined with two trailing spaces each, for example ["A","B"]
                // becomes "A  B  ". A null or empty list shows the placeholder.
                if (projectType != null && projectType.size() > 0) {
                    StringBuilder sbEngineering = new StringBuilder();
                    for (int i = 0; i < projectType.size(); i++) {
                        sbEngineering.append(projectType.get(i).getCategoryName()).append("  ");
                    }
                    UIUtils.setText(tv_engineering_type, sbEngineering.toString());
                    UIUtils.setTextColor(tv_engineering_type, "#323233");

                } else {
                    UIUtils.setText(tv_engineering_type, "请选择项目所属工程类别");
                    UIUtils.setTextColor(tv_engineering_type, "#ffd2d9eb");
                }

                // An amount of 0 counts as unset, so a real zero amount is never shown and the
                // field keeps its previous text.
                long projectAmount = headerBean.getProjectAmount();
                if (0 != projectAmount) {
                    TextView et_project_money = detailWrapper.getView(R.id.et_project_money);
                    UIUtils.setText(et_project_money, headerBean.getProjectAmount() + "");
                    UIUtils.setTextColor(et_project_money, "#323233");
                }

                ProjectInfoBean.ProjectAddressBean projectAddress = headerBean.getProjectAddress();
                TextView tv_project_location = detailWrapper.getView(R.id.tv_project_location);
                // Both a null address and a blank name show the placeholder.
                if (projectAddress != null && StringUtils.isNotNull(projectAddress.getName())) {
                    UIUtils.setText(tv_project_location, projectAddress.getName());
                    UIUtils.setTextColor(tv_project_location, "#323233");
                } else {
                    UIUtils.setText(tv_project_location, "请选择工程地址");
                    UIUtils.setTextColor(tv_project_location, "#ffd2d9eb");
                }

                projectDesc = headerBean.getProjectDesc();
                TextView tv_project_desc = detailWrapper.getView(R.id.tv_project_desc);
                if (StringUtils.isNotNull(projectDesc)) {
                    UIUtils.setText(tv_project_desc, headerBean.getProjectDesc());
                    UIUtils.setTextColor(tv_project_desc, "#323233");
                }
                // Copy needed because projectDesc is reassigned above and the listener can only
                // capture an effectively final value. The launch therefore always sends the
                // description as it was at bind time.
                String finalProjectDesc = projectDesc;
                tv_project_desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProjectDescribeActivity.startActivityForResult(activity,projectDescRequestCode, finalProjectDesc);
                    }
                });



                // Server URLs are wrapped as LocalMedia so the grid and the preview can display
                // them. When the list is null or empty, selectList keeps its earlier entries
                // rather than being cleared.
                List<ProjectInfoBean.ProveDocBean> proveDoc = headerBean.getProveDoc();
                if (proveDoc != null && proveDoc.size() > 0) {
                    List<LocalMedia> selectLoacalPathList = new ArrayList<>();
                    for (int i = 0; i < proveDoc.size(); i++) {
                        LocalMedia localMedia = LocalMedia.generateHttpAsLocalMedia(proveDoc.get(i).getUrl());
                        selectLoacalPathList.add(localMedia);
                    }
                    selectList.clear();
                    selectList.addAll(selectLoacalPathList);
                }
                // Rebuilds the upload grid on every header bind, which replaces gridImageAdapter.
                initUploadImageWidget();
                break;
            case 2:
                // Prefers resultBean, which is set by a header bind or by setResultBean, over the
                // team item's own bean. When resultBean is null the item's bean is used.
                ProjectInfoBean listBean = item.getProjectInfoBean();
                if (resultBean != null) {
                    listBean = resultBean;
                    LogUtils.e(mTag+"resultBean---list--"+resultBean.getWorkInfoListVos());
                    LogUtils.e(mTag+"listBean---list--"+listBean.getWorkInfoListVos());
                } else {
                    LogUtils.e(mTag+"resultBean---null");
                }
                List<ProjectInfoBean.WorkInfoListVosBean> workInfoListVos = listBean.getWorkInfoListVos();
                // The nested list is set up only when there are teams; with none, adapterList
                // keeps its previous instance, or stays null.
                if (workInfoListVos != null && workInfoListVos.size() > 0) {
                    LogUtils.e(mTag+"workInfoListVos---"+workInfoListVos.size());
                    RecyclerView recyclerview = detailWrapper.getView(R.id.recyclerview);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(RecyclerView.VERTICAL);
                    recyclerview.setLayoutManager(lm);
                    // The inner adapter gets the list object returned by the bean, and
                    // removeTeamInfo later removes from resultBean's list and then refreshes this
                    // adapter.
                    adapterList = new ProjectTeamListAdapter(R.layout.item_project_info_modify_team,workInfoListVos);
                    recyclerview.setAdapter(adapterList);
                    adapterList.setShowBtnView(true);
                    adapterList.setAdapterClass(this);
                    // Project id 0 is passed here and below for a project that has no id yet.
                    adapterList.setProjectId(0);
                } else {
                    LogUtils.e(mTag+"workInfoListVos---null");
                }

                View iv_add = detailWrapper.getView(R.id.item_add);

                iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // New teams get a non-positive temporary id from the team count captured
                        // at bind time: no teams gives 0, and 3 teams gives -3.
                        int tempId = 0;
                        if (workInfoListVos != null && workInfoListVos.size() > 0) {
                            tempId = -workInfoListVos.size();
                        }
                        LogUtils.e(mTag+"新增时id:"+tempId);
                        Intent intent = new Intent(context, TeamRequireActivity.class);
                        intent.putExtra("ID", tempId);
                        intent.putExtra("PROJECTID", 0);
                        activity.startActivityForResult(intent,teamRequestCode);
                    }
                });
                break;

        }
    }

    /**
     *移除班组信息
     */
    public void removeTeamInfo(int position) {
        // Needs resultBean to be set and position to lie in 0..size-1, otherwise remove throws
        // IndexOutOfBoundsException. Only the inner adapter is notified, not this outer adapter.
        List<ProjectInfoBean.WorkInfoListVosBean> workInfoListVos = resultBean.getWorkInfoListVos();
        if (workInfoListVos != null && workInfoListVos.size() > 0) {
            LogUtils.e(mTag+"workInfoListVos--" + workInfoListVos.size());
            ProjectInfoBean.WorkInfoListVosBean remove = workInfoListVos.remove(position);
            LogUtils.e(mTag+"remove--" + remove.getTeamName());
            adapterList.notifyDataSetChanged();
        }
    }

    private void initUploadImageWidget() {
        //上传视频图片
        RecyclerView recyclerview_upload = helper.getView(R.id.recyclerview_upload);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerview_upload.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = recyclerview_upload.getItemAnimator();
        // Change animations are turned off so item updates redraw without a cross-fade. The cast
        // relies on the animator being a SimpleItemAnimator, which the default DefaultItemAnimator
        // is.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The row view can be bound again, and adding a spacing decoration on every bind would
        // stack the spacing, so it is added only while none exists.
        if (recyclerview_upload.getItemDecorationCount() == 0) {
            recyclerview_upload.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(mContext, 8), false));
        }
        gridImageAdapter = new GridImageAdapter(mContext, selectList);
        gridImageAdapter.setSelectMax(maxSelectNum);
        recyclerview_upload.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens a full-screen preview of the current grid data starting at the tapped
                // index.
                PictureSelector.create(activity)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isPreviewFullScreenMode(true)
                        .startActivityPreview(position, true, gridImageAdapter.getData());
            }

            @Override
            public void openPicture() {
                //判断是否第一次请求权限
                //检查申请权限
                if(showPermissionDialogByFirst()){
                    // 第一次询问申请权限
                    showPermissNoticeDialog();
                }else{
                    //已经询问过不是第一次 申请权限
                    checkSelfPermission();
                }
            }
        });
    }
    //打开相册选择图片
    private void openPictureSelector() {
        // Images only, multiple selection up to maxSelectNum, preselected with the grid's current
        // data. The result returns to the activity under request code 188 rather than to this
        // adapter.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isPageSyncAlbumCount(true) //当前页选中的图片数量与相册列表中同步
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewFullScreenMode(true)//开启全屏预览功能
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(gridImageAdapter.getData())// 已选中的图片列表
                .forResult(188);

    }
    /**
     * Reads the stored flag with a default of true and clears it on the first call, so this
     * returns true at most once for a given stored config. Declining the notice still uses up that
     * one showing.
     */
    private boolean showPermissionDialogByFirst(){
        boolean isStorageDialog = localConfig.isFirstShowStorageDialog(true);
        LogUtils.e(mTag+"--isStorageDialog:"+isStorageDialog);
        if(isStorageDialog){
            localConfig.setFirstShowStorageDialog(false);
            return true;
        }else{
            return false;
        }
    }
    /**
     * Non-cancelable notice: the left button only dismisses without asking for anything, while the
     * right button dismisses and then starts the permission request.
     */
    private void showPermissNoticeDialog() {
        MessageRoundBtnDialog.Builder builder = new MessageRoundBtnDialog.Builder(mContext);
        MessageRoundBtnDialog messageRoundBtnDialog = builder.setHaveTitle(true)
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
                        //检查申请权限
                        checkSelfPermission();

                    }
                })
                .build();
        messageRoundBtnDialog.show();
    }
    private void checkSelfPermission() {
        // Requests camera and both storage permissions together. Partial grants still open the
        // gallery, while a permanent denial sends the user to the app's permission settings page.
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openPictureSelector();
                        } else {
                            LogUtils.e(mTag+"获取部分权限成功，但部分权限未正常授予");
                            openPictureSelector();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            ToastUtils.showLongToast("请手动授予权限");
                            XXPermissions.startPermissionActivity(activity, permissions);
                        } else {
                            ToastUtils.showLongToast("获取权限失败，将会影响您的使用，请您下次授予");
                        }
                    }
                });
    }

    /**
     * Bottom sheet with album, camera and cancel options. It dims the activity window to 0.5 alpha
     * while showing, and the dismiss listener restores 1.0.
     */
    private void showPop() {
        View bottomView = View.inflate(activity, R.layout.layout_bottom_dialog_image_select, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);
        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with outside-touchable and focusable lets a
        // tap outside, or the back key, dismiss the popup.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_album:

                        break;
                    case R.id.tv_camera:
                        //仅允许拍照不可录像
                        PictureSelectionCameraModel cameraModel = PictureSelector.create(activity)
                                .openCamera(SelectMimeType.ofImage());
                        cameraModel.forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                LogUtils.e(mTag+"拍照--onResult");
                            }
                            @Override
                            public void onCancel() {

                            }
                        });

                        break;
                    case R.id.tv_cancel:

                        break;
                }
                // Every option, including cancel, closes the popup, and that dismissal also
                // restores the window alpha.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(clickListener);
        mCamera.setOnClickListener(clickListener);
        mCancel.setOnClickListener(clickListener);
    }

    /**
     * close PopupWindow
     */
    public void closePopupWindow() {
        // Calling this when no popup is showing does nothing; the reference is dropped after
        // dismissal.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Only ACTIVITY_RESULT routes the model to forResult(188); any other mode does nothing.
     */
    private void forSelectResult(PictureSelectionModel pictureSelectionModel) {
        switch (resultMode) {
            case ACTIVITY_RESULT:
                pictureSelectionModel.forResult(188);
                break;

        }
    }

    /**
     * Copies the header's editable fields into resultBean and hands it to the activity. It
     * requires a bound header (helper) and a non-null resultBean. The name and description are
     * written even when empty.
     */
    public void getValue() {
        EditText et_project_name = helper.getView(R.id.et_project_name);
        String project_name = UIUtils.getEditText(et_project_name);
        resultBean.setProjectName(project_name);

        //项目金额
        EditText et_project_money = helper.getView(R.id.et_project_money);
        String project_money = UIUtils.getEditText(et_project_money);
        if(StringUtils.isNotNull(project_money)){
            // For example "12000" becomes 12000L. Empty text leaves the previous amount unchanged,
            // while non-digit text or a value beyond the long range throws NumberFormatException.
            long i = Long.parseLong(project_money);
            resultBean.setProjectAmount(i);
        }

        TextView tv_project_desc = helper.getView(R.id.tv_project_desc);
        String project_desc =UIUtils.getText(tv_project_desc);
        resultBean.setProjectDesc(project_desc);

        // The activity receives the same resultBean instance this adapter keeps editing.
        activity.setResultBean(resultBean);
    }
}
